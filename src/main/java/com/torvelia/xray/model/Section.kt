/*
 * Holds a section of an inspection, with its name and an integer position.
 */
package com.torvelia.xray.model

data class Section(
    val id: String,
    val name: String,
    val position: Int,
    val inspectionId: String,
)
