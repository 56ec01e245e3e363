/*
 * Room row for a cancel reason, unique by id within cancelReasons.
 */
package com.torvelia.xray.repository

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "cancelReasons")
data class DbCancelReason(

    @PrimaryKey
    val id: String,
    val name: String
)
