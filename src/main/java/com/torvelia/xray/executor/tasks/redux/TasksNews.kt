/*
 * Sealed set of one-off events: new-task flag, a selected task id, and init and cancel requests.
 */
package com.torvelia.xray.executor.tasks.redux

sealed class TasksNews {
    data class HasNewTasks(val hasNewTasks: Boolean) : TasksNews()
    data class TaskSelected(val id: String) : TasksNews()
    object TaskInitRequired : TasksNews()
    object TaskCancelRequired : TasksNews()
}
