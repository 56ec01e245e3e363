/*
 * Folds each effect into a new RecheckState. Loaded replaces the data and the rejection draft,
 * validation replaces the form error list, photo and comment updates add or remove one error, and
 * accept and decline leave the state as it was.
 */
package com.torvelia.xray.recheck.redux

import com.torvelia.xray.model.AnswerError

class RecheckReducer : (RecheckState, RecheckEffect) -> RecheckState {
    override fun invoke(state: RecheckState, effect: RecheckEffect): RecheckState =
        when (effect) {
            is RecheckEffect.Loaded -> state.copy(
                rechecks = effect.rechecks,
                tasks = effect.tasks,
                branch = effect.branch,
                executor = effect.executor,
                commentsByParentId = effect.commentsByParentId,
                photosByParentId = effect.photosByParentId,
                newInspectorRejectionComment = effect.newRejectionComment,
                newInspectorRejectionPhotos = effect.newRejectionPhotos
            )
            is RecheckEffect.ValidatedRejectionInput -> state.copy(
                formErrors = effect.errors
            )
            is RecheckEffect.DeclinedRecheck -> state
            is RecheckEffect.AcceptedRecheck -> state
            is RecheckEffect.SetPhoto -> {
                val validatedFormErrors = state.formErrors
                if (effect.answerError == null) { // valid
                    // A null answerError means the photo is acceptable; list minus removes only
                    // the first PhotoMissing.
                    state.copy(formErrors = validatedFormErrors - AnswerError.PhotoMissing)
                } else { // invalid
                    // distinct stops a second PhotoMissing, so [PhotoMissing] plus PhotoMissing
                    // stays [PhotoMissing]; it also merges any other repeated errors.
                    state.copy(formErrors = (validatedFormErrors + AnswerError.PhotoMissing).distinct())
                }
            }
            is RecheckEffect.SetComment -> {
                val validatedFormErrors = state.formErrors
                if (effect.answerError == null) { // valid
                    // Same rule as for photos, applied to CommentMissing.
                    state.copy(formErrors = validatedFormErrors - AnswerError.CommentMissing)
                } else { // invalid
                    state.copy(formErrors = (validatedFormErrors + AnswerError.CommentMissing).distinct())
                }
            }
        }
}
