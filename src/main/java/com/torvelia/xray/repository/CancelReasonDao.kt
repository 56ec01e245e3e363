/*
 * Room access to the cancelReasons table: full clears, a delete that keeps only the given ids, a
 * REPLACE insert and reactive reads.
 */
package com.torvelia.xray.repository

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

@Dao
interface CancelReasonDao {

    @Query("DELETE FROM cancelReasons")
    fun deleteCancelReasons(): Single<Unit>

    /**
     * Rows whose id is not in the list are removed, so an empty list removes all of them.
     */
    @Query("DELETE FROM cancelReasons WHERE id NOT IN (:ids)")
    fun deleteReasonsByIdsExcept(ids: List<String>): Completable

    @Query("DELETE FROM cancelReasons")
    fun clearCancelReasons(): Completable

    /**
     * Only inserts, overwriting any row with the same id; it does not clear the table first.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun replaceCancelReasons(cancelReason: List<DbCancelReason>): Completable

    @Query("SELECT * FROM cancelReasons")
    fun getCancelReasons(): Observable<List<DbCancelReason>>

    @Query("SELECT * FROM cancelReasons WHERE id = :cancelReasonId")
    fun getCancelReason(cancelReasonId: String): Observable<DbCancelReason>
}
