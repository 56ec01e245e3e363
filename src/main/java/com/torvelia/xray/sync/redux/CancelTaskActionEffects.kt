/*
 * Maps an entity that still needs syncing to the effects that cancel its task, built by the
 * owner's actor against the owner's state.
 */
package com.torvelia.xray.sync.redux

import com.torvelia.xray.model.SyncedEntity

import io.reactivex.Observable
import io.reactivex.functions.Function

class CancelTaskActionEffects(private val owner: CancelTaskEffects) :
    Function<SyncedEntity, Observable<SyncEffect>> {
    override fun apply(entity: SyncedEntity): Observable<SyncEffect> {
        // The list holds one action, so concat just yields that action's effects.
        return listOf(
            SyncAction.CancelTask(entity.id)
        )
            .map { owner.actor.buildSync(it, owner.state) }
            .let { Observable.concat(it) }
    }
}
