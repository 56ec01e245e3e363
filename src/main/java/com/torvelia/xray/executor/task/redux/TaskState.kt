/*
 * Immutable snapshot of a task screen's state: the loaded task and branch, the executor's comment,
 * both photo lists, request progress and form errors, all null, empty or idle by default.
 */
package com.torvelia.xray.executor.task.redux

import com.torvelia.xray.arch.RequestState
import com.torvelia.xray.model.AnswerError
import com.torvelia.xray.model.Branch
import com.torvelia.xray.model.Task
import com.torvelia.xray.model.UserPhotoAnswer

data class TaskState(
    val task: Task? = null,
    val branch: Branch? = null,
    val executorComment: String? = null,
    val inspectorPhotos: List<UserPhotoAnswer> = listOf(),
    val executorPhotos: List<UserPhotoAnswer> = listOf(),
    val requestState: RequestState = RequestState.Idle,
    val formErrors: List<AnswerError> = listOf()
)
