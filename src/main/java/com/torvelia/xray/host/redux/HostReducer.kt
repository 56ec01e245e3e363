/*
 * Only ShowNewBadge changes state by setting the badge flag; the latest emission wins, whether it
 * came from inspections or tasks.
 */
package com.torvelia.xray.host.redux

import com.badoo.mvicore.element.Reducer

class HostReducer : Reducer<HostState, Any> {

    override fun invoke(state: HostState, effect: Any): HostState {
        return when (effect) {
            is HostAction.ShowNewBadge -> state.copy(showNewBadge = effect.enabled)
            else -> state
        }
    }
}
