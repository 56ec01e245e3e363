/*
 * Uploads the local photo answers, then reads the photo answers stored under newResourceRecheckId
 * and submits them with the text answer through RejectionAnswerUpload.
 */
package com.torvelia.xray.sync.redux

import com.torvelia.xray.model.UserPhotoAnswer
import com.torvelia.xray.model.UserTextAnswer

import io.reactivex.Completable
import io.reactivex.functions.Function

class UploadRejectionAnswersMapper(
    val actor: SyncActor,
    private val newResourceRecheckId: String,
    val originalRecheckId: String,
) : Function<Pair<UserTextAnswer, List<UserPhotoAnswer>>, Completable> {
    override fun apply(pair: Pair<UserTextAnswer, List<UserPhotoAnswer>>): Completable {
        val (textAnswer, photoAnswers) = pair
        // andThen starts the lookup only after the uploads finish; take(1) keeps just the first
        // emission, so the chain can complete.
        return actor.uploadLocalFiles(photoAnswers).andThen(actor.userInputRepository.getPhotoAnswersByParentId(newResourceRecheckId).take(1).flatMapCompletable(RejectionAnswerUpload(this, textAnswer)))
    }
}
