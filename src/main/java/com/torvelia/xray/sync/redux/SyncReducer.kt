/*
 * Records each effect's request state under its action, building a new map rather than changing
 * the old one.
 */
package com.torvelia.xray.sync.redux

import com.badoo.mvicore.element.Reducer

class SyncReducer : Reducer<SyncState, SyncEffect> {
    override fun invoke(state: SyncState, effect: SyncEffect): SyncState {
        return state.copy(
            requestStateMap = state.requestStateMap.toMutableMap()
                .also {
                    // An equal action overwrites its earlier state, so each action keeps only its
                    // latest state.
                    it[effect.action] = effect.requestState
                }
        )
    }
}
