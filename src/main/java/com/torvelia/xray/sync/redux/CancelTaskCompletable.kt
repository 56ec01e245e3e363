package com.torvelia.xray.sync.redux

import io.reactivex.Completable

/**
 * The action must be SyncAction.CancelTask, or the mapper's cast throws.
 */
class CancelTaskCompletable(
        val actor: SyncActor,
        val action: SyncAction
) : () -> Completable {

    /**
     * take(1) uses one snapshot of the reasons, so the cancel completes.
     */
    override fun invoke(): Completable = actor.cancelReasonRepository
            .getCancelReasons()
            .take(1L)
            .flatMapCompletable(CancelTaskMapper(this))
}
