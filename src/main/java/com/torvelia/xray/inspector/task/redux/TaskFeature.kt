/*
 * Wires the task redux pieces together around an empty starting state. The bootstrapper sends Load
 * once, so the task starts loading without any outside input.
 */
package com.torvelia.xray.inspector.task.redux

import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Observable
import javax.inject.Inject

class TaskFeature @Inject constructor(
    actor: TaskActor,
    newsPublisher: TaskNewsPublisher
) : ActorReducerFeature<TaskAction, TaskEffect, TaskState, TaskNews> (
    initialState = TaskState(),
    bootstrapper = { Observable.just(TaskAction.Load) },
    actor = actor,
    reducer = TaskReducer(),
    newsPublisher = newsPublisher
)
