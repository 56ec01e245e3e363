package com.torvelia.xray.repository

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Both timestamps default to 0 when a row is created without them.
 */
@Entity(tableName = "sync")
class DbSyncedEntity(
        @PrimaryKey val id: String,
        @ColumnInfo(name = "modified_at") val modifiedAtMillis: Long = 0,
        @ColumnInfo(name = "last_sync") val syncedAtMillis: Long = 0
)
