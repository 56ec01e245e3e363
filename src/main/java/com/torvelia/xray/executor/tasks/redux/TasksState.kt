/*
 * An immutable snapshot of the tasks feature, which TasksReducer replaces as a whole.
 */
package com.torvelia.xray.executor.tasks.redux

import com.torvelia.xray.arch.RequestState
import com.torvelia.xray.model.Branch
import com.torvelia.xray.model.Task

/**
 * Defaults describe an idle, empty start, except that taskStateToBranch begins as
 * defaultBranchFilterMap. No TasksReducer branch writes searchQuery.
 */
data class TasksState(
    val rawTasks: List<Task> = emptyList(),
    val allTasks: Tasks = Tasks(),
    val filteredTasks: Tasks = Tasks(),
    val searchQuery: String? = null,
    val branches: List<Branch> = emptyList(),
    val branchesById: Map<String, Branch> = emptyMap(),
    val taskStateToBranch: Map<Task.State, String> = defaultBranchFilterMap,
    val selectedTaskId: String? = null,
    val viewedTaskIds: Set<String> = emptySet(),
    val requestState: RequestState = RequestState.Idle,
)
