// Stands in for MVICore's com.badoo.mvicore.element.PostProcessor (badoo MVICore, not served by any registry here).
package com.badoo.mvicore.element

/**
 * Given an action, the effect it produced and the new state, returns a further action to run, or null.
 */
typealias PostProcessor<Action, Effect, State> = (Action, Effect, State) -> Action?
