/*
 * Answer storing a chosen date as a millisecond Long for one question of one inspection.
 */
package com.torvelia.xray.model

data class DateAnswer(
    override val questionId: String,
    override val inspectionId: String,
    val dateMillis: Long
) : InspectionAnswer
