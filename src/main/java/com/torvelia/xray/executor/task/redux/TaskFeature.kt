/*
 * Wires the task screen together: by default the bootstrapper sends TaskAction.Load on start, and
 * the actor turns actions into effects for TaskReducer and TaskNewsPublisher.
 */
package com.torvelia.xray.executor.task.redux

import com.badoo.mvicore.feature.ActorReducerFeature
import com.torvelia.xray.sync.redux.SyncFeature

import io.reactivex.Observable

class TaskFeature(
    actor: TaskActor,
    syncFeature: SyncFeature,
    bootstrapper: () -> Observable<TaskAction> = { Observable.just(TaskAction.Load) }
) : ActorReducerFeature<TaskAction, TaskEffect, TaskState, TaskNews>(
    initialState = TaskState(),
    bootstrapper = bootstrapper,
    actor = actor,
    reducer = TaskReducer(),
    newsPublisher = TaskNewsPublisher(syncFeature)
)
