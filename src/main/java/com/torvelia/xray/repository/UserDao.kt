/*
 * Room access to the user table: live reads of all users or one by id, a single lookup, a bulk
 * insert that replaces clashing rows, and deletes.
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
interface UserDao {

    @Query("select * from user")
    fun getUsers(): Observable<List<DbUser>>

    @Query("delete from user")
    fun clearUsers(): Completable

    @Query("select * from user where id = :id")
    fun getUserById(id: String): Observable<DbUser?>

    /**
     * limit 1 keeps the lookup to one row, and the Maybe completes empty when none exists.
     */
    @Query("select * from user where id = :id limit 1")
    fun getUserMaybe(id: String): Maybe<DbUser?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUsers(users: List<DbUser>): Completable

    /**
     * Deletes users whose id is absent from ids; an empty list deletes every user.
     */
    @Query("delete from user where id not in (:ids)")
    fun deleteUsersByIdsExcept(ids: List<String>): Completable
}
