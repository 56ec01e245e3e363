/*
 * Maps TaskDao rows to Task models in both directions, through toTask and toDbTask, and passes
 * each call to the dao. Reads are live Room streams mapped element by element. Writes return
 * Completables that run on subscription.
 */
package com.torvelia.xray.repository

import com.torvelia.xray.model.Task
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TaskRepositoryImpl @Inject constructor(
    private val dao: TaskDao
) : TaskRepository {

    /**
     * Prunes first, then inserts. For example, with A, B and C stored and the tasks B and D given,
     * A and C are deleted, B is replaced and D is added. An empty list clears the table.
     */
    override fun replaceTasks(tasks: List<Task>): Completable {
        return dao.deleteTasksByIdsExcept(tasks.map { it.id })
            .andThen(dao.insertTasks(tasks.map { it.toDbTask() }))
    }

    /**
     * Emits nothing while no task has this id.
     */
    override fun getTask(id: String): Observable<Task> {
        return dao.getTask(id).map { it.toTask() }
    }

    override fun getTasks(): Observable<List<Task>> {
        return dao.getTasks().map { list -> list.map { it.toTask() } }
    }

    override fun getTasksByState(state: Task.State): Observable<List<Task>> {
        return dao.getTasksByState(state).map { list -> list.map { it.toTask() } }
    }

    override fun getTasksByIds(ids: List<String>): Observable<List<Task>> {
        return dao.getTasks(ids).map { list -> list.map { it.toTask() } }
    }

    override fun updateTaskState(id: String, state: Task.State): Completable {
        return dao.updateTaskState(id, state)
    }
}
