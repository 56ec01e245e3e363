/*
 * Room access to the synced_entity table, with reads by id in three stream shapes and timestamp
 * updates and an insert.
 */
package com.torvelia.xray.repository

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable

@Dao
interface SyncedEntityDao {

    @Query("select * from synced_entity where id=:id")
    fun getEntities(id: String): Observable<List<DbSyncedEntity>>

    /**
     * When no row has this id, the Observable emits nothing. getEntities gives an empty list
     * instead, which is why SyncRepositoryImpl checks existence with getEntities.
     */
    @Query("select * from synced_entity where id=:id")
    fun getEntity(id: String): Observable<DbSyncedEntity>

    /**
     * Completes without a value when no row has this id.
     */
    @Query("select * from synced_entity where id=:id")
    fun getEntityMaybe(id: String): Maybe<DbSyncedEntity>

    @Query("update synced_entity set modified_at_millis = :modifiedAtMillis where id=:id")
    fun updateModified(
        id: String,
        modifiedAtMillis: Long
    ): Completable

    /**
     * Uses Room's default abort strategy, so inserting an id that already exists fails the
     * Completable.
     */
    @Insert
    fun insertEntity(entity: DbSyncedEntity): Completable

    @Query("update synced_entity set synced_at_millis = :syncedAtMillis where id=:id")
    fun updateSynced(
        id: String,
        syncedAtMillis: Long
    ): Completable
}
