/*
 * Turns SelectTask into TaskSelected news with the same id; every other action yields null, so
 * nothing is published.
 */
package com.torvelia.xray.inspector.tasks.redux


internal class TasksNewsPublisher : Function3<TasksAction, TasksEffect, TasksState, TasksNews?> {
  override fun invoke(
    action: TasksAction,
    effect: TasksEffect,
    state: TasksState,
  ): TasksNews? = when (action) {
    is TasksAction.SelectTask -> TasksNews.TaskSelected(action.id)
    else -> null
  }
}
