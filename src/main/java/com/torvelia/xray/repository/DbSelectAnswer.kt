package com.torvelia.xray.repository

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.torvelia.xray.model.InspectionAnswer

/**
 * One row per question per inspection. Deleting an inspection deletes its answers, and the
 * inspectionId index backs that cascade and lookups.
 */
@Entity(
        tableName = DbSelectAnswer.TABLE_NAME,
        primaryKeys = ["questionId", "inspectionId"],
        foreignKeys = [(ForeignKey(
                entity = DbInspection::class,
                parentColumns = ["id"],
                childColumns = ["inspectionId"],
                onDelete = ForeignKey.CASCADE
        ))],
        indices = [(Index("inspectionId"))]
)
data class DbSelectAnswer(
        override val questionId: String,
        override val inspectionId: String,
        val selectedOptions: Set<String>
) : InspectionAnswer {
    companion object {
        const val TABLE_NAME = "user_select_answers"
        const val COLUMN_QUESTION_ID = "questionId"
        const val COLUMN_INSPECTION_ID = "inspectionId"
    }
}
