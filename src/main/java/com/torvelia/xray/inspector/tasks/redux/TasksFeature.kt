package com.torvelia.xray.inspector.tasks.redux

import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Observable

/**
 * Task list feature; starts by loading the tasks.
 */
class TasksFeature(
  actor: TasksActor,
) : ActorReducerFeature<TasksAction, TasksEffect, TasksState, TasksNews>(
  initialState = TasksState(),
  bootstrapper = { Observable.just(TasksAction.Load) },
  actor = actor,
  reducer = TasksReducer(),
  newsPublisher = TasksNewsPublisher(),
)
