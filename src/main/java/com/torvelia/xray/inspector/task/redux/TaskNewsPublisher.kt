package com.torvelia.xray.inspector.task.redux

import com.badoo.mvicore.element.NewsPublisher
import com.torvelia.xray.sync.redux.SyncAction
import com.torvelia.xray.sync.redux.SyncFeature
import javax.inject.Inject

class TaskNewsPublisher @Inject constructor(
    private val syncFeature: SyncFeature
) : NewsPublisher<TaskAction, TaskEffect, TaskState, TaskNews> {

    override fun invoke(action: TaskAction, effect: TaskEffect, state: TaskState): TaskNews? = when (effect) {
        is TaskEffect.Cancelled -> state.task?.let {
            // Before Loaded has set state.task there is nothing to cancel, so the tap is dropped.
            syncFeature.accept(SyncAction.CancelTask(it.id))
            TaskNews.CancelledTask
        }
        else -> null
    }
}
