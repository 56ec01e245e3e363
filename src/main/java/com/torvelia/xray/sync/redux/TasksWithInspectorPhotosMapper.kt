/*
 * Saves one API response by replacing the stored tasks and inserting the inspector photos as photo
 * answers; mergeArray runs both writes concurrently, completing when both finish and failing if
 * either fails.
 */
package com.torvelia.xray.sync.redux

import com.torvelia.xray.api.Api
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

class TasksWithInspectorPhotosMapper(private val outer: TasksSyncCompletable) :
        Function<Api.TasksWithInspectorPhotos, CompletableSource> {

    override fun apply(tasksWithInspectorPhotos: Api.TasksWithInspectorPhotos): Completable =
            Completable.mergeArray(
                    outer.actor.taskRepository.replaceTasks(tasksWithInspectorPhotos.tasks),
                    outer.actor.userInputRepository.insertPhotoAnswers(tasksWithInspectorPhotos.inspectorPhotos))
}
