package com.torvelia.xray.repository

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.torvelia.xray.model.RecheckAnswer

/**
 * Keyed by parent and file id, so one parent (question, task or rejection) holds several photos,
 * and storing the same file under a parent again replaces its row.
 */
@Entity(
        tableName = "user_photo_answer",
        primaryKeys = ["question_id", "file_id"]
)
data class DbUserPhotoAnswer(
        @ColumnInfo(name = "question_id") override val parentId: String,
        @ColumnInfo(name = "file_id") val fileId: String,
        @ColumnInfo(name = "local_path") val localPath: String? = null,
        @ColumnInfo(name = "uri") val url: String? = null
) : RecheckAnswer
