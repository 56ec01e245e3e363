package com.torvelia.xray.inspector.tasks.redux

/**
 * One-off events for the view, published only for SelectTask actions.
 */
internal sealed class TasksNews {
  data class TaskSelected(val taskId: String) : TasksNews()
}
