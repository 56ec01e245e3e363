/*
 * Room entity mapping a recheck id to lists of recheck ids and task ids, stored in the columns
 * rechecksHistory and tasksHistory.
 */
package com.torvelia.xray.repository

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "rechecks_history")
class DbRecheckHistory(
    @PrimaryKey @ColumnInfo(name = "recheckId") val id: String,
    @ColumnInfo(name = "rechecksHistory") val recheckIds: List<String>,
    @ColumnInfo(name = "tasksHistory") val taskIds: List<String>,
)
