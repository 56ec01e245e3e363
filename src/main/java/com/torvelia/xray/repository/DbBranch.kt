/*
 * Room row of the branches table, keyed by its text id.
 */
package com.torvelia.xray.repository

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "branches")
data class DbBranch(
    @PrimaryKey val id: String,
    val name: String
)
