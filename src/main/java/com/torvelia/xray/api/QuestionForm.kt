/*
 * Flat lists of sections, questions and answer options that together make up a question form.
 */
package com.torvelia.xray.api

import com.torvelia.xray.model.AnswerOption
import com.torvelia.xray.model.Question
import com.torvelia.xray.model.Section

data class QuestionForm(
    val sections: List<Section>,
    val questions: List<Question>,
    val options: List<AnswerOption>
)
