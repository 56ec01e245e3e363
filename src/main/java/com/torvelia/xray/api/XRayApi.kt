/*
 * Declares the Retrofit HTTP interface to the backend and the Gson-mapped request and response
 * classes it exchanges. Reads come back as RxJava Single values and state changes as Completable
 * values, which fail with an HTTP error when the server answers with a non-2xx status. Login takes
 * two calls: the sign returned for a phone number is sent back with the SMS code to obtain a
 * token. Inspections, tasks and rechecks are each listed, started, given answers, then finished,
 * cancelled, accepted or rejected by id. Photos are uploaded first, and the returned file id is
 * then referenced through upload_ids in the answer bodies.
 */
package com.torvelia.xray.api

import com.google.gson.annotations.SerializedName
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Url

/**
 * Paths without a leading slash are resolved relative to the base URL of the Retrofit instance
 * that creates this interface, so "users/" and "users/me" share its prefix.
 */
interface XRayApi {
    /**
     * Step one of login. Each text field goes as its own multipart part, so the caller wraps the
     * phone in a RequestBody. The sign in the response is needed for completeLogin.
     */
    @Multipart
    @POST("tokens/request_code")
    fun initLogin(@Part("phone") phone: RequestBody): Single<InitLoginResponse>

    /**
     * Step two of login. It must receive the same phone, the SMS code and the sign returned by
     * initLogin for that phone. The token in the response is the credential this call yields.
     */
    @Multipart
    @POST("tokens/create")
    fun completeLogin(
        @Part("phone") phone: RequestBody,
        @Part("code") smsCode: RequestBody,
        @Part("sign") sign: RequestBody
    ): Single<CompleteLoginResponse>

    @GET("branches")
    fun getBranches(): Single<List<BranchResponse>>

    /**
     * The kind filter is fixed in the path, so this returns only cancel reasons. Their ids are
     * what cancelInspection and cancelTask expect as cancel_reason_id.
     */
    @GET("dir_items?kind=cancel_reason")
    fun getCancelReasons(): Single<List<CancelReasonsResponse>>

    @GET("users/me")
    fun getProfile(): Single<UserResponse>

    @GET("users/")
    fun getUsers(): Single<List<UserResponse>>

    /**
     * Sends the raw request body rather than a multipart form. The id of the returned model is the
     * value later placed in the upload_ids lists of answer, task and recheck bodies.
     */
    @POST("uploads")
    fun uploadFile(@Body file: RequestBody): Single<FileUploadResponse>

    @GET("flow/inspections")
    fun getInspections(): Single<List<InspectionResponse>>

    @GET("flow/inspections/{id}")
    fun getInspectionById(@Path("id") id: String): Single<InspectionResponse>

    @GET("flow/inspections/{id}/form")
    fun getFormByInspectionId(@Path("id") id: String): Single<FormResponse>

    @GET("flow/inspections/{id}/answers/")
    fun getAnswersByInspectionId(
        @Path("id") id: String
    ): Single<List<AnswersResponse>>

    /**
     * The body carries one question_id, so each call submits the chosen variants, uploads and
     * comment for a single question of the inspection.
     */
    @Headers("Content-Type: application/json")
    @POST("flow/inspections/{id}/answers")
    fun postQuestionAnswersByInspectionId(
        @Path("id") id: String,
        @Body body: PostInspectionAnswersBody
    ): Completable

    @PATCH("flow/inspections/{id}/start")
    fun startInspection(@Path("id") id: String): Completable

    /**
     * The reason goes as a multipart part named cancel_reason_id, using an id from
     * getCancelReasons wrapped in a RequestBody.
     */
    @Multipart
    @PATCH("flow/inspections/{id}/cancel")
    fun cancelInspection(
        @Path("id") id: String,
        @Part("cancel_reason_id") cancelReasonId: RequestBody
    ): Completable

    @PATCH("flow/inspections/{id}/finish")
    fun finishInspection(@Path("id") id: String): Completable

    @GET("flow/tasks/")
    fun getTasks(): Single<List<TaskResponse>>

    /**
     * Task answers are sent as a PATCH on the task resource itself, unlike inspection answers,
     * which go to a separate answers path.
     */
    @Headers("Content-Type: application/json")
    @PATCH("flow/tasks/{id}")
    fun postTaskAnswers(
        @Path("id") id: String,
        @Body body: PostTaskAnswersBody
    ): Completable

    @PATCH("flow/tasks/{id}/start")
    fun startTask(@Path("id") id: String): Completable

    @Multipart
    @PATCH("flow/tasks/{id}/cancel")
    fun cancelTask(
        @Path("id") id: String,
        @Part("cancel_reason_id") cancelReasonId: RequestBody
    ): Completable

    @PATCH("flow/tasks/{id}/finish")
    fun finishTask(@Path("id") id: String): Completable

    @GET("flow/rechecks")
    fun getRechecks(): Single<List<RecheckResponse>>

    @PATCH("flow/rechecks/{id}/start")
    fun startRecheck(@Path("id") id: String): Completable

    @Headers("Content-Type: application/json")
    @PATCH("flow/rechecks/{id}")
    fun postRecheckReview(
        @Path("id") id: String,
        @Body review: RecheckReview
    ): Completable

    /**
     * Accepting a recheck is the finish endpoint, while rejecting uses its own reject path.
     */
    @PATCH("flow/rechecks/{id}/finish")
    fun acceptRecheck(@Path("id") id: String): Completable

    @PATCH("flow/rechecks/{id}/reject")
    fun rejectRecheck(@Path("id") id: String): Completable

    /**
     * The history returns rechecks and tasks as two separate lists rather than one merged
     * timeline.
     */
    @GET("flow/rechecks/{id}/history")
    fun getRecheckHistory(
        @Path("id") recheckId: String
    ): Single<RecheckHistoryResponse>

    @GET
    fun downloadFile(@Url path: String): Single<ResponseBody>

    /**
     * The kind field defaults to "android" when the request is built in Kotlin, so callers
     * normally pass only the token.
     */
    @POST("push_subscriptions")
    fun registerDeviceToken(@Body request: DeviceTokenRequest): Completable

    data class InitLoginResponse(val sign: String)

    data class CompleteLoginResponse(val token: String)

    /**
     * Gson fills these fields by reflection and does not enforce Kotlin nullability, so a non-null
     * type here does not prove that the server sent the field.
     */
    data class UserResponse(
        val id: String,
        @SerializedName("display_name") val displayName: String,
        val phone: String,
        val role: String,
        @SerializedName("avatar") val photo: ImageResponse,
        @SerializedName("branch_id") val branchId: String
    )

    data class BranchResponse(
        val id: String,
        @SerializedName("display_name") val name: String
    )

    class CancelReasonsResponse(
        val id: String,
        @SerializedName("display_name") val name: String
    )

    class ImageResponse(val url: String)

    /**
     * The upload result arrives wrapped in a "model" object, and that object is mapped to the
     * nested File class.
     */
    data class FileUploadResponse(@SerializedName("model") val file: File) {
        class File(
            val id: String,
            @SerializedName("created_at") val createdAt: String,
            @SerializedName("updated_at") val updatedAt: String,
            val url: String
        )
    }

    /**
     * A recheck embeds the full task it reviews and also carries that task's id separately as
     * originalTaskId.
     */
    data class RecheckResponse(
        val id: String,
        @SerializedName("branch_id") val branchId: String,
        @SerializedName("created_at") val createdAt: String,
        @SerializedName("execute_at") val dueBy: String,
        @SerializedName("updated_at") val modifiedAt: String,
        @SerializedName("comment") val comment: String?,
        @SerializedName("display_name") val name: String?,
        val state: String,
        @SerializedName("uploads") val photos: List<ImageResponse>?,
        val task: TaskResponse,
        @SerializedName("task_id") val originalTaskId: String,
        @SerializedName("user_id") val executorId: String,
        @SerializedName("custom_fields") val customFields: List<ApiCustomField>?
    )

    data class InspectionResponse(
        val id: String,
        @SerializedName("form_id") val formId: String,
        @SerializedName("form_display_name") val name: String,
        @SerializedName("branch_id") val branchId: String,
        @SerializedName("cancel_reason_id") val cancelReasonId: String?,
        @SerializedName("created_at") val createdAt: String,
        @SerializedName("updated_at") val modifiedAt: String,
        @SerializedName("execute_at") val dueBy: String,
        val state: String,
        @SerializedName("custom_fields") val customFields: List<ApiCustomField>?
    )

    /**
     * The position field gives the display order of custom fields. Both inspections and rechecks
     * may omit the whole list, because it is nullable there.
     */
    data class ApiCustomField(
        @SerializedName("name") val name: String,
        @SerializedName("position") val position: Int,
        @SerializedName("value") val value: String
    )

    /**
     * Dates are kept as the raw strings from the JSON, so any parsing happens in the code that
     * consumes this class.
     */
    data class TaskResponse(
        val id: String,
        @SerializedName("branch_id") val branchId: String,
        @SerializedName("display_name") val name: String?,
        @SerializedName("body") val description: String?,
        @SerializedName("created_at") val createdAt: String,
        @SerializedName("execute_at") val dueBy: String?,
        @SerializedName("user_id") val executorId: String?,
        val state: String,
        @SerializedName("uploads") val photos: List<ImageResponse>?,
        @SerializedName("comment") val comment: String?,
        val events: List<Event>?,
        val answer: Answer,
        @SerializedName("last_inspector_comment") val lastInspectorComment: String?,
        @SerializedName("last_inspector_uploads") val lastInspectorUploads: List<ImageResponse>
    ) {
        // The executor's submitted comment and photos. Both may be null when nothing has been
        // answered yet.
        class Answer(
            val comment: String?,
            @SerializedName("uploads") val photos: List<ImageResponse>?
        )

        class Event(
            @SerializedName("created_at") val createdAt: String,
            @SerializedName("event_name") val event: String
        )
    }

    class FormResponse(
        val id: String,
        val sections: List<SectionResponse>
    )

    class SectionResponse(
        val id: String,
        @SerializedName("display_name") val name: String,
        val position: Int,
        val questions: List<QuestionResponse>
    )

    class QuestionResponse(
        val id: String,
        @SerializedName("display_name") val name: String,
        @SerializedName("hint_title") val hintTitle: String?,
        val hint: String?,
        @SerializedName("comment_required") val requiresComment: Boolean,
        @SerializedName("photo_required") val requiresPhoto: Boolean,
        @SerializedName("multi_select") val isMultiSelect: Boolean,
        @SerializedName("variants") val options: List<OptionResponse>,
        @SerializedName("uploads") val hintImages: List<ImageResponse>?
    )

    data class OptionResponse(
        val id: String,
        @SerializedName("display_name") val name: String,
        @SerializedName("task_required") val taskRequired: Boolean,
        @SerializedName("task_title") val taskName: String?,
        @SerializedName("task_body") val taskBody: String?
    )

    /**
     * The variant ids are read into a Set, so duplicate ids in the JSON collapse into one and
     * their order is not kept.
     */
    data class AnswersResponse(
        @SerializedName("question_id") val questionId: String,
        @SerializedName("variant_ids") val optionIds: Set<String>?,
        @SerializedName("uploads") val uploads: List<FileResponse>?,
        @SerializedName("comment") val comment: String?
    )

    class FileResponse(val id: String, val url: String?)

    /**
     * This body is for posting, while AnswersResponse is for reading. Here the variant ids are a
     * List, and the comment must be a non-null string.
     */
    class PostInspectionAnswersBody(
        @SerializedName("question_id") val questionId: String,
        @SerializedName("variant_ids") val optionIds: List<String>,
        @SerializedName("upload_ids") val fileIds: List<String?>,
        @SerializedName("comment") val comment: String
    )

    class PostTaskAnswersBody(
        @SerializedName("upload_ids") val fileIds: List<String?>,
        val comment: String
    )

    data class RecheckReview(
        val comment: String,
        @SerializedName("upload_ids") val fileIds: List<String?>
    )

    /**
     * Maps the "rechecks" and "tasks" arrays of the history endpoint into RecheckResponse and
     * TaskResponse.
     */
    class RecheckHistoryResponse(
        @SerializedName("rechecks") val recheckResponses: List<RecheckResponse>,
        @SerializedName("tasks") val taskResponses: List<TaskResponse>
    )

    /**
     * Gson names the token "registration_id" and the kind "device_kind" in the posted JSON.
     */
    class DeviceTokenRequest(
        @SerializedName("registration_id") val token: String,
        @SerializedName("device_kind") val kind: String = "android"
    )
}
