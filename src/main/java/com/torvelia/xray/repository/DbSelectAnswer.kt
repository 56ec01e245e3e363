package com.torvelia.xray.repository

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.torvelia.xray.model.InspectionAnswer

/**
 * One row per question per inspection. Deleting an inspection deletes its answers, and the
 * inspection_id index backs that cascade and lookups.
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
data class DbSelectAnswer(
        @ColumnInfo(name = "question_id") override val questionId: String,
        @ColumnInfo(name = "inspection_id") override val inspectionId: String,
        @ColumnInfo(name = "selected_options") val selectedOptions: Set<String>
) : InspectionAnswer
