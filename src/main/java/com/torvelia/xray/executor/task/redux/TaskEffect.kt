/*
 * Effects are the results the task actor produces for TaskReducer to fold into TaskState. Loaded
 * fills in the task data, and the validation and per-answer effects update the form's error list.
 * ShowedForm carries no data.
 */
package com.torvelia.xray.executor.task.redux

import com.torvelia.xray.model.AnswerError
import com.torvelia.xray.model.Branch
import com.torvelia.xray.model.Task
import com.torvelia.xray.model.UserPhotoAnswer

sealed class TaskEffect {

    data class Loaded(
        val task: Task,
        val branch: Branch,
        val inspectorPhotos: List<UserPhotoAnswer>,
        val executorPhotos: List<UserPhotoAnswer>,
        val executorComment: String,
    ) : TaskEffect()

    /**
     * When valid is true, the news publisher passes executorAnswersParentId to the upload sync.
     */
    data class ValidatedCompletionForm(
        val valid: Boolean,
        val errors: List<AnswerError>,
        val executorAnswersParentId: String,
    ) : TaskEffect()

    data class SetPhotoAnswer(
        val answerError: AnswerError?
    ) : TaskEffect()

    data class SetCommentAnswer(
        val answerError: AnswerError?
    ) : TaskEffect()

    object ShowedForm : TaskEffect()
}
