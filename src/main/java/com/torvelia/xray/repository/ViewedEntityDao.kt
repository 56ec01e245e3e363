/*
 * Room DAO for the viewed table: it records ids and reports which of the requested ids are stored.
 */
package com.torvelia.xray.repository

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Observable

@Dao
interface ViewedEntityDao {

    /**
     * With IGNORE, inserting an id that is already recorded completes without error.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertViewedEntity(entity: DbViewedEntity): Completable

    @Query("select * from viewed where id in(:ids)")
    fun checkViewedEntities(ids: List<String>): Observable<List<DbViewedEntity>>

}
