/*
 * Room entity for questions in the "questions" table, each linked to its section through
 * sectionId.
 */
package com.torvelia.xray.repository

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = DbQuestion.TABLE_NAME)
class DbQuestion(
    @PrimaryKey val id: String,
    val name: String,
    val hintTitle: String,
    val hint: String?,
    val hintImageUrls: List<String>?,
    val sectionId: String,
    val requiresFile: Boolean?,
    val requiresComment: Boolean?,
    val isMultiSelect: Boolean,
) {
    /**
     * These strings must match the property names, which Room uses as column names.
     */
    companion object {
        const val TABLE_NAME = "questions"
        const val COLUMN_ID = "id"
        const val COLUMN_SECTION_ID = "sectionId"
    }
}
