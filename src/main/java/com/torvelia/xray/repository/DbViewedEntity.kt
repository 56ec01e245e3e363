/*
 * Each row in the viewed table is a single text id, its primary key.
 */
package com.torvelia.xray.repository

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "viewed")
class DbViewedEntity(@PrimaryKey val id: String)
