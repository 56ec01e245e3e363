/*
 * Lists the actions the inspections actor handles: load, text and per-state branch filters,
 * select, start the selection, and a two-step cancel that ends with a reason id.
 */
package com.torvelia.xray.inspections.redux

import com.torvelia.xray.model.Inspection

sealed class InspectionsAction {
    object Load : InspectionsAction()
    class FilterByQuery(val searchQuery: String) : InspectionsAction()
    class FilterByBranch(val branchId: String, val inspectionType: Inspection.State) : InspectionsAction()
    data class Select(val inspectionId: String) : InspectionsAction()
    object StartSelected : InspectionsAction()

    object InitCancel : InspectionsAction()

    data class ConfirmCancel(val reasonId: String) : InspectionsAction()
}
