/*
 * Reactive contract for the backend. Queries return Single, and state-changing commands return
 * Completable. It covers the two-step phone login, loading reference data and work items, question
 * forms and answers, device token registration, and file upload and download.
 */
package com.torvelia.xray.api

import com.torvelia.xray.model.Branch
import com.torvelia.xray.model.CancelReason
import com.torvelia.xray.model.Inspection
import com.torvelia.xray.model.InspectionAnswer
import com.torvelia.xray.model.Recheck
import com.torvelia.xray.model.Task
import com.torvelia.xray.model.User
import com.torvelia.xray.model.UserPhotoAnswer
import com.torvelia.xray.model.UserTextAnswer

import io.reactivex.Completable
import io.reactivex.Single

interface Api {

    /**
     * Login
     */
    fun initLogin(phone: String): Single<String>

    /**
     * Second login step: it takes the same phone together with the SMS code and a sign value, and
     * yields a String.
     */
    fun completeLogin(phone: String, smsCode: String, sign: String): Single<String>


    /**
     * Data
     */
    fun getProfile(): Single<User>

    fun getUsers(): Single<List<User>>

    fun getBranches(): Single<List<Branch>>

    fun getCancelReasons(): Single<List<CancelReason>>

    fun getInspections(): Single<List<Inspection>>

    fun getInspection(id: String): Single<Inspection>

    /**
     * Tasks and the inspector photos arrive together in one response, as a
     * TasksWithInspectorPhotos.
     */
    fun getTasks(): Single<TasksWithInspectorPhotos>

    /**
     * Each element groups rechecks with their tasks and the photo and text answers given for them.
     */
    fun getRechecksWithTasks(): Single<List<RechecksWithTasks>>


    /**
     * Inspection task
     */
    fun getQuestionFormByInspectionId(id: String): Single<QuestionForm>

    fun getQuestionAnswersByInspectionId(inspectionId: String): Single<List<InspectionAnswer>>


    /**
     * Other
     */
    fun registerDeviceToken(token: String): Completable


    /**
     * Commands
     */
    fun startInspection(id: String): Completable

    fun startTask(id: String): Completable

    fun startRecheck(id: String): Completable

    fun finishInspection(id: String): Completable

    fun finishTask(id: String): Completable

    /**
     * Cancelling requires a cancel reason id alongside the inspection id; cancelTask below has the
     * same shape.
     */
    fun cancelInspection(id: String, cancelReasonId: String): Completable

    fun cancelTask(id: String, cancelReasonId: String): Completable

    fun acceptRecheck(id: String): Completable

    fun declineRecheck(id: String): Completable

    /**
     * selectedAnswers and photoFileIds may be empty lists; a null comment is sent as an empty one.
     */
    fun postInspectionQuestionAnswers(
        inspectionId: String,
        questionId: String,
        selectedAnswers: List<String>,
        photoFileIds: List<String>,
        comment: String?
    ): Completable

    /**
     * Recheck and task answers carry an optional comment and a list of uploaded photo file ids.
     */
    fun postRecheckAnswers(
        recheckId: String, comment: String?, photoFileIds: List<String>
    ): Completable

    fun postTaskAnswers(
        taskId: String, comment: String?, photoFileIds: List<String>
    ): Completable

    /**
     * Uploads the file at a local path and yields the server's record of it: id, creation time and
     * URL.
     */
    fun uploadFile(localPath: String): Single<RemoteFile>

    /**
     * Yields the file content as raw bytes.
     */
    fun downloadFile(url: String): Single<ByteArray>


    /**
     * Data classes
     */
    data class TasksWithInspectorPhotos(
        val tasks: List<Task>,
        val inspectorPhotos: List<UserPhotoAnswer>
    )

    /**
     * Bundles rechecks with their tasks and the photo and text answers.
     */
    data class RechecksWithTasks(
        val rechecks: List<Recheck>,
        val tasks: List<Task>,
        val photoAnswers: List<UserPhotoAnswer>,
        val textAnswers: List<UserTextAnswer>
    )

}
