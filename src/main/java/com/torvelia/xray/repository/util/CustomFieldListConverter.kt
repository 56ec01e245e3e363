package com.torvelia.xray.repository.util

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torvelia.xray.model.CustomField

import java.lang.reflect.Type

class CustomFieldListConverter {

    /**
     * TypeToken keeps the generic element type so Gson builds CustomField objects rather than
     * maps.
     */
    val listType: Type = object : TypeToken<ArrayList<CustomField>>() {}.type

    @TypeConverter
    fun fromCustomField(list: List<CustomField>?): String = Gson().toJson(list)

    /**
     * A null column value, or a null list stored as "null", reads back as an empty list.
     */
    @TypeConverter
    fun fromString(string: String?): List<CustomField> = string?.let { Gson().fromJson<Any>(it, listType) as ArrayList<CustomField>? } ?: emptyList()
}
