package com.torvelia.xray.repository

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.torvelia.xray.model.RecheckAnswer

/**
 * photo_id must match a file_id in DbRecheckAnswer; the unique index allows one photo per parent,
 * and deleting the parent removes it.
 */
@Entity(
        foreignKeys = [(ForeignKey(entity = DbRecheckAnswer::class,
                parentColumns = arrayOf("file_id"),
                childColumns = arrayOf("photo_id"),
                onDelete = ForeignKey.CASCADE))],
        indices = [(Index(value = ["photo_id"], unique = true))]
)
data class DbUserPhotoAnswer(
        @ColumnInfo(name = "photo_id") @PrimaryKey override val parentId: String,
        val fileId: String,
        val localPath: String? = null,
        val url: String? = null
) : RecheckAnswer
