/*
 * Converts inspections and each answer kind (photo, text, select, date) between model objects and
 * storage entities, field by field with no checks, so each pair of functions forms a round trip.
 * Writers call the to-Db functions before storing and the reverse ones on rows they read;
 * InspectionRepositoryImpl uses them for inspections and photo answers.
 */
package com.torvelia.xray.repository

import com.torvelia.xray.model.DateAnswer
import com.torvelia.xray.model.Inspection
import com.torvelia.xray.model.PhotoAnswer
import com.torvelia.xray.model.SelectAnswer
import com.torvelia.xray.model.TextAnswer

/**
 * The model's name is stored in the entity's title field and toInspection maps it back, so
 * renaming either side means changing both functions.
 */
fun Inspection.toDbInspection() = DbInspection(
    id = id,
    createdAtMillis = createdAtMillis,
    state = state,
    formId = formId,
    cancelReasonId = cancelReasonId,
    title = name,
    branchId = branchId,
    dueByMillis = dueByMillis,
    customFields = customFields
) 

fun DbInspection.toInspection() = Inspection(
    id = id,
    createdAtMillis = createdAtMillis,
    state = state,
    formId = formId,
    cancelReasonId = cancelReasonId,
    name = title,
    branchId = branchId,
    dueByMillis = dueByMillis,
    customFields = customFields
) 


/**
 * Despite the file-based names, this pair converts between PhotoAnswer and DbPhotoAnswer, carrying
 * localPath, fileId and url across unchanged.
 */
fun PhotoAnswer.toDbFileAnswer() = DbPhotoAnswer(
        questionId = questionId,
        inspectionId = inspectionId,
        name = name,
        localPath = localPath,
        fileId = fileId,
        url = url
)

fun DbPhotoAnswer.toFileAnswer() = PhotoAnswer(
        questionId = questionId,
        inspectionId = inspectionId,
        name = name,
        localPath = localPath,
        fileId = fileId,
        url = url
)

fun DbTextAnswer.toTextAnswer() = TextAnswer(
        questionId = questionId,
        inspectionId = inspectionId,
        answer = answer
)

fun TextAnswer.toDbTextAnswer() = DbTextAnswer(
        questionId = questionId,
        inspectionId = inspectionId,
        answer = answer
)

fun SelectAnswer.toDbSelectAnswer() = DbSelectAnswer(
        questionId = questionId,
        inspectionId = inspectionId,
        selectedOptions = selectedOptions
)

fun DbSelectAnswer.toSelectAnswer() = SelectAnswer(
        questionId = questionId,
        inspectionId = inspectionId,
        selectedOptions = selectedOptions
)

fun DbDateAnswer.toDateAnswer() = DateAnswer(
        questionId = questionId,
        inspectionId = inspectionId,
        dateMillis = dateMillis
)

fun DateAnswer.toDbDateAnswer() = DbDateAnswer(
        questionId = questionId,
        inspectionId = inspectionId,
        dateMillis = dateMillis
)
