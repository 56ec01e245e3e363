/*
 * Declares task reads and writes as Rx streams, with replaceTasks setting the stored task list as
 * a whole.
 */
package com.torvelia.xray.repository

import com.torvelia.xray.model.Task
import io.reactivex.Completable
import io.reactivex.Observable

interface TaskRepository {

    fun replaceTasks(tasks: List<Task>): Completable

    fun getTask(id: String): Observable<Task>

    fun getTasks(): Observable<List<Task>>

    fun getTasksByState(state: Task.State): Observable<List<Task>>

    fun getTasksByIds(ids: List<String>): Observable<List<Task>>

    fun updateTaskState(id: String, state: Task.State): Completable
}
