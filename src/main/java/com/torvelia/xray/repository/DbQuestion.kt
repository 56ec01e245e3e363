package com.torvelia.xray.repository

/**
 * Plain class, so equality is identity; requiresFile and requiresComment may be null.
 */
class DbQuestion(
    val id: String,
    val name: String,
    val hintTitle: String,
    val hint: String?,
    val hintImageUrls: List<String>?,
    val sectionId: String,
    val requiresFile: Boolean?,
    val requiresComment: Boolean?,
    val isMultiSelect: Boolean,
)
