/*
 * Describes a branch task with its creation, due and execution times, its lifecycle state and an
 * optional executor. The creation and due times are exposed through the list property interfaces.
 */
package com.torvelia.xray.model

import com.torvelia.xray.common.features.list.HasCreatedAtProperty
import com.torvelia.xray.common.features.list.HasDueByDateProperty

data class Task(
    val id: String,
    val title: String,
    val description: String?,
    override var createdAtMillis: Long,
    override val dueByMillis: Long,
    val executedAtMillis: Long?,
    val state: State,
    val branchId: String,
    val executorId: String?,
) : HasDueByDateProperty, HasCreatedAtProperty {
    enum class State {
        Created,
        Started,
        Finished,
        Cancelled
    }
}
