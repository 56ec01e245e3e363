/*
 * Declares per-id reads and timestamp writes for sync bookkeeping. In SyncRepositoryImpl only
 * updateModified creates a missing row, while updateSynced only updates one.
 */
package com.torvelia.xray.repository

import com.torvelia.xray.model.SyncedEntity
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable

interface SyncRepository {

    fun updateModified(id: String, modifiedAtMillis: Long): Completable

    fun updateSynced(id: String, syncedAtMillis: Long): Completable

    fun getEntity(id: String): Observable<SyncedEntity>

    fun getEntityMaybe(id: String): Maybe<SyncedEntity>
}
