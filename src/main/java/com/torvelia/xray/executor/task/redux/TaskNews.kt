/*
 * One-off events telling the UI to show the form or that a task has finished.
 */
package com.torvelia.xray.executor.task.redux

sealed class TaskNews {
    object ShowForm : TaskNews()
    data class FinishedTask(val taskId: String) : TaskNews()
}
