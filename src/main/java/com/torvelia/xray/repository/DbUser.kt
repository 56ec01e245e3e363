package com.torvelia.xray.repository

import android.net.Uri

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.torvelia.xray.model.User

@Entity(
        tableName = "user"
)
/**
 * Stored in the user table; photo and branchId may be null, and every other field is required.
 */
class DbUser(
        @PrimaryKey val id: String,
        @ColumnInfo(name = "name") val name: String,
        @ColumnInfo(name = "surname") val surname: String,
        @ColumnInfo(name = "role") val role: User.Role,
        @ColumnInfo(name = "photo") val photo: Uri?,
        @ColumnInfo(name = "phone") val phone: String,
        @ColumnInfo(name = "branch_id") val branchId: String?
)
