/*
 * One-off events for subscribers: the new-inspection flag, init or cancel-init requirements, and
 * the ids of selected inspections or rechecks.
 */
package com.torvelia.xray.inspections.redux

sealed class InspectionsNews {
    data class HasNewInspections(val hasNewInspections: Boolean) : InspectionsNews()
    object InspectionInitRequired : InspectionsNews()
    object InspectionCancelInitRequired : InspectionsNews()
    data class InspectionSelected(val inspectionId: String) : InspectionsNews()
    data class RecheckSelected(val recheckId: String) : InspectionsNews()
}
