/*
 * Results that the reducer folds into TasksState; only LoadedData changes state, while
 * SelectedTask leaves it as is.
 */
package com.torvelia.xray.inspector.tasks.redux

import com.torvelia.xray.model.User

sealed class TasksEffect {
  data class LoadedData(
    val allTasks: List<DailyTasks>,
    val users: Map<String, User>,
    val filteredTasks: List<DailyTasks>,
    val searchQuery: String,
    val createdAtMillis: Long?,
    val dueByMillis: Long?,
  ) : TasksEffect()

  object SelectedTask : TasksEffect()
}
