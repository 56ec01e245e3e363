/*
 * Room data access for three tables: rechecks, recheck_tasks and rechecks_history. Reads return
 * Observables, and writes return Completables. The history table keeps recheck ids and task ids in
 * single string columns, which the repository later splits. Each clearAndInsert helper first
 * empties one table, then inserts the new rows, and blocks the calling thread until both steps are
 * done.
 */
package com.torvelia.xray.repository

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import com.torvelia.xray.model.Inspection
import io.reactivex.Completable
import io.reactivex.Observable

@Dao
interface RecheckDao {

    @Query("SELECT * FROM rechecks WHERE recheckId = :recheckId")
    fun getRecheck(recheckId: String): Observable<DbRecheck>

    @Query("SELECT * FROM rechecks WHERE recheckId IN (:recheckIds)")
    fun getRecheckByIds(recheckIds: List<String>): Observable<List<DbRecheck>>

    /**
     * With OR ROLLBACK, a constraint conflict makes SQLite abort this statement and roll back the
     * enclosing transaction.
     */
    @Query("UPDATE OR ROLLBACK rechecks SET state = :state WHERE recheckId= :recheckId")
    fun updateRecheckState(recheckId: String, state: Inspection.State): Completable

    /**
     * Rows come back in ascending dueBy order, so the earliest due recheck is first.
     */
    @Query("SELECT * FROM rechecks WHERE state = :state ORDER BY dueBy")
    fun getActiveRechecksByState(state: Inspection.State): Observable<List<DbRecheck>>

    /**
     * Emits one string for each matching history row, and the repository reads only the first.
     */
    @Query("SELECT rechecksHistory FROM rechecks_history WHERE recheckId = :id")
    fun getRecheckHistoryByRecheckId(id: String): Observable<List<String>>

    @Query("SELECT * FROM recheck_tasks WHERE taskId IN (:taskIds)")
    fun getTasksByIds(taskIds: List<String>): Observable<List<DbRecheckTask>>

    @Query("SELECT tasksHistory FROM rechecks_history WHERE recheckId = :id")
    fun getTaskHistoryByRecheckId(id: String): Observable<List<String>>

    /**
     * Removes every recheck whose id is not in ids, so only the listed rechecks remain before a
     * fresh insert.
     */
    @Query("DELETE FROM rechecks WHERE recheckId NOT IN (:ids)")
    fun deleteRechecksByIdsExcept(ids: List<String>): Completable

    @Query("DELETE FROM rechecks")
    fun clearRechecks(): Completable

    @Query("DELETE FROM recheck_tasks")
    fun clearRecheckTasks(): Completable

    @Query("DELETE FROM rechecks_history")
    fun clearRecheckHistory(): Completable

    /**
     * REPLACE deletes any existing row with the same primary key and writes the new one, so
     * inserting again overwrites rather than failing.
     */
    @Insert(onConflict = REPLACE)
    fun insertRechecks(rechecks: List<DbRecheck>): Completable

    @Insert(onConflict = REPLACE)
    fun insertRecheckHistory(recheckHistory: List<DbRecheckHistory>): Completable

    @Insert(onConflict = REPLACE)
    fun insertTasks(tasks: List<DbRecheckTask>): Completable

    /**
     * andThen subscribes to the insert only after the delete completes; blockingAwait blocks the
     * caller and rethrows an error from either step.
     */
    fun clearAndInsertRechecks(rechecks: List<DbRecheck>) {
        clearRechecks().andThen(insertRechecks(rechecks)).blockingAwait()
    }

    fun clearAndInsertHistory(recheckHistory: List<DbRecheckHistory>) {
        clearRecheckHistory().andThen(insertRecheckHistory(recheckHistory)).blockingAwait()
    }

    fun clearAndInsertTasks(tasks: List<DbRecheckTask>) {
        clearRecheckTasks().andThen(insertTasks(tasks)).blockingAwait()
    }
}
