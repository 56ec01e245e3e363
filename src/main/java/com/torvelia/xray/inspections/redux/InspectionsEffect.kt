/*
 * Lists the effects that InspectionsActor emits in this ActorReducerFeature; the reducer folds
 * each into InspectionsState, and the news publisher may turn them into InspectionsNews.
 */
package com.torvelia.xray.inspections.redux

import com.torvelia.xray.model.Branch
import com.torvelia.xray.model.CancelReason
import com.torvelia.xray.model.Check
import com.torvelia.xray.model.Inspection

sealed class InspectionsEffect {
    object StartedLoading : InspectionsEffect()
    /**
     * Carries the raw checks together with the full and filtered Inspections sets, plus the
     * per-state branch map, which is keyed like defaultBranchFilterMap.
     */
    data class LoadedData(val rawInspections: List<Check>,  val allInspections: Inspections, val filteredInspections: Inspections, val hasNewInspections: Boolean, val cancelReasons: List<CancelReason>, val branches: List<Branch>, val viewedInspectionIds: Set<String>, val searchQuery: String, val inspectionStateToBranch: Map<Inspection.State, String>) : InspectionsEffect()

    data class InspectionSelected(val inspectionId: String, val isActiveInspection: Boolean, val raiseInitialDialog: Boolean) : InspectionsEffect()
    data class RecheckSelected(val recheckId: String, val isActiveRecheck: Boolean) : InspectionsEffect()

    object StartedSelected : InspectionsEffect()
    object InitCancel : InspectionsEffect()
}
