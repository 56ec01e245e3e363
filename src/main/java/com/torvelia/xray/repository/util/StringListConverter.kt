/*
 * Writes a list joined by joinToString's default ", " separator and splits on the same; null or
 * blank text reads back as an empty list.
 */
package com.torvelia.xray.repository.util

import androidx.room.TypeConverter

class StringListConverter {
    @TypeConverter
    fun fromListToString(list: List<String>?): String? = list?.joinToString()

    @TypeConverter
    fun fromStringToList(str: String?): List<String> = if (str.isNullOrBlank()) emptyList() else str.split(", ")
}
