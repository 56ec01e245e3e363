/*
 * Maps SyncedEntityDao rows to SyncedEntity and writes the modified and synced timestamps.
 * updateModified checks first whether a row exists, then inserts a new row or runs the update, so
 * the first modification of an id creates its row. updateSynced writes straight to the dao, so it
 * changes nothing for an id with no row.
 */
package com.torvelia.xray.repository

import com.torvelia.xray.model.SyncedEntity
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import javax.inject.Inject

class SyncRepositoryImpl @Inject constructor(
    private val dao: SyncedEntityDao
) : SyncRepository {

    override fun getEntity(id: String): Observable<SyncedEntity> = dao.getEntity(id)
        .map { it.toSyncedEntity() }

    override fun getEntityMaybe(id: String): Maybe<SyncedEntity> = dao.getEntityMaybe(id)
        .map { it.toSyncedEntity() }

    override fun updateModified(
        id: String,
        modifiedAtMillis: Long
    ): Completable = dao.updateModified(id, modifiedAtMillis).insertNewOrUpdateExisting(id, modifiedAtMillis)

    override fun updateSynced(id: String, syncedAtMillis: Long): Completable =
        dao.updateSynced(id, syncedAtMillis)

    /**
     * The receiver is the not-yet-subscribed update Completable. It runs only when a row exists;
     * otherwise an insert runs in its place. take(1) is needed because a Room Observable keeps
     * emitting on table changes, and without it the Completable would never complete.
     */
    private fun Completable.insertNewOrUpdateExisting(id: String, timestamp: Long) = dao.getEntities(id)
        .take(1)
        .flatMapCompletable {
            if (it.isEmpty()) {
                dao.insertEntity(DbSyncedEntity(id, timestamp))
            } else {
                this
            }
        }
}
