package com.torvelia.xray.repository

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.ForeignKey.Companion.CASCADE
import androidx.room.Index

/**
 * Deleting a question removes its options. The composite key lets one id repeat under different
 * names or questions.
 */
@Entity(
    tableName = DbAnswerOption.TABLE_NAME, foreignKeys = [
        ForeignKey(
            entity = DbQuestion::class,
            parentColumns = ["id"],
            childColumns = ["questionId"],
            onDelete = CASCADE
        )
    ], primaryKeys = ["id", "name", "questionId"], indices = [Index("questionId")]
)
class DbAnswerOption(
    val id: String,
    val name: String,
    val questionId: String,
    val requiresTask: Boolean,
    val taskName: String?,
    val taskBody: String?
) {
    companion object {
        const val TABLE_NAME = "question_options"
        const val COLUMN_QUESTION_ID = "questionId"
    }
}
