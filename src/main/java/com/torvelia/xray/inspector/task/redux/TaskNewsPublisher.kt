package com.torvelia.xray.inspector.task.redux

import com.badoo.mvicore.element.NewsPublisher
import com.torvelia.xray.sync.redux.SyncAction
import com.torvelia.xray.sync.redux.SyncFeature
import javax.inject.Inject

class TaskNewsPublisher @Inject constructor(
    private val syncFeature: SyncFeature
) : NewsPublisher<TaskAction, TaskEffect, TaskState, TaskNews> {

    override fun invoke(action: TaskAction, effect: TaskEffect, state: TaskState): TaskNews? = when (effect) {
        is TaskEffect.Cancelled -> {
            // Cancel is valid only after Loaded has set state.task. Before that, the !! throws.
            syncFeature.accept(SyncAction.CancelTask(state.task!!.id))
            TaskNews.CancelledTask
        }
        else -> null
    }
}
