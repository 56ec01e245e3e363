package com.torvelia.xray.repository

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.ForeignKey.CASCADE
import androidx.room.ForeignKey.SET_NULL
import androidx.room.Index

/**
 * Deleting a question removes its options, and deleting a checklist sets taskName to null. The
 * composite key lets one id repeat under different names or questions.
 */
@Entity(
    tableName = "answerOptions", foreignKeys = [
        ForeignKey(
            entity = DbQuestion::class,
            parentColumns = ["id"],
            childColumns = ["questionId"],
            onDelete = CASCADE
        ),
        ForeignKey(
            entity = DbChecklist::class,
            parentColumns = ["id"],
            childColumns = ["taskName"],
            onDelete = SET_NULL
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
)
