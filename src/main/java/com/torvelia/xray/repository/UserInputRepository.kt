/*
 * Declares storage for text and photo answers, each grouped under a parent id. Writes return
 * Completable and reads return Observable lists. Photos can be added from downloaded bytes or from
 * a local Uri, and photo rows are addressed by local path for deletion and for remote-detail
 * updates.
 */
package com.torvelia.xray.repository

import android.net.Uri
import com.torvelia.xray.model.UserPhotoAnswer
import com.torvelia.xray.model.UserTextAnswer
import io.reactivex.Completable
import io.reactivex.Observable

interface UserInputRepository {
    fun insertTextAnswer(answer: UserTextAnswer): Completable

    fun insertTextAnswers(answers: List<UserTextAnswer>): Completable

    fun getTextAnswersByParentId(parentId: String): Observable<List<UserTextAnswer>>

    fun getTextAnswersByParentIds(parentIds: List<String>): Observable<List<UserTextAnswer>>

    fun insertPhotoAnswer(answer: UserPhotoAnswer): Completable

    fun insertPhotoAnswers(answers: List<UserPhotoAnswer>): Completable

    fun deletePhotoAnswerByLocalPath(path: String): Completable

    fun insertRemotePhotoAnswer(answer: UserPhotoAnswer, bytes: ByteArray): Completable

    fun insertLocalPhotoAnswer(photoAnswer: UserPhotoAnswer, uri: Uri): Completable

    fun getPhotoAnswersByParentId(parentId: String): Observable<List<UserPhotoAnswer>>

    fun getPhotoAnswersByParentIds(parentIds: List<String>): Observable<List<UserPhotoAnswer>>

    fun getPhotoAnswers(): Observable<List<UserPhotoAnswer>>

    /**
     * Takes the local path as the key and attaches the given remote file id and url.
     */
    fun updateLocalPhotoAnswerRemoteDetails(localPath: String, fileId: String, url: String): Completable
}
