/*
 * Room access to the task table: live reads of all tasks, or tasks by id, by several ids or by
 * state. The writes cover bulk replace-insert, pruning, clearing and a state update.
 * TaskRepositoryImpl pairs deleteTasksByIdsExcept with insertTasks to make the table match a new
 * list.
 */
package com.torvelia.xray.repository

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torvelia.xray.model.Task
import io.reactivex.Completable
import io.reactivex.Observable

@Dao
interface TaskDao {

    @Query("select * from task")
    fun getTasks(): Observable<List<DbTask>>

    @Query("select * from task where id = :id")
    fun getTask(id: String): Observable<DbTask>

    @Query("select * from task where state = :state")
    fun getTasksByState(state: Task.State): Observable<List<DbTask>>

    @Query("select * from task where id in (:ids)")
    fun getTasks(ids: List<String>): Observable<List<DbTask>>

    /**
     * A row whose key clashes with an incoming task is replaced, not kept.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTasks(tasks: List<DbTask>): Completable

    /**
     * Deletes every row whose id is absent from ids, so an empty list deletes all tasks.
     */
    @Query("delete from task where id not in (:ids)")
    fun deleteTasksByIdsExcept(ids: List<String>): Completable

    @Query("delete from task")
    fun clearTable(): Completable

    /**
     * An id with no row changes nothing and still completes.
     */
    @Query("update task set state = :state where id = :id")
    fun updateTaskState(
        id: String,
        state: Task.State
    ): Completable
}
