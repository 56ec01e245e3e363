package com.torvelia.xray.executor.tasks.redux

import com.badoo.mvicore.feature.ActorReducerFeature

import io.reactivex.Observable

// Вход - действие, переданное actor'у и его результат, который записывается в state посредствам reducer
class TasksFeature(
    actor: TasksActor,
    bootstrapper: () -> Observable<TasksAction> = { Observable.just(TasksAction.Load) }
) : ActorReducerFeature<TasksAction, TasksEffect, TasksState, TasksNews>(
    TasksState(),
    bootstrapper,
    actor,
    TasksReducer(),
    InspectionsNewsPublisher()
)
