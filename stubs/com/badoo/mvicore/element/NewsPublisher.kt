// Stands in for MVICore's com.badoo.mvicore.element.NewsPublisher (badoo MVICore, not served by any registry here).
package com.badoo.mvicore.element

/**
 * Turns an action, the effect it produced and the new state into a piece of news, or null for none.
 */
typealias NewsPublisher<Action, Effect, State, News> = (Action, Effect, State) -> News?
