/*
 * Room access to two answer tables, photo answers and text answers, keyed to a parent through the
 * question_id column. Photo rows are found by parent or by local_path. A path-based update fills
 * in file_id and uri, and a path-based delete removes them. Text answers always replace rows on
 * conflict, while photo answers replace or ignore depending on whether one row or a list is
 * inserted.
 */
package com.torvelia.xray.repository

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Observable

@Dao
interface UserInputDao {

    @Query("select * from user_photo_answer")
    fun getPhotoAnswers(): Observable<List<DbUserPhotoAnswer>>

    /**
     * parentId is matched against the question_id column.
     */
    @Query("select * from user_photo_answer where question_id = :parentId")
    fun getPhotoAnswersByParentId(parentId: String): Observable<List<DbUserPhotoAnswer>>

    @Query("select * from user_photo_answer where question_id in (:parentIds)")
    fun getPhotoAnswersByParentIds(parentIds: List<String>): Observable<List<DbUserPhotoAnswer>>

    /**
     * Updates every row with this local path; the url parameter is written to the uri column.
     */
    @Query("update user_photo_answer set file_id = :fileId, uri = :url where local_path = :localPath")
    fun updateLocalPhotoAnswerFileId(localPath: String, fileId: String, url: String): Completable

    /**
     * A photo stored again under the same parent and file id replaces the earlier row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPhotoAnswer(photoAnswer: DbUserPhotoAnswer): Completable

    /**
     * Unlike insertPhotoAnswer, a clashing row is kept and the incoming one dropped, so a bulk
     * insert never overwrites stored photos.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertPhotoAnswers(photoAnswers: List<DbUserPhotoAnswer>): Completable

    /**
     * Removes every photo row sharing this local path, not just one.
     */
    @Query("delete from user_photo_answer where local_path = :localPath")
    fun deletePhotoAnswersByLocalPath(localPath: String): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTextAnswer(answer: DbUserTextAnswer): Completable

    /**
     * Rows that clash with existing text answers replace them, the same as the single insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTextAnswers(answers: List<DbUserTextAnswer>): Completable

    @Query("select * from user_text_answer where question_id = :parentId")
    fun getTextAnswersByParentId(parentId: String): Observable<List<DbUserTextAnswer>>

    @Query("select * from user_text_answer where question_id in (:parentIds)")
    fun getTextAnswersByParentIds(parentIds: List<String>): Observable<List<DbUserTextAnswer>>
}
