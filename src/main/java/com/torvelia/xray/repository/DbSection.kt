/*
 * Room row of the question_sections table, keyed by id, with an integer position.
 */
package com.torvelia.xray.repository

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = DbSection.TABLE_NAME)
class DbSection(
    @PrimaryKey val id: String,
    val name: String,
    val position: Int,
) {
    /**
     * TABLE_NAME sets the entity's table name, and COLUMN_POSITION matches the position property's
     * column.
     */
    companion object {
        const val TABLE_NAME = "question_sections"
        const val COLUMN_POSITION = "position"
    }
}
