/*
 * Room entity for file answers, keyed by question, inspection and name together, so one question
 * in an inspection can hold several files.
 */
package com.torvelia.xray.repository

import androidx.room.Entity

@Entity(tableName = DbPhotoAnswer.TABLE_NAME, primaryKeys = ["questionId", "inspectionId", "name"])
data class DbPhotoAnswer(
    val questionId: String,
    val inspectionId: String,
    val name: String,
    val localPath: String? = null,
    val fileId: String? = null,
    val url: String? = null,
) {
    /**
     * Query constants; each must equal its property name, since Room names columns after
     * properties.
     */
    companion object {
        const val TABLE_NAME = "user_file_answers"
        const val COLUMN_QUESTION_ID = "questionId"
        const val COLUMN_INSPECTION_ID = "inspectionId"
        const val COLUMN_FILE_ID = "fileId"
        const val COLUMN_LOCAL_PATH = "localPath"
    }
}
