package com.torvelia.xray.repository

/**
 * localPath, fileId and url all default to null, so any may be absent.
 */
data class DbPhotoAnswer(
    val questionId: String,
    val inspectionId: String,
    val name: String,
    val localPath: String? = null,
    val fileId: String? = null,
    val url: String? = null,
)
