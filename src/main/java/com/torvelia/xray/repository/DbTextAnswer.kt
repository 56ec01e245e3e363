/*
 * Room row holding one free-text answer for one question of one inspection, stored in
 * user_text_answers with the same keys, cascade and index as the select-answer table.
 */
package com.torvelia.xray.repository

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.torvelia.xray.model.InspectionAnswer

/**
 * The composite key permits one text row per question and inspection pair, and the cascade removes
 * these rows when their inspection row is deleted.
 */
@Entity(
        tableName = DbTextAnswer.TABLE_NAME,
        primaryKeys = ["questionId", "inspectionId"],
        foreignKeys = [(ForeignKey(
                entity = DbInspection::class,
                parentColumns = ["id"],
                childColumns = ["inspectionId"],
                onDelete = ForeignKey.CASCADE
        ))],
        indices = [(Index("inspectionId"))]
)
data class DbTextAnswer(
        override val questionId: String,
        override val inspectionId: String,
        @ColumnInfo(name = "answer") val answer: String
) : InspectionAnswer {
    // These names repeat the primaryKeys strings, so queries can refer to the key columns through
    // constants.
    companion object {
        const val TABLE_NAME = "user_text_answers"
        const val COLUMN_QUESTION_ID = "questionId"
        const val COLUMN_INSPECTION_ID = "inspectionId"
    }
}
