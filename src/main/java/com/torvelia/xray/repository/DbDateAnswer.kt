package com.torvelia.xray.repository

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.ForeignKey.CASCADE
import androidx.room.Index

/**
 * Holds one answer per question per inspection, and removing either parent deletes it. Only
 * inspectionId gets an index, since questionId already leads the primary key.
 */
@Entity(
    tableName = "answers",
    primaryKeys = ["questionId", "inspectionId"],
    foreignKeys = [
        ForeignKey(
            entity = DbInspection::class,
            parentColumns = ["id"],
            childColumns = ["inspectionId"],
            onDelete = CASCADE
        ),
        ForeignKey(
            entity = DbQuestion::class,
            parentColumns = ["id"],
            childColumns = ["questionId"],
            onDelete = CASCADE
        )
    ],
    indices = [Index("inspectionId")]
)
data class DbDateAnswer(val questionId: String, val inspectionId: String, val dateMillis: Long)
