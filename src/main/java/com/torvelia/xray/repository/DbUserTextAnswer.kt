package com.torvelia.xray.repository

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.torvelia.xray.model.RecheckAnswer

/**
 * One comment per parent; storing a comment again replaces the earlier one.
 */
@Entity(tableName = "user_text_answer")
data class DbUserTextAnswer(
        @ColumnInfo(name = "question_id") @PrimaryKey override val parentId: String,
        val comment: String
) : RecheckAnswer
