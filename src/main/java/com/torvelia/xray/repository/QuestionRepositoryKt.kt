/*
 * Maps sections, questions and answer options between model objects and Room entities, field by
 * field.
 */
package com.torvelia.xray.repository

import com.torvelia.xray.model.AnswerOption
import com.torvelia.xray.model.Question
import com.torvelia.xray.model.Section

/**
 * The entity has no inspection id, since sections link to inspections through a separate table, so
 * the caller supplies it; toDbSection drops it again.
 */
fun DbSection.toSection(inspectionId: String): Section = Section(
        id = this.id,
        name = this.name,
        position = this.position,
        inspectionId = inspectionId
) 

fun Section.toDbSection() = DbSection(
        id = this.id,
        name = this.name,
        position = this.position
) 

/**
 * requiresPhoto on the model is stored as requiresFile on the entity; toQuestion reverses this.
 */
fun Question.toDbQuestion() = DbQuestion(
        id = this.id,
        name = this.name,
        hint = this.hint,
        hintTitle = this.hintTitle,
        hintImageUrls = this.hintImageUrls,
        sectionId = this.sectionId,
        requiresFile = this.requiresPhoto,
        requiresComment = this.requiresComment,
        isMultiSelect = this.isMultiSelect
) 

fun DbQuestion.toQuestion() = Question(
        id = this.id,
        name = this.name,
        hint = this.hint,
        hintTitle = this.hintTitle,
        hintImageUrls = this.hintImageUrls,
        sectionId = this.sectionId,
        requiresPhoto = this.requiresFile,
        requiresComment = this.requiresComment,
        isMultiSelect = this.isMultiSelect
) 

/**
 * taskTitle on the model is stored as taskName on the entity; the other fields keep their names.
 */
fun AnswerOption.toDbAnswerOption() = DbAnswerOption(
        id = this.id,
        name = this.name,
        questionId = this.questionId,
        requiresTask = this.requiresTask,
        taskName = this.taskTitle,
        taskBody = this.taskBody
) 

fun DbAnswerOption.toAnswerOption() = AnswerOption(
        id = this.id,
        name = this.name,
        questionId = this.questionId,
        requiresTask = this.requiresTask,
        taskTitle = this.taskName,
        taskBody = this.taskBody
)
