/*
 * Maps each processed action and effect to at most one news event. The effect is checked first,
 * and the action is checked only when the effect gives nothing. A valid section also starts a
 * sequential sync that uploads the answers, and after the last section it finishes the inspection
 * too.
 */
package com.torvelia.xray.inspector.inspection.redux

import com.torvelia.xray.sync.redux.SyncAction
import com.torvelia.xray.sync.redux.SyncFeature
import javax.inject.Inject

class InspectionNewsPublisher @Inject constructor(
    private val syncFeature: SyncFeature
) : (InspectionAction, InspectionEffect, InspectionState) -> InspectionNews? {
    override fun invoke(
        action: InspectionAction,
        effect: InspectionEffect,
        state: InspectionState
    ): InspectionNews? =
        when (effect) {
            InspectionEffect.ClosedInspection -> InspectionNews.CloseInspection
            is InspectionEffect.ValidatedSectionAnswers -> {
                if (effect.valid) {
                    // With 3 sections, only index 3 counts as last, so index 2 still yields
                    // ShowNextSection.
                    val isLastSection = state.currentSectionIndex == state.sections.size
                    // The sync is sent before any news is returned; the !! throws if no inspection
                    // is loaded.
                    syncFeature.accept(
                        SyncAction.SequentialCompositeSync(
                            listOfNotNull(
                                SyncAction.UploadUserAnswersByInspectionId(state.inspection!!.id),
                                SyncAction.FinishInspection(state.inspection!!.id).takeIf { isLastSection }
                            )
                        )
                    )
                    if (isLastSection) {
                        if (state.assignedTasks.isNotEmpty()) InspectionNews.ShowAssignedTasks
                        else InspectionNews.CloseInspection
                    } else {
                        InspectionNews.ShowNextSection
                    }
                } else {
                    // Scrolls to the first question with errors, in the map's iteration order.
                    with(state.answerErrorsByQuestionId.filterValues { it.isNotEmpty() }.iterator()) {
                        // next() throws NoSuchElementException unless at least one question has a
                        // non-empty error list.
                        InspectionNews.ScrollToQuestion(questionId = next().key)
                    }
                }
            }

            else -> null
        } ?: when (action) {
            is InspectionAction.ShowAssignedTask -> InspectionNews.ShowAssignedTask(
                assignedTask = action.answerOption,
                comment = state.inputCommentsByQuestionIds[action.answerOption.questionId]
            )

            else -> null
        }
}
