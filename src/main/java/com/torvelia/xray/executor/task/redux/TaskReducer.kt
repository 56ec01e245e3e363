/*
 * Folds each effect into a copy of TaskState, changing either the loaded task data or the
 * formErrors list and nothing else.
 */
package com.torvelia.xray.executor.task.redux

import com.torvelia.xray.model.AnswerError

class TaskReducer : (TaskState, TaskEffect) -> TaskState {
    override fun invoke(state: TaskState, effect: TaskEffect): TaskState {
        return when (effect) {
            is TaskEffect.Loaded -> state.copy(
                task = effect.task,
                branch = effect.branch,
                executorComment = effect.executorComment,
                inspectorPhotos = effect.inspectorPhotos,
                executorPhotos = effect.executorPhotos
            )
            is TaskEffect.ValidatedCompletionForm -> {
                // Validation replaces the whole list, so errors added earlier by SetPhotoAnswer or
                // SetCommentAnswer are dropped unless validation reports them again.
                state.copy(
                    formErrors = effect.errors,
                )
            }
            is TaskEffect.SetPhotoAnswer -> {
                // Example: formErrors of [CommentMissing, PhotoMissing] with a null answerError
                // becomes [CommentMissing].
                state.copy(
                    formErrors = effect.answerError?.let {
                        // The error's own value is ignored: any non-null error adds PhotoMissing,
                        // once, so a later - (which removes one occurrence) clears it.
                        (state.formErrors + AnswerError.PhotoMissing).distinct()
                    } ?: (state.formErrors - AnswerError.PhotoMissing)
                )
            }
            is TaskEffect.SetCommentAnswer -> {
                // Follows the same rule as photos but touches only CommentMissing, leaving any
                // other error as it is.
                state.copy(
                    formErrors = effect.answerError?.let {
                        (state.formErrors + AnswerError.CommentMissing).distinct()
                    } ?: (state.formErrors - AnswerError.CommentMissing)
                )
            }
            // State is left as it is, because showing the form is signalled by the news publisher
            // on the ShowForm action rather than through state.
            TaskEffect.ShowedForm -> {
                state
            }
        }
    }
}
