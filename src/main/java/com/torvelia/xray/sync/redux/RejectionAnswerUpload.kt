/*
 * Posts a rejection to the API: the recheck id from the owner, the text of the given comment and
 * the file ids of the photo answers.
 */
package com.torvelia.xray.sync.redux

import com.torvelia.xray.model.UserPhotoAnswer
import com.torvelia.xray.model.UserTextAnswer
import com.torvelia.xray.util.LogHelper

import io.reactivex.Completable
import io.reactivex.functions.Function

class RejectionAnswerUpload(
    private val owner: UploadRejectionAnswersMapper,
    private val comment: UserTextAnswer
) :
    Function<List<UserPhotoAnswer>, Completable> {
    override fun apply(photoAnswers: List<UserPhotoAnswer>): Completable {
        // The file ids are logged at debug level before the request is built; an empty photo list
        // still posts the comment with an empty id list.
        return owner.actor.api.postRecheckAnswers(
            owner.originalRecheckId,
            comment.comment,
            photoAnswers.map { it.fileId }
                .also { LogHelper.d("DEB", it.joinToString()) }
        )
    }
}
