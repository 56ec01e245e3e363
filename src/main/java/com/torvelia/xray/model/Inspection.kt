/*
 * Concrete Check that adds a form id and an optional cancel reason id and passes every shared
 * field up to Check unchanged.
 */
package com.torvelia.xray.model

data class Inspection(
    override val id: String,
    override val createdAtMillis: Long,
    override val state: State,
    val formId: String,
    val cancelReasonId: String?,
    override val name: String,
    override val branchId: String,
    override val dueByMillis: Long,
    override val customFields: List<CustomField>
) : Check(
    id,
    createdAtMillis,
    state,
    name,
    branchId,
    dueByMillis,
    customFields
) {
  /**
   * Lifecycle stages; this type enforces no order between them.
   */
  enum class State {
    Created, Started, Finished, Cancelled
  }

}
