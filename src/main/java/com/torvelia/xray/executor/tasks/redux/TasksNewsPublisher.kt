/*
 * Maps each effect to a one-off news event or null. LoadedData always reports whether unviewed
 * created tasks exist. Selecting a created task asks for initialisation, a started one reports
 * selection, and other states produce nothing. StartedSelected reports the id held in state.
 */
package com.torvelia.xray.executor.tasks.redux

class TasksNewsPublisher : (TasksAction, TasksEffect, TasksState) -> TasksNews? {

    override fun invoke(
        action: TasksAction,
        effect: TasksEffect,
        state: TasksState
    ) = when (effect) {
        is TasksEffect.LoadedData -> TasksNews.HasNewTasks(effect.hasNewTasks)
        is TasksEffect.Selected -> {
            if (effect.isActiveTask) {
                if (effect.raiseInitialDialog) {
                    TasksNews.TaskInitRequired
                } else {
                    TasksNews.TaskSelected(effect.id)
                }
            } else {
                null
            }
        }
        // Relies on the reducer having stored selectedTaskId before this runs; a null id throws
        // here.
        TasksEffect.StartedSelected -> TasksNews.TaskSelected(state.selectedTaskId!!)
        TasksEffect.InitCancel -> TasksNews.TaskCancelRequired
        else -> null
    }
}
