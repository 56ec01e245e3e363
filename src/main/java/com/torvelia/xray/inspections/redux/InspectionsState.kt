/*
 * Holds the immutable snapshot the reducer copies from: loaded checks and their all and filtered
 * groupings, search text, branch data, cancel reasons, viewed ids and request status.
 */
package com.torvelia.xray.inspections.redux

import com.torvelia.xray.arch.RequestState
import com.torvelia.xray.model.Branch
import com.torvelia.xray.model.CancelReason
import com.torvelia.xray.model.Check
import com.torvelia.xray.model.Inspection

data class InspectionsState(
        val rawInspections: List<Check> = emptyList(),
        val allInspections: Inspections = Inspections(),
        val filteredInspections: Inspections = Inspections(),
        val searchQuery: String? = null,
        val branches: List<Branch> = emptyList(),
        val inspectionStateToBranch: Map<Inspection.State, String> = defaultBranchFilterMap,
        val cancelReasons: List<CancelReason> = emptyList(),
        val viewedInspectionIds: Set<String> = emptySet(),
        val requestState: RequestState = RequestState.Idle,
        val selectedInspectionId: String? = null
)
