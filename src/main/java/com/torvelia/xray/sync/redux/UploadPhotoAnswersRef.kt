/*
 * Exposes the actor's photo upload as a plain Kotlin function so it can be passed as a function
 * reference.
 */
package com.torvelia.xray.sync.redux

import com.torvelia.xray.model.UserPhotoAnswer

import io.reactivex.Completable

class UploadPhotoAnswersRef(private val actor: SyncActor) : (List<UserPhotoAnswer>) -> Completable {
    override fun invoke(photoAnswers: List<UserPhotoAnswer>): Completable =
        actor.uploadPhotoAnswersIfNecessary(photoAnswers)
}
