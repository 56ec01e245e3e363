/*
 * Starts empty with no filters; searchQuery stays null until the first LoadedData supplies a
 * non-null query string.
 */
package com.torvelia.xray.inspector.tasks.redux

import com.torvelia.xray.model.User

data class TasksState(
  val allTasks: List<DailyTasks> = emptyList(),
  val users: Map<String, User> = emptyMap(),
  val filteredTasks: List<DailyTasks> = emptyList(),
  val searchQuery: String? = null,
  val creationDate: Long? = null,
  val dueDate: Long? = null,
  val showResetDateFilter: Boolean = false,
)
