/*
 * Cancels one task: sets its state to Cancelled, records a modified time, sends the cancel to the
 * API with the first reason, then records a synced time, each step after the previous completes.
 */
package com.torvelia.xray.sync.redux

import com.torvelia.xray.model.CancelReason
import com.torvelia.xray.model.Task
import io.reactivex.Completable
import io.reactivex.functions.Function

class CancelTaskMapper(private val outer: CancelTaskCompletable) :
        Function<List<CancelReason>, Completable> {

    override fun apply(cancelReasons: List<CancelReason>): Completable {
        // apply builds every argument up front, so both nowMillis calls run then, and an empty
        // cancelReasons list throws at once.
        return outer.actor.taskRepository
                .updateTaskState((outer.action as SyncAction.CancelTask).taskId, Task.State.Cancelled)
                .andThen(outer.actor.syncRepository
                        .updateModified(outer.action.taskId, outer.actor.nowMillis()))
                .andThen(outer.actor.api
                        .cancelTask(outer.action.taskId, cancelReasons[0].id))
                .andThen(outer.actor.syncRepository
                        .updateSynced(outer.action.taskId, outer.actor.nowMillis()))
    }
}
