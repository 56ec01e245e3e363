/*
 * Fetches tasks with inspector photos from the API and saves them through
 * TasksWithInspectorPhotosMapper.
 */
package com.torvelia.xray.sync.redux

import io.reactivex.Completable

class TasksSyncCompletable(val actor: SyncActor) : () -> Completable {

    override fun invoke(): Completable = actor.api
            .getTasks()
            .flatMapCompletable(TasksWithInspectorPhotosMapper(this))
}
