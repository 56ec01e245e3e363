package com.torvelia.xray.sync.redux

import io.reactivex.Completable

/**
 * Downloads rechecks with their tasks and stores them through RechecksWithTasksMapper.
 */
class RechecksSyncCompletable(val actor: SyncActor) : () -> Completable {

    override fun invoke(): Completable = actor.api
            .getRechecksWithTasks()
            .flatMapCompletable(RechecksWithTasksMapper(this))
}
