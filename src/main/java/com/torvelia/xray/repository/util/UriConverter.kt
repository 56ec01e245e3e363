/*
 * Stores a non-null Uri as its string form and parses it back with Uri.parse.
 */
package com.torvelia.xray.repository.util

import android.net.Uri

import androidx.room.TypeConverter

class UriConverter {
    @TypeConverter
    fun fromUriToString(uri: Uri): String = uri.toString()

    @TypeConverter
    fun fromStringToUri(uriString: String): Uri = Uri.parse(uriString)
}
