/*
 * Room row in synced_entity, keyed by id, holding modification and sync times in milliseconds;
 * both default to 0.
 */
package com.torvelia.xray.repository

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "synced_entity")
class DbSyncedEntity(
        @PrimaryKey val id: String,
        @ColumnInfo(name = "modified_at_millis") val modifiedAtMillis: Long = 0,
        @ColumnInfo(name = "synced_at_millis") val syncedAtMillis: Long = 0
)
