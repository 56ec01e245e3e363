/*
 * Looks up the sync entity for a task and, if it still needs syncing, emits the effects that
 * cancel that task.
 */
package com.torvelia.xray.sync.redux

import com.torvelia.xray.model.Task

import io.reactivex.Observable
import io.reactivex.functions.Function

class CancelTaskEffects(val actor: SyncActor, val state: SyncState) :
    Function<Task, Observable<SyncEffect>> {
    override fun apply(task: Task): Observable<SyncEffect> {
        // take(1) uses only the first emission, so later repository changes trigger nothing.
        return actor.syncRepository.getEntity(task.id)
            .take(1)
            .filter(CancelTaskEntityFilter)
            .flatMap(CancelTaskActionEffects(this))
    }
}
