/*
 * Pairs a named photo with one question of one inspection; the local path, file id and URL are all
 * optional.
 */
package com.torvelia.xray.model

data class PhotoAnswer(
    override val questionId: String,
    override val inspectionId: String,
    val name: String,
    val localPath: String? = null,
    val fileId: String? = null,
    val url: String? = null,
) : InspectionAnswer
