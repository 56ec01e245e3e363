/*
 * Turns effects into news and also queues sync work. An accepted recheck, or a rejection that
 * passed validation, sends the recheck id to SyncFeature and yields CloseRecheck; every other
 * effect yields no news.
 */
package com.torvelia.xray.recheck.redux

import com.torvelia.xray.sync.redux.SyncAction
import com.torvelia.xray.sync.redux.SyncFeature

class RecheckNewsPublisher(private val syncFeature: SyncFeature) : (RecheckAction, RecheckEffect, RecheckState) -> RecheckNews? {
    override fun invoke(action: RecheckAction, effect: RecheckEffect, state: RecheckState) = when (effect) {
        RecheckEffect.AcceptedRecheck -> {
            // The !! throws if the state has no recentRecheck.
            val id = state.recentRecheck!!.id
            syncFeature.accept(SyncAction.AcceptRecheckTask(id))
            RecheckNews.CloseRecheck
        }
        is RecheckEffect.ValidatedRejectionInput -> {
            if (effect.valid) {
                val id = state.recentRecheck!!.id
                syncFeature.accept(SyncAction.DeclineRecheck(id, effect.newResourceRecheckId))
                RecheckNews.CloseRecheck
            } else {
                null
            }
        }
        else -> null
    }
}
