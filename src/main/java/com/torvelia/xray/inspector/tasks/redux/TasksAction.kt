/*
 * Inputs to the task feature; the bootstrapper sends Load once when the feature starts.
 */
package com.torvelia.xray.inspector.tasks.redux

sealed class TasksAction {
  object Load : TasksAction()
  class FilterByQuery(val searchQuery: String) : TasksAction()
  class FilterByCreationDay(val date: Long) : TasksAction()
  class FilterByDueDay(val date: Long) : TasksAction()
  object ResetDayFilter : TasksAction()
  /**
   * Becomes TaskSelected news.
   */
  class SelectTask(val id: String) : TasksAction()
}
