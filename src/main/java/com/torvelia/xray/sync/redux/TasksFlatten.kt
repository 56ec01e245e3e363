/*
 * Turns a list of tasks into a stream of single tasks, in list order.
 */
package com.torvelia.xray.sync.redux

import com.torvelia.xray.model.Task

import io.reactivex.Observable
import io.reactivex.functions.Function

object TasksFlatten : Function<List<Task>, Observable<Task>> {
    override fun apply(tasks: List<Task>): Observable<Task> = Observable.fromIterable(tasks)
}
