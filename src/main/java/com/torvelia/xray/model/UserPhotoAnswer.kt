/*
 * A recheck answer that points to a file by id, with an optional local path and URL.
 */
package com.torvelia.xray.model

data class UserPhotoAnswer(
    override val parentId: String,
    val fileId: String,
    val localPath: String? = null,
    val url: String? = null,
) : RecheckAnswer
