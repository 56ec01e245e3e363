/*
 * For one photo answer, downloads the remote file at its url and stores it through the user input
 * repository, with errors turned into completion.
 */
package com.torvelia.xray.sync.redux

import com.torvelia.xray.model.UserPhotoAnswer

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

class PhotoAnswerUpload(private val owner: UserAnswersSyncCompletable) :
    Function<UserPhotoAnswer, CompletableSource> {
    override fun apply(photoFile: UserPhotoAnswer): CompletableSource {
        // url must be non-null here; download and insert errors are swallowed by
        // SyncCompleteOnError, so one failed photo does not fail the other photos in the sync.
        return owner.actor.api.downloadFile(photoFile.url!!)
            .flatMapCompletable { owner.actor.userInputRepository.insertRemotePhotoAnswer(photoFile, it) }
            .onErrorResumeNext(SyncCompleteOnError)
    }

}
