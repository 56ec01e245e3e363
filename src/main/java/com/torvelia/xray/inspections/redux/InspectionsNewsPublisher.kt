/*
 * Turns each effect into at most one news item for the screen, or null when the effect should
 * produce none; the action argument is never read, and state is read only for StartedSelected.
 */
package com.torvelia.xray.inspections.redux

class InspectionsNewsPublisher
    : Function3<InspectionsAction, InspectionsEffect, InspectionsState, InspectionsNews?> {

    override fun invoke(
        action: InspectionsAction,
        effect: InspectionsEffect,
        state: InspectionsState
    ) = when (effect) {
        is InspectionsEffect.LoadedData -> InspectionsNews.HasNewInspections(effect.hasNewInspections)
        is InspectionsEffect.InspectionSelected -> when {
            effect.isActiveInspection -> when {
                // For an active inspection the init-dialog flag wins, so the inspection id is not
                // published in that case.
                effect.raiseInitialDialog -> InspectionsNews.InspectionInitRequired
                else -> InspectionsNews.InspectionSelected(effect.inspectionId)
            }
            else -> null
        }
        is InspectionsEffect.RecheckSelected -> when {
            effect.isActiveRecheck -> InspectionsNews.RecheckSelected(effect.recheckId)
            else -> null
        }
        // StartedSelected expects a selection already stored in state; a null id throws here.
        InspectionsEffect.StartedSelected -> InspectionsNews.InspectionSelected(state.selectedInspectionId!!)
        InspectionsEffect.InitCancel -> InspectionsNews.InspectionCancelInitRequired
        else -> null
    }
}
