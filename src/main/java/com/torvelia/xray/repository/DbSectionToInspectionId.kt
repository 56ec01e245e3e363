/*
 * Room join table linking inspections to sections; the composite key allows each section once per
 * inspection, and position records its order there.
 */
package com.torvelia.xray.repository

import androidx.room.Entity

@Entity(tableName = DbSectionToInspectionId.TABLE_NAME, primaryKeys = ["inspectionId", "sectionId"])
class DbSectionToInspectionId(
    val inspectionId: String,
    val sectionId: String,
    val position: Int,
) {
    companion object {
        const val TABLE_NAME = "sections_to_inspections"
        const val COLUMN_INSPECTION_ID = "inspectionId"
        const val COLUMN_SECTION_ID = "sectionId"
    }
}
