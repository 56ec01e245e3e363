/*
 * Records a multiple-choice inspection answer; the set keeps each chosen option only once.
 */
package com.torvelia.xray.model

data class SelectAnswer(
    override val questionId: String,
    override val inspectionId: String,
    val selectedOptions: Set<String>
) : InspectionAnswer
