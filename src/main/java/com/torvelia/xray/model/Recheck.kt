/*
 * Extends Check with task ids, a description and an executor id. The overridden fields are also
 * passed to the Check constructor, so both receive the same values.
 */
package com.torvelia.xray.model

data class Recheck(
    override val id: String,
    val taskId: String,
    val originalTaskId: String,
    override val branchId: String,
    override val name: String,
    val description: String,
    val executorId: String,
    override val state: Inspection.State,
    override val createdAtMillis: Long,
    override val dueByMillis: Long,
    override val customFields: List<CustomField>
) : Check(
    id = id,
    createdAtMillis = createdAtMillis,
    state = state,
    name = name,
    branchId = branchId,
    dueByMillis = dueByMillis,
    customFields = customFields
)
