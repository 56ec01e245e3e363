/*
 * Room entity storing one inspection as a row in the "inspection" table, keyed by id, and exposing
 * dueByMillis through HasDueByDateProperty so code working with due dates can use it.
 */
package com.torvelia.xray.repository

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.torvelia.xray.common.features.list.HasDueByDateProperty
import com.torvelia.xray.model.CustomField
import com.torvelia.xray.model.Inspection

@Entity(tableName = "inspection")
data class DbInspection(
    @PrimaryKey val id: String,
    val createdAtMillis: Long,
    val state: Inspection.State,
    val formId: String,
    val cancelReasonId: String?,
    val title: String,
    val branchId: String,
    override val dueByMillis: Long,
    val customFields: List<CustomField>,
) : HasDueByDateProperty
