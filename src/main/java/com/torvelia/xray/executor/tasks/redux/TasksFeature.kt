package com.torvelia.xray.executor.tasks.redux

import com.badoo.mvicore.feature.ActorReducerFeature
import com.torvelia.xray.model.Task

import io.reactivex.Observable

/**
 * Branch id value meaning no branch filter applies.
 */
const val allBranchesId = "-1"

// Every task state starts out showing tasks from all branches
val defaultBranchFilterMap: Map<Task.State, String> = mapOf(
    Task.State.Created to allBranchesId,
    Task.State.Started to allBranchesId,
    Task.State.Finished to allBranchesId
)

// Вход - действие, переданное actor'у и его результат, который записывается в state посредствам reducer
class TasksFeature(
    actor: TasksActor,
    bootstrapper: () -> Observable<TasksAction> = { Observable.just(TasksAction.Load) }
) : ActorReducerFeature<TasksAction, TasksEffect, TasksState, TasksNews>(
    TasksState(),
    bootstrapper,
    actor,
    TasksReducer(),
    TasksNewsPublisher()
)
