/*
 * Loaded replaces task, executor and branch together, while Cancelled leaves the state unchanged
 * because the news publisher handles it.
 */
package com.torvelia.xray.inspector.task.redux

import com.badoo.mvicore.element.Reducer

class TaskReducer: Reducer<TaskState, TaskEffect> {

    override fun invoke(state: TaskState, effect: TaskEffect): TaskState = when (effect) {
        is TaskEffect.Loaded -> state.copy(task = effect.task, executor = effect.executor, branch = effect.branch)
        is TaskEffect.Cancelled -> state
    }
}
