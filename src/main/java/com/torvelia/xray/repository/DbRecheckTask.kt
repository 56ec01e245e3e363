/*
 * Room entity for tasks in "recheck_tasks", with id stored in the column taskId; executedAtMillis
 * and executorId may be null, and dueByMillis satisfies HasDueByDateProperty.
 */
package com.torvelia.xray.repository

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.torvelia.xray.common.features.list.HasDueByDateProperty
import com.torvelia.xray.model.Task

@Entity(tableName = "recheck_tasks")
data class DbRecheckTask(
    @PrimaryKey @ColumnInfo(name = "taskId") val id: String,
    val title: String,
    val description: String?,
    var createdAtMillis: Long,
    override val dueByMillis: Long,
    val executedAtMillis: Long?,
    val state: Task.State,
    val branchId: String,
    val executorId: String?,
) : HasDueByDateProperty
