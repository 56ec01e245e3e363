/*
 * Maps each LogEventState to a fixed number written out case by case, so reordering the enum's
 * constants does not change stored values.
 */
package com.torvelia.xray.repository.util

import androidx.room.TypeConverter

import com.torvelia.xray.api.data.LogEventState

class LogEventStateConverter {
    @TypeConverter
    fun fromLogEventState(eventState: LogEventState): Int? {
        return when (eventState) {
            LogEventState.NEW -> 0
            LogEventState.SENDING -> 1
            LogEventState.SENT -> 2
        }
    }

    @TypeConverter
    fun toLogEventState(state: Int?): LogEventState? {
        // A null or unknown column value, such as 3, reads back as null instead of throwing.
        return when (state) {
            0 -> LogEventState.NEW
            1 -> LogEventState.SENDING
            2 -> LogEventState.SENT
            else -> null
        }
    }
}
