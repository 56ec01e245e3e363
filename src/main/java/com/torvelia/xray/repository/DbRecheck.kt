package com.torvelia.xray.repository

import com.torvelia.xray.model.CustomField
import com.torvelia.xray.model.Inspection

/**
 * State is an Inspection.State; despite dueByMillis, this does not implement HasDueByDateProperty.
 */
class DbRecheck(
    val id: String,
    val taskId: String,
    val originalTaskId: String,
    val branchId: String,
    val name: String,
    val description: String,
    val executorId: String,
    val state: Inspection.State,
    val createdAtMillis: Long,
    val dueByMillis: Long,
    val customFields: List<CustomField>,
)
