/*
 * Looks up the sync entity for a task and, if it still needs syncing, emits the upload-then-finish
 * effects for it.
 */
package com.torvelia.xray.sync.redux

import com.torvelia.xray.model.Task

import io.reactivex.Observable
import io.reactivex.functions.Function

class FinishTaskEffects(val actor: SyncActor, val state: SyncState) :
    Function<Task, Observable<SyncEffect>> {
    override fun apply(task: Task): Observable<SyncEffect> {
        // take(1) reads only the current entity, so the chain completes rather than following
        // later changes.
        return actor.syncRepository.getEntity(task.id)
            .take(1)
            .filter(FinishTaskEntityFilter)
            .flatMap(FinishTaskActionEffects(this))
    }
}
