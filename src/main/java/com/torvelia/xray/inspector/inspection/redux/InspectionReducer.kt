/*
 * Computes the next InspectionState from the current one and an effect, always returning a copy
 * and never editing the given state. A loaded inspection replaces the content fields, each answer
 * effect adds or clears errors for one question, and a validation result moves the section index
 * and replaces the whole error map. Because it implements a plain function type, it can be passed
 * wherever a (state, effect) -> state function is expected.
 */
package com.torvelia.xray.inspector.inspection.redux

import com.torvelia.xray.model.AnswerError

class InspectionReducer : (InspectionState, InspectionEffect) -> InspectionState {
    override fun invoke(state: InspectionState, effect: InspectionEffect): InspectionState {
        return when (effect) {
            is InspectionEffect.LoadedInspection -> {
                // Only the listed fields change; the section index, answer errors and assigned
                // tasks keep their earlier values.
                state.copy(
                    inspection = effect.inspection,
                    sections = effect.sections,
                    questionsBySectionId = effect.questionsBySectionId,
                    optionsByQuestionId = effect.optionsByQuestionId,
                    optionIdsToQuestionIds = effect.optionIdsToQuestionIds,
                    checkedOptions = effect.checkedOptions,
                    inputCommentsByQuestionIds = effect.inputCommentsByQuestionIds,
                    photosByQuestionIds = effect.photosByQuestionIds

                )
            }
            is InspectionEffect.SetOptionAnswer -> {
                // The type argument matters only when the error is null: a non-null error is added
                // whatever its class.
                state.putAnswerError<AnswerError.SelectMissing>(
                    effect.questionId,
                    effect.answerError
                )
            }
            is InspectionEffect.SetCommentAnswer -> {
                state.putAnswerError<AnswerError.CommentMissing>(
                    effect.questionId,
                    effect.answerError
                )
            }
            is InspectionEffect.SetPhotoAnswer -> {
                state.putAnswerError<AnswerError.PhotoMissing>(
                    effect.questionId,
                    effect.answerError
                )
            }
            is InspectionEffect.ValidatedSectionAnswers -> {
                // Tasks from the effect win; when it carries none, the earlier list stays.
                val assignedTasks = effect.sectionAssignedTasks ?: state.assignedTasks
                // A valid section advances to the next one; otherwise the current section stays.
                val nextIndex = if (effect.valid == true) null else state.currentSectionIndex
                // A valid flag of null counts as not valid, so with index 2 the index stays 2,
                // while true gives 3.
                state.copy(
                    currentSectionIndex = nextIndex ?: (state.currentSectionIndex + 1),
                    isCurrentSectionValid = effect.valid,
                    answerErrorsByQuestionId = effect.answerErrorsByQuestionId,
                    assignedTasks = assignedTasks,
                )
            }
            is InspectionEffect.ShowedAssignedTask -> {
                // Showing a task changes nothing here, so the same state instance comes back.
                state
            }
            InspectionEffect.ClosedInspection -> state
        }
    }

    // Adds the given error for the question, or, when it is null, clears errors whose class is exactly T.
    private inline fun <reified T> InspectionState.putAnswerError(
        questionId: String,
        answerError: AnswerError?
    ): InspectionState {
        // Edits go to copies of the map and of the question's set, never to those of this state.
        val answerErrors = LinkedHashMap(answerErrorsByQuestionId)
        val currentErrors = answerErrors[questionId]?.toMutableSet() ?: mutableSetOf()
        if (answerError != null) {
            currentErrors.add(answerError)
        } else {
            // A subclass of T does not match this exact class test, so its errors stay.
            currentErrors.removeAll { it.javaClass == T::class.java }
        }
        answerErrors[questionId] = currentErrors

        return copy(answerErrorsByQuestionId = answerErrors)
    }
}
