// Stands in for MVICore's com.badoo.mvicore.element.Bootstrapper (badoo MVICore, not served by any registry here).
package com.badoo.mvicore.element

import io.reactivex.Observable

/**
 * Gives the actions a feature runs on its own from the moment it is created.
 */
typealias Bootstrapper<Action> = () -> Observable<Action>
