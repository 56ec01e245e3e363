/*
 * Stores Task.State as its ordinal, so saved rows depend on constant order; out-of-range numbers
 * throw on reading.
 */
package com.torvelia.xray.repository.util

import androidx.room.TypeConverter

import com.torvelia.xray.model.Task

class TaskStateConverter {

    @TypeConverter
    fun fromStateToInt(state: Task.State): Int = state.ordinal

    @TypeConverter
    fun fromIntToState(ordinal: Int): Task.State = Task.State.values()[ordinal]


}
