/*
 * Joins the set with commas; an element containing a comma splits into several elements on
 * reading.
 */
package com.torvelia.xray.repository.util

import androidx.room.TypeConverter

class SetConverter {
    @TypeConverter
    fun fromString(str: String): Set<String> = if (str.isEmpty()) emptySet() else str.split(",").toSet()

    @TypeConverter
    fun toString(set: Set<String>): String = set.joinToString(",")
}
