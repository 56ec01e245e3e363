/*
 * Room row that holds one date answer for a question within an inspection; it is deleted
 * automatically when either the inspection or the question row is deleted.
 */
package com.torvelia.xray.repository

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.ForeignKey.Companion.CASCADE
import androidx.room.Index

/**
 * Because of the composite key, saving a second date for the same question and inspection
 * conflicts with the first row instead of adding another.
 */
@Entity(
    tableName = DbDateAnswer.TABLE_NAME,
    primaryKeys = ["questionId", "inspectionId"],
    foreignKeys = [
        ForeignKey(
            entity = DbInspection::class,
            parentColumns = ["id"],
            childColumns = ["inspectionId"],
            onDelete = CASCADE
        ),
        ForeignKey(
            entity = DbQuestion::class,
            parentColumns = ["id"],
            childColumns = ["questionId"],
            onDelete = CASCADE
        )
    ],
    indices = [Index("inspectionId")]
)
data class DbDateAnswer(val questionId: String, val inspectionId: String, val dateMillis: Long) {
    companion object {
        const val TABLE_NAME = "user_date_answers"
        const val COLUMN_QUESTION_ID = "questionId"
        const val COLUMN_INSPECTION_ID = "inspectionId"
    }
}
