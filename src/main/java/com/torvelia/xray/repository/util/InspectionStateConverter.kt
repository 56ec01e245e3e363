/*
 * Stores Inspection.State as its ordinal, so saved rows depend on constant order; out-of-range
 * numbers throw on reading.
 */
package com.torvelia.xray.repository.util

import androidx.room.TypeConverter

import com.torvelia.xray.model.Inspection

class InspectionStateConverter {
    @TypeConverter
    fun fromInspectionState(state: Inspection.State): Int = state.ordinal

    @TypeConverter
    fun toInspectionState(ordinal: Int): Inspection.State = Inspection.State.values()[ordinal]
}
