package com.torvelia.xray.repository

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.torvelia.xray.model.RecheckAnswer

/**
 * Column id refers to the parent's comment_id; the unique index allows one comment per parent,
 * removed when the parent is deleted.
 */
@Entity(
        foreignKeys = [(ForeignKey(entity = DbRecheckAnswer::class,
                parentColumns = arrayOf("comment_id"),
                childColumns = arrayOf("id"),
                onDelete = ForeignKey.CASCADE))],
        indices = [(Index(value = ["id"], unique = true))]
)
data class DbUserTextAnswer(
        @ColumnInfo(name = "id") @PrimaryKey override val parentId: String,
        val comment: String
) : RecheckAnswer
