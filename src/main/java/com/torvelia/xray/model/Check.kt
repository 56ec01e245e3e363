/*
 * Sealed base holding what every check shares: id, state, name, branch, custom fields, and
 * creation and due times.
 */
package com.torvelia.xray.model

import com.torvelia.xray.common.features.list.HasCreatedAtProperty
import com.torvelia.xray.common.features.list.HasDueByDateProperty

/**
 * The timestamps satisfy the list interfaces; the other members stay open so Inspection can
 * override them.
 */
sealed class Check(
    open val id: String,
    override val createdAtMillis: Long,
    open val state: Inspection.State,
    open val name: String,
    open val branchId: String,
    override val dueByMillis: Long,
    open val customFields: List<CustomField>
) : HasDueByDateProperty, HasCreatedAtProperty
