/*
 * Maps answers between domain models and Db rows field by field, so each pair of functions
 * round-trips the same values.
 */
package com.torvelia.xray.repository

import com.torvelia.xray.model.UserPhotoAnswer
import com.torvelia.xray.model.UserTextAnswer

fun UserPhotoAnswer.toDbUserPhotoAnswer() =
    DbUserPhotoAnswer(
        parentId = parentId,
        fileId = fileId,
        localPath = localPath,
        url = url
    )

fun DbUserPhotoAnswer.toPhotoAnswer() =
    UserPhotoAnswer(
        parentId = parentId,
        fileId = fileId,
        localPath = localPath,
        url = url
    )

/**
 * Text answers carry only parentId and comment, and a field added to either class must be copied
 * in both directions.
 */
fun UserTextAnswer.toDbUserTextAnswer() =
    DbUserTextAnswer(
        parentId = parentId,
        comment = comment
    )

fun DbUserTextAnswer.toTextAnswer() =
    UserTextAnswer(
        parentId = parentId,
        comment = comment
    )
