/*
 * Results of TasksActor that TasksReducer folds into TasksState and TasksNewsPublisher turns into
 * news. LoadedData carries raw, grouped and filtered tasks with lookup data, Selected describes
 * the chosen task, and StartedSelected follows a completed start.
 */
package com.torvelia.xray.executor.tasks.redux

import com.torvelia.xray.model.Branch
import com.torvelia.xray.model.Task
import com.torvelia.xray.model.User

sealed class TasksEffect {
  object StartedLoading : TasksEffect()

  data class LoadedData(
    val rawTasks: List<Task>,
    val allTasks: Tasks,
    val filteredTasks: Tasks,
    val hasNewTasks: Boolean,
    val branches: List<Branch>,
    val branchesById: Map<String, Branch>,
    val users: List<User>,
    val viewedTaskIds: Set<String>,
    val taskStateToBranch: Map<Task.State, String>
  ) : TasksEffect()

  data class Selected(
    val id: String,
    val isActiveTask: Boolean,
    val raiseInitialDialog: Boolean
  ) : TasksEffect()

  object StartedSelected : TasksEffect()
  object InitCancel : TasksEffect()
}
