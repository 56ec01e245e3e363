/*
 * Emits each task of a list as a separate item, in list order; an empty list just completes.
 */
package com.torvelia.xray.sync.redux

import com.torvelia.xray.model.Task

import io.reactivex.Observable
import io.reactivex.functions.Function

object TaskListFlatten : Function<List<Task>, Observable<Task>> {
    override fun apply(tasks: List<Task>): Observable<Task> {
        return Observable.fromIterable(tasks)
    }
}
