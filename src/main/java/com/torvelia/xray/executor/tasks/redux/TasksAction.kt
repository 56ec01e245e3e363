/*
 * Inputs to the tasks feature: loading, search and per-state branch filtering, selecting a task by
 * id, and starting the selected one.
 */
package com.torvelia.xray.executor.tasks.redux

import com.torvelia.xray.model.Task

sealed class TasksAction {
  object Load : TasksAction()
  class FilterByQuery(val searchQuery: String) : TasksAction()
  class FilterByBranch(val branchId: String, val taskState: Task.State) : TasksAction()
  data class Select(val id: String) : TasksAction()
  object StartSelected : TasksAction()
}
