// Stands in for MVICore's com.badoo.mvicore.element.Actor (badoo MVICore, not served by any registry here).
package com.badoo.mvicore.element

import io.reactivex.Observable

/**
 * Turns the current state and an action into a stream of effects.
 */
typealias Actor<State, Action, Effect> = (State, Action) -> Observable<out Effect>
