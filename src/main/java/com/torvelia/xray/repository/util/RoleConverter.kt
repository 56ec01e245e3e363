/*
 * Stores User.Role as its ordinal; a stored number outside the enum's range throws on reading.
 */
package com.torvelia.xray.repository.util

import androidx.room.TypeConverter

import com.torvelia.xray.model.User

class RoleConverter {

    @TypeConverter
    fun fromRoleToInt(role: User.Role): Int = role.ordinal

    @TypeConverter
    fun fromIntToRole(ordinal: Int): User.Role = User.Role.values()[ordinal]

}
