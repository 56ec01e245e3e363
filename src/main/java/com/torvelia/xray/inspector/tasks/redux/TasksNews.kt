/*
 * One-off events for observers; only task selection is reported.
 */
package com.torvelia.xray.inspector.tasks.redux

sealed class TasksNews {
  data class TaskSelected(val taskId: String) : TasksNews()
}
