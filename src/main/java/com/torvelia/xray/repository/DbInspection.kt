package com.torvelia.xray.repository

import com.torvelia.xray.common.features.list.HasDueByDateProperty
import com.torvelia.xray.model.CustomField
import com.torvelia.xray.model.Inspection

/**
 * Data class, so equality covers every field including customFields; dueByMillis fulfils
 * HasDueByDateProperty.
 */
data class DbInspection(
    val id: String,
    val createdAtMillis: Long,
    val state: Inspection.State,
    val formId: String,
    val cancelReasonId: String?,
    val title: String,
    val branchId: String,
    override val dueByMillis: Long,
    val customFields: List<CustomField>,
) : HasDueByDateProperty
