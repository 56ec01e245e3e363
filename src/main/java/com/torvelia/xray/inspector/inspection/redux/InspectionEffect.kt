/*
 * Lists the results that the inspection feature's actor emits and its reducer folds into state.
 * Each subclass carries only what one outcome needs: a loaded inspection with its lookup tables, a
 * per-question answer result, a section check, a shown task, or closing.
 */
package com.torvelia.xray.inspector.inspection.redux

import com.torvelia.xray.model.AnswerError
import com.torvelia.xray.model.AnswerOption
import com.torvelia.xray.model.Inspection
import com.torvelia.xray.model.Question
import com.torvelia.xray.model.Section
import com.torvelia.xray.model.UserPhotoAnswer

sealed class InspectionEffect {

    /**
     * Holds the loaded inspection together with lookup maps keyed by section id, question id and
     * option id, so the reducer needs no further searching.
     */
    data class LoadedInspection(
        val inspection: Inspection,
        val sections: List<Section>,
        val questionsBySectionId: Map<String, List<Question>>,
        val optionsByQuestionId: Map<String, List<AnswerOption>>,
        val optionIdsToQuestionIds: Map<String, String>,
        val checkedOptions: Set<String>,
        val inputCommentsByQuestionIds: Map<String, String>,
        val photosByQuestionIds: Map<String, List<UserPhotoAnswer>>
    ) : InspectionEffect()

    /**
     * Each answer result names the question and carries an optional error for it.
     */
    data class SetOptionAnswer(val questionId: String, val answerError: AnswerError?) : InspectionEffect()
    data class SetCommentAnswer(val questionId: String, val answerError: AnswerError?) : InspectionEffect()
    data class SetPhotoAnswer(val questionId: String, val answerError: AnswerError?) : InspectionEffect()

    /**
     * The LinkedHashMap keeps errors in the order they were inserted.
     */
    data class ValidatedSectionAnswers(
        val valid: Boolean,
        val answerErrorsByQuestionId: LinkedHashMap<String, Set<AnswerError>>,
        val sectionAssignedTasks: List<AnswerOption>?
    ) : InspectionEffect()

    data class ShowedAssignedTask(val answerOption: AnswerOption) : InspectionEffect()

    /**
     * A singleton, since closing carries no data.
     */
    object ClosedInspection : InspectionEffect()
}
