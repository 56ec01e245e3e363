// Stands in for MVICore's com.badoo.mvicore.element.Reducer (badoo MVICore, not served by any registry here).
package com.badoo.mvicore.element

/**
 * Folds one effect into the state, giving the new state.
 */
typealias Reducer<State, Effect> = (State, Effect) -> State
