/*
 * Stores answers by converting domain answers to Db rows on write and back on read, handing all
 * persistence to the injected DAO. Photo inserts first place the image in app storage: bytes are
 * written through createPhotoFile and Uris are moved with FileUtils. Only after that step succeeds
 * is a row inserted whose localPath points at the file, so a failed file step leaves no row. Reads
 * map each DAO emission, so every list the DAO emits reaches subscribers already converted.
 */
package com.torvelia.xray.repository

import android.content.Context
import android.net.Uri
import com.torvelia.xray.model.UserPhotoAnswer
import com.torvelia.xray.model.UserTextAnswer
import com.torvelia.xray.util.FileUtils
import com.torvelia.xray.util.LogHelper
import com.torvelia.xray.util.createPhotoFile
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File
import javax.inject.Inject

class UserInputRepositoryImpl @Inject constructor(
    private val context: Context,
    private val dao: UserInputDao
) : UserInputRepository {

    override fun insertPhotoAnswers(answers: List<UserPhotoAnswer>): Completable {
        return dao.insertPhotoAnswers(answers.map(UserPhotoAnswer::toDbUserPhotoAnswer))
    }

    override fun insertPhotoAnswer(answer: UserPhotoAnswer): Completable {
        return dao.insertPhotoAnswer(answer.toDbUserPhotoAnswer())
    }

    // Store remote answers locally associated locally with file id of downloaded images.
    override fun insertRemotePhotoAnswer(answer: UserPhotoAnswer, bytes: ByteArray): Completable {
        // The value emitted by createPhotoFile becomes localPath, while fileId and url stay as
        // received.
        return createPhotoFile(context, bytes)
            .flatMapCompletable { file ->
                dao.insertPhotoAnswer(
                    answer.copy(
                        localPath = file
                    ).toDbUserPhotoAnswer()
                )
            }
    }

    override fun insertLocalPhotoAnswer(photoAnswer: UserPhotoAnswer, uri: Uri): Completable {
        return movePhotoToInternalDir(uri)
            .flatMapCompletable { newUri ->
                LogHelper.d("UserInputRepositoryImpl", "insertLocalPhotoAnswer ${newUri.path}")
                // The moved file's path fills both fileId and localPath, so a locally added photo
                // has a file id before any remote one is set; an error from the move skips this
                // insert and fails the Completable.
                dao.insertPhotoAnswer(
                    photoAnswer.copy(
                        fileId = newUri.path, localPath = newUri.path
                    ).toDbUserPhotoAnswer()
                )
            }
    }

    /** Moves the photo file into the app's internal directory. */
    private fun movePhotoToInternalDir(uri: Uri): Single<File> {
        // firstOrError keeps only the first emission and turns an empty stream into an error, so
        // each call inserts at most one file.
        return FileUtils.moveFileToInternalDir(uri, true, context)
            .firstOrError()
            .map { it.file }
    }

    private fun removePhotoFromInternalDir(uri: Uri): Single<Boolean> {
        return Single.fromCallable { FileUtils.removeFile(uri) }
    }

    override fun insertTextAnswer(answer: UserTextAnswer): Completable {
        return dao.insertTextAnswer(answer.toDbUserTextAnswer())
    }

    override fun insertTextAnswers(answers: List<UserTextAnswer>): Completable {
        return dao.insertTextAnswers(answers.map(UserTextAnswer::toDbUserTextAnswer))
    }

    override fun getTextAnswersByParentId(parentId: String): Observable<List<UserTextAnswer>> {
        // Each emitted list of rows is converted element by element, and an empty list stays
        // empty.
        return dao.getTextAnswersByParentId(parentId)
            .map { answers -> answers.map { it.toTextAnswer() } }
    }

    override fun getTextAnswersByParentIds(parentIds: List<String>): Observable<List<UserTextAnswer>> {
        return dao.getTextAnswersByParentIds(parentIds)
            .map { answers -> answers.map { it.toTextAnswer() } }
    }

    override fun deletePhotoAnswerByLocalPath(path: String): Completable {
        return dao.deletePhotoAnswersByLocalPath(path)
    }

    override fun getPhotoAnswersByParentId(parentId: String): Observable<List<UserPhotoAnswer>> {
        return dao.getPhotoAnswersByParentId(parentId)
            .map { answers -> answers.map { it.toPhotoAnswer() } }
    }

    override fun getPhotoAnswersByParentIds(parentIds: List<String>): Observable<List<UserPhotoAnswer>> {
        return dao.getPhotoAnswersByParentIds(parentIds)
            .map { answers -> answers.map { it.toPhotoAnswer() } }
    }

    override fun getPhotoAnswers(): Observable<List<UserPhotoAnswer>> {
        return dao.getPhotoAnswers()
            .map { answers -> answers.map { it.toPhotoAnswer() } }
    }

    /**
     * Passes localPath, fileId and url straight to the DAO's file-id update with no conversion.
     */
    override fun updateLocalPhotoAnswerRemoteDetails(localPath: String, fileId: String, url: String): Completable {
        return dao.updateLocalPhotoAnswerFileId(localPath, fileId, url)
    }
}
