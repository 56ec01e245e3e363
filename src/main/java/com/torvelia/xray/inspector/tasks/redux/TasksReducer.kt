/*
 * Folds effects into TasksState; LoadedData overwrites all fields, and any other effect leaves
 * state unchanged.
 */
package com.torvelia.xray.inspector.tasks.redux


internal class TasksReducer : Function2<TasksState, TasksEffect, TasksState> {
  override fun invoke(
    state: TasksState,
    effect: TasksEffect,
  ): TasksState {
    // The reset flag is true when either date is non-null, e.g. createdAt set and dueBy null gives
    // true.
    return when (effect) {
      is TasksEffect.LoadedData -> state.copy(
        allTasks = effect.allTasks,
        users = effect.users,
        filteredTasks = effect.filteredTasks,
        searchQuery = effect.searchQuery,
        creationDate = effect.createdAtMillis,
        dueDate = effect.dueByMillis,
        showResetDateFilter = effect.createdAtMillis != null || effect.dueByMillis != null,
      )
      else -> state
    }
  }
}
