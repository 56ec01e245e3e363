package com.torvelia.xray.repository

import com.torvelia.xray.common.features.list.HasDueByDateProperty
import com.torvelia.xray.model.Task

/**
 * createdAtMillis is a var inside equals/hashCode; changing it breaks hashed collections holding
 * this.
 */
data class DbRecheckTask(
    val id: String,
    val title: String,
    val description: String?,
    var createdAtMillis: Long,
    override val dueByMillis: Long,
    val executedAtMillis: Long?,
    val state: Task.State,
    val branchId: String,
    val executorId: String?,
) : HasDueByDateProperty
