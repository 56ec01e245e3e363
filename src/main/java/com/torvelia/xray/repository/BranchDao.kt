/*
 * Room access for the branches table: reactive reads, a REPLACE insert, and deletes that either
 * empty the table or keep only the given ids.
 */
package com.torvelia.xray.repository

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable

@Dao
interface BranchDao {

    /**
     * Blocks the calling thread until the clear has finished and the insert that follows it has
     * finished.
     */
    fun clearAndInsertBranches(branches: List<DbBranch>) {
        clearBranches().andThen(insertBranches(branches)).blockingAwait()
    }

    @Query("DELETE FROM branches")
    fun clearBranches(): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBranches(branches: List<DbBranch>): Completable

    /**
     * Any row whose id is not in the list is removed, so an empty list removes every row.
     */
    @Query("DELETE FROM branches WHERE id NOT IN (:ids)")
    fun deleteBranchesByIdsExcept(ids: List<String>): Completable

    @Query("SELECT * FROM branches")
    fun getBranches(): Observable<List<DbBranch>>

    @Query("SELECT * FROM branches WHERE id = :branchId")
    fun getBranch(branchId: String): Observable<DbBranch>

    @Query("SELECT * FROM branches WHERE id = :branchId")
    fun getBranchMaybe(branchId: String): Maybe<DbBranch>
}
