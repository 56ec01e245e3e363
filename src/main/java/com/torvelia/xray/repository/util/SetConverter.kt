package com.torvelia.xray.repository.util

import androidx.room.TypeConverter

class SetConverter {
    @TypeConverter
    fun fromString(str: String): Set<String> = str.split(",").toSet()

    @TypeConverter
    fun toString(set: Set<String>): String = set.joinToString(",")
}
