/*
 * Room row of the task table; ColumnInfo maps fields to snake_case column names, and description,
 * executedAtMillis and executorId may be null while every other field is required.
 */
package com.torvelia.xray.repository

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.torvelia.xray.common.features.list.HasDueByDateProperty
import com.torvelia.xray.model.Task

/**
 * dueByMillis overrides the HasDueByDateProperty member, so code written against that interface
 * reads the stored due_by value directly.
 */
@Entity(tableName = "task")
data class DbTask(
        @PrimaryKey val id: String,
        val title: String,
        val description: String?,
        @ColumnInfo(name = "created_at") var createdAtMillis: Long,
        @ColumnInfo(name = "due_by") override val dueByMillis: Long,
        @ColumnInfo(name = "executed_at") val executedAtMillis: Long?,
        val state: Task.State,
        @ColumnInfo(name = "branch_id") val branchId: String,
        @ColumnInfo(name = "executor_id") val executorId: String?
) : HasDueByDateProperty
