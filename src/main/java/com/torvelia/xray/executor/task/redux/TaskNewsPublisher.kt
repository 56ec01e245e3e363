/*
 * Maps each processed action and effect to at most one news event, and on a valid completion also
 * starts the upload-and-finish sync through syncFeature.
 */
package com.torvelia.xray.executor.task.redux

import com.torvelia.xray.sync.redux.SyncAction
import com.torvelia.xray.sync.redux.SyncFeature

class TaskNewsPublisher(
    private val syncFeature: SyncFeature
) :
    (TaskAction, TaskEffect, TaskState) -> TaskNews? {
    override fun invoke(action: TaskAction, effect: TaskEffect, state: TaskState): TaskNews? {
        // This is checked on the action alone, so ShowForm news is emitted whatever effect comes
        // with it.
        if (action == TaskAction.ShowForm) {
            return TaskNews.ShowForm
        }
        if (effect is TaskEffect.ValidatedCompletionForm) {
            // Needs state.task to have been set by an earlier Loaded effect. An invalid form gives
            // null here, so neither news nor a sync is produced.
            return TaskNews.FinishedTask(state.task!!.id)
                .takeIf { effect.valid }
                ?.also {
                    // Upload the answers first, then mark the task as finished
                    val actions = listOf(
                        SyncAction.UploadUserAnswersByTaskId(
                            taskId = state.task!!.id,
                            executorAnswersParentId = effect.executorAnswersParentId
                        ),
                        SyncAction.FinishTask(taskId = state.task!!.id)
                    )
                    syncFeature.accept(
                        SyncAction.SequentialCompositeSync(actions)
                    )
                }
        }

        // Every other action and effect produces no news.
        return null
    }
}
