/*
 * Records a free-text answer, keyed by question and inspection.
 */
package com.torvelia.xray.model

data class TextAnswer(
    override val questionId: String,
    override val inspectionId: String,
    val answer: String
) : InspectionAnswer
