/*
 * Closed set of one-shot events for the inspection screen: advance a section, show assigned tasks,
 * close, or scroll to a question.
 */
package com.torvelia.xray.inspector.inspection.redux

import com.torvelia.xray.model.AnswerOption

sealed class InspectionNews : InspectionData {
    object ShowNextSection : InspectionNews()
    object ShowAssignedTasks : InspectionNews()
    /**
     * Pairs the chosen answer option with the comment stored for its question, or null when there
     * is none.
     */
    data class ShowAssignedTask(val assignedTask: AnswerOption, val comment: String?) :
        InspectionNews()

    object CloseInspection : InspectionNews()
    data class ScrollToQuestion(val questionId: String) : InspectionNews()
}
