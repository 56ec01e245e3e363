/*
 * Room entity for rechecks, with id stored in the column recheckId and dueByMillis in dueBy; it
 * links taskId to originalTaskId and carries state, executor and custom fields.
 */
package com.torvelia.xray.repository

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.torvelia.xray.model.CustomField
import com.torvelia.xray.model.Inspection

@Entity(tableName = "rechecks")
class DbRecheck(
    @PrimaryKey @ColumnInfo(name = "recheckId") val id: String,
    val taskId: String,
    val originalTaskId: String,
    val branchId: String,
    val name: String,
    val description: String,
    val executorId: String,
    val state: Inspection.State,
    val createdAtMillis: Long,
    @ColumnInfo(name = "dueBy") val dueByMillis: Long,
    val customFields: List<CustomField>,
)
