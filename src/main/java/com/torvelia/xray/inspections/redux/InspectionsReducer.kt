/*
 * Folds each effect into a new state copy: loading switches the request state to Running, loaded
 * data replaces the whole list, filter and lookup snapshot and returns to Idle, and selection
 * effects change only the selected id.
 */
package com.torvelia.xray.inspections.redux

import com.torvelia.xray.arch.RequestState

class InspectionsReducer
    : Function2<InspectionsState, InspectionsEffect, InspectionsState> {

    // This when has no else branch, so every new effect type needs a branch here before the code
    // compiles.
    override fun invoke(state: InspectionsState, effect: InspectionsEffect) = when (effect) {
        InspectionsEffect.StartedLoading -> state.copy(requestState = RequestState.Running)
        is InspectionsEffect.LoadedData -> state.copy(
            rawInspections = effect.rawInspections,
            allInspections = effect.allInspections,
            filteredInspections = effect.filteredInspections,
            searchQuery = effect.searchQuery,
            branches = effect.branches,
            inspectionStateToBranch = effect.inspectionStateToBranch,
            cancelReasons = effect.cancelReasons,
            viewedInspectionIds = effect.viewedInspectionIds,
            requestState = RequestState.Idle
        )
        is InspectionsEffect.InspectionSelected -> state.copy(
            selectedInspectionId = effect.inspectionId
        )
        // A selected recheck is kept in the same slot as a selected inspection
        is InspectionsEffect.RecheckSelected -> state.copy(
            selectedInspectionId = effect.recheckId
        )
        // These effects only produce news in the publisher, so the state is returned unchanged.
        InspectionsEffect.StartedSelected,
        InspectionsEffect.InitCancel -> state
    }
}
