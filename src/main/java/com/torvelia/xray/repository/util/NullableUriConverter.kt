/*
 * Stores an optional Uri as text, writing null as an empty string; reading an empty string gives
 * null again.
 */
package com.torvelia.xray.repository.util

import android.net.Uri

import androidx.room.TypeConverter

class NullableUriConverter {
        @TypeConverter
        fun fromUriToString(uri: Uri?): String {
            return (uri?.toString()) ?: ""
        }

        @TypeConverter
        fun fromStringToUri(uriString: String): Uri? {
        return if (uriString.isNotEmpty()) Uri.parse(uriString) else null
    }
}
