package com.torvelia.xray.repository

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.torvelia.xray.model.InspectionAnswer

/**
 * Keyed by question and inspection, so each question holds one text answer per inspection; rows go
 * when their inspection is deleted.
 */
@Entity(
        primaryKeys = ["question_id", "inspection_id"],
        foreignKeys = [(ForeignKey(
                entity = DbInspection::class,
                parentColumns = ["id"],
                childColumns = ["inspection_id"],
                onDelete = ForeignKey.CASCADE
        ))],
        indices = [(Index("inspection_id"))]
)
data class DbTextAnswer(
        @ColumnInfo(name = "question_id") override val questionId: String,
        @ColumnInfo(name = "inspection_id") override val inspectionId: String,
        @ColumnInfo(name = "answer") val answer: String
) : InspectionAnswer
