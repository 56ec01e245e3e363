package com.torvelia.xray.repository

/**
 * Links one section to one inspection, with position stored per pair.
 */
class DbSectionToInspectionId(
    val inspectionId: String,
    val sectionId: String,
    val position: Int,
)
