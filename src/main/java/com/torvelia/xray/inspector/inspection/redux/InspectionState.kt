/*
 * Holds one inspection's loaded content (sections, questions per section, options per question,
 * and a lookup from option id back to question id) together with the user's progress through it,
 * keyed by section, question or option ids; every field has a default, so an empty instance can be
 * built and updated with copy.
 */
package com.torvelia.xray.inspector.inspection.redux

import com.torvelia.xray.model.AnswerError
import com.torvelia.xray.model.AnswerOption
import com.torvelia.xray.model.Inspection
import com.torvelia.xray.model.Question
import com.torvelia.xray.model.Section
import com.torvelia.xray.model.UserPhotoAnswer

/**
 * Progress starts at section index 0 with validity null; answerErrorsByQuestionId is typed as
 * LinkedHashMap, so its errors iterate in insertion order.
 */
data class InspectionState(
    val inspection: Inspection? = null,
    val sections: List<Section> = listOf(),
    val questionsBySectionId: Map<String, List<Question>> = mapOf(),
    val optionsByQuestionId: Map<String, List<AnswerOption>> = mapOf(),
    val optionIdsToQuestionIds: Map<String, String> = mapOf(),

    val currentSectionIndex: Int = 0,
    val isCurrentSectionValid: Boolean? = null,
    val checkedOptions: Set<String> = emptySet(),
    val inputCommentsByQuestionIds: Map<String, String> = emptyMap(),
    val photosByQuestionIds: Map<String, List<UserPhotoAnswer>> = emptyMap(),
    val answerErrorsByQuestionId: LinkedHashMap<String, Set<AnswerError>> = linkedMapOf(),

    val assignedTasks: List<AnswerOption> = emptyList()
) : InspectionData
