/*
 * Adapts the XRayApi network interface to the app's Api by turning raw responses into model
 * objects on Rx Single and Completable streams. Most methods forward their arguments, wrap strings
 * as plain-text bodies, and map the reply through the private converters at the bottom of the
 * class. Timestamps become epoch milliseconds, and relative file URLs are prefixed with the
 * injected uploads URL. The two login calls pass failures through HttpErrorTransformer, so chosen
 * HTTP codes surface as localized messages. Recheck loading fetches the recheck list first, then
 * one history request per recheck, and joins the results.
 */
package com.torvelia.xray.api

import android.content.res.Resources
import android.net.Uri

import com.torvelia.xray.R
import com.torvelia.xray.api.di.UploadsUrl
import com.torvelia.xray.model.AnswerOption
import com.torvelia.xray.model.Branch
import com.torvelia.xray.model.CancelReason
import com.torvelia.xray.model.CustomField
import com.torvelia.xray.model.Inspection
import com.torvelia.xray.model.InspectionAnswer
import com.torvelia.xray.model.PhotoAnswer
import com.torvelia.xray.model.Question
import com.torvelia.xray.model.Recheck
import com.torvelia.xray.model.Section
import com.torvelia.xray.model.SelectAnswer
import com.torvelia.xray.model.Task
import com.torvelia.xray.model.TextAnswer
import com.torvelia.xray.model.User
import com.torvelia.xray.model.UserPhotoAnswer
import com.torvelia.xray.model.UserTextAnswer
import com.torvelia.xray.util.error.AppError

import io.reactivex.Completable
import io.reactivex.Single

import java.io.File
import java.text.SimpleDateFormat

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Remote repositories implementation.
 */
class ApiImpl @Inject constructor(
  private val xRayApi: XRayApi,
  private val resources: Resources,
  @UploadsUrl private val uploadsUrl: String
) : Api {

  companion object {
    /**
     * Media type for every text part built by the private String?.asRequestBody below.
     */
    private val textMediaType = "text/plain".toMediaType()
    /**
     * Parsing expects milliseconds and a numeric zone offset; any other shape makes parse throw,
     * which fails the whole request that carries the timestamp. A new formatter is made on each use,
     * as SimpleDateFormat is not safe to share between the threads that parse at once.
     */
    private val dateTimeFormat get() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
  }

  /**
   * A plus sign is prepended to the phone, so callers pass it without one; a 404 is reported with
   * the phone-not-found message.
   */
  override fun initLogin(phone: String): Single<String> {
    return xRayApi.initLogin("+$phone".asRequestBody())
      .map { it.sign }
      .parse(mapOf(404 to R.string.error_phone_not_found))
  }

  /**
   * Sends the same plus-prefixed phone with the code and sign as text parts; a 401 becomes the
   * invalid-SMS message.
   */
  override fun completeLogin(phone: String, smsCode: String, sign: String): Single<String> {
    return xRayApi.completeLogin("+$phone".asRequestBody(), smsCode.asRequestBody(), sign.asRequestBody())
      .map { it.token }
      .parse(mapOf(401 to R.string.error_sms_invalid))
  }

  /**
   * Converts with role validation on, so an unrecognized role fails this Single with AppError
   * instead of yielding a user.
   */
  override fun getProfile(): Single<User> {
    return xRayApi.getProfile().map { it.toUser(true) }
  }

  override fun getInspections(): Single<List<Inspection>> {
    return xRayApi.getInspections().map { it.map { it.toInspection() } }
  }

  override fun getInspection(id: String): Single<Inspection> {
    return xRayApi.getInspectionById(id).map { it.toInspection() }
  }

  /**
   * Flattens the nested form into three flat lists linked by ids. Each Section carries the
   * inspection id, each Question carries its section id, and each AnswerOption carries its
   * question id. A blank hint and an empty hint-image list both become null, and a missing hint
   * title becomes an empty string.
   */
  override fun getQuestionFormByInspectionId(id: String): Single<QuestionForm> {
    return xRayApi.getFormByInspectionId(id)
      .map { form ->
        val sections = mutableListOf<Section>()
        val questions = mutableListOf<Question>()
        val options = mutableListOf<AnswerOption>()
        form.sections.forEach { section ->
          sections.add(Section(section.id, section.name, section.position, id))
          section.questions.forEach { question ->
            questions.add(
              Question(
                id = question.id,
                name = question.name,
                hintTitle = question.hintTitle ?: "",
                hint = question.hint?.takeIf { it.isNotBlank() },
                hintImageUrls = question.hintImages?.takeIf { it.isNotEmpty() }?.map { it.url.completeFileUrl() },
                isMultiSelect = question.isMultiSelect,
                sectionId = section.id,
                requiresPhoto = question.requiresPhoto,
                requiresComment = question.requiresComment
              )
            )
            // Options are appended per question, so the list keeps the form's question order.
            options.addAll(question.options.map {
              AnswerOption(it.id, it.name, question.id, it.taskRequired, it.taskName, it.taskBody)
            })
          }
        }
        QuestionForm(sections, questions, options)
      }
  }

  override fun startInspection(id: String): Completable {
    return xRayApi.startInspection(id)
  }

  override fun finishInspection(id: String): Completable {
    return xRayApi.finishInspection(id)
  }

  override fun cancelInspection(id: String, cancelReasonId: String): Completable {
    return xRayApi.cancelInspection(id, cancelReasonId.asRequestBody())
  }

  override fun getBranches(): Single<List<Branch>> {
    return xRayApi.getBranches().map { it.map { Branch(it.id, it.name) } }
  }

  override fun startTask(id: String): Completable {
    return xRayApi.startTask(id)
  }

  override fun cancelTask(id: String, cancelReasonId: String): Completable {
    // The reason id is encoded with toRequestBody and no media type, unlike cancelInspection.
    return xRayApi.cancelTask(id, cancelReasonId.toRequestBody())
  }

  /**
   * A null comment is sent as an empty string.
   */
  override fun postTaskAnswers(taskId: String, comment: String?, photoFileIds: List<String>): Completable {
    return xRayApi.postTaskAnswers(taskId,
      XRayApi.PostTaskAnswersBody(photoFileIds, comment ?: "")
    )
  }

  override fun finishTask(id: String): Completable {
    return xRayApi.finishTask(id)
  }

  /**
   * One task list yields both the tasks and the inspector photos. Each task's last inspector
   * uploads become UserPhotoAnswers keyed by that task's id, and a task without uploads adds
   * nothing.
   */
  override fun getTasks(): Single<Api.TasksWithInspectorPhotos> {
    return xRayApi.getTasks().map { list ->
      val tasks = list.map { it.toTask() }
      val photos = list.map { it.lastInspectorUploads?.toUserPhotoAnswers(it.id) ?: emptyList() }.flatten()
      Api.TasksWithInspectorPhotos(tasks, photos)
    }
  }

  /**
   * Validation is off, so any role other than "tech" maps to Inspector instead of failing.
   */
  override fun getUsers(): Single<List<User>> {
    return xRayApi.getUsers()
      .map { it.map { it.toUser(false) } }
  }

  override fun getCancelReasons(): Single<List<CancelReason>> {
    return xRayApi.getCancelReasons().map { it.map { CancelReason(it.id, it.name) } }
  }

  /**
   * A null comment is sent as an empty string.
   */
  override fun postInspectionQuestionAnswers(inspectionId: String, questionId: String, selectedAnswers: List<String>, photoFileIds: List<String>, comment: String?): Completable {
    return xRayApi.postQuestionAnswersByInspectionId(
      inspectionId,
      XRayApi.PostInspectionAnswersBody(questionId, selectedAnswers, photoFileIds, comment ?: "")
    )
  }

  /**
   * Each server answer can yield up to three model answers: a SelectAnswer when option ids are
   * present, a TextAnswer when the comment is non-empty, and a PhotoAnswer when uploads exist. For
   * example, two option ids, an empty comment and one upload give a SelectAnswer and a
   * PhotoAnswer. The PhotoAnswer only marks that photos exist; upload URLs are not carried over.
   */
  override fun getQuestionAnswersByInspectionId(inspectionId: String): Single<List<InspectionAnswer>> {
    return xRayApi.getAnswersByInspectionId(inspectionId).map {
      val answers = mutableListOf<InspectionAnswer>()
      it.forEach { response ->
        answers.addAll(
          listOfNotNull(
            response.optionIds?.takeIf { it.isNotEmpty() }?.let { SelectAnswer(response.questionId, inspectionId, it) },
            response.comment?.takeIf { it.isNotEmpty() }?.let { TextAnswer(response.questionId, inspectionId, it) },
            response.uploads?.takeIf { it.isNotEmpty() }?.let { PhotoAnswer(response.questionId, inspectionId, "") }
          )
        )
      }
      answers
    }
  }

  /**
   * Sends the file as a multipart part named "file" with the fixed file name "file.jpeg", whatever
   * the local name is.
   */
  override fun uploadFile(localPath: String): Single<RemoteFile> {
    val requestBody = MultipartBody.Builder()
      .addFormDataPart(
        "file",
        "file.jpeg",
        File(localPath).asRequestBody())
      .build()
    return xRayApi.uploadFile(requestBody).map {
      // The returned URL is kept as the server sent it, without completeFileUrl.
      RemoteFile(it.file.id, it.file.createdAt.parseMillis(), it.file.url)
    }
  }

  override fun downloadFile(url: String): Single<ByteArray> {
    // The whole response body is read into memory.
    return xRayApi.downloadFile(url).map { it.bytes() }
  }

  override fun getRechecksWithTasks(): Single<List<Api.RechecksWithTasks>> {
    return xRayApi.getRechecks().flatMap { responses ->
      if (responses.isEmpty())
        // An empty recheck list returns an empty result at once, so zip is never called with no
        // sources.
        Single.just(listOf())
      else
        Single.zip(responses.map { response ->
          xRayApi.getRecheckHistory(response.id).map {
            val rechecks = it.recheckResponses.map { it.toRecheck() }
            val tasks = it.taskResponses.map { it.toTask() }
            // Photos list the recheck answers' photos, keyed by recheck id, followed by the tasks'
            // photos, keyed by task id.
            val photos = it.recheckResponses.map {
              it.task.answer.photos?.toUserPhotoAnswers(it.id) ?: emptyList()
            }.flatten() + it.taskResponses.map { it.photos?.toUserPhotoAnswers(it.id) ?: emptyList() }.flatten()
            // Texts list task comments first, then recheck comments; a null comment becomes an
            // empty string.
            val texts = it.taskResponses.map { UserTextAnswer(it.id, it.comment ?: "") } + it.recheckResponses.map { UserTextAnswer(it.id, it.comment ?: "") }
            Api.RechecksWithTasks(rechecks, tasks, photos, texts)
          }
        }) { results -> results.map { it as Api.RechecksWithTasks } }
    }
  }

  override fun acceptRecheck(id: String): Completable {
    return xRayApi.acceptRecheck(id)
  }

  override fun startRecheck(id: String): Completable {
    return xRayApi.startRecheck(id)
  }

  override fun declineRecheck(id: String): Completable {
    // Declining calls the reject endpoint.
    return xRayApi.rejectRecheck(id)
  }

  override fun postRecheckAnswers(recheckId: String, comment: String?, photoFileIds: List<String>): Completable {
    // A null comment is sent as an empty string.
    return xRayApi.postRecheckReview(recheckId, XRayApi.RecheckReview(comment ?: "", photoFileIds))
  }

  override fun registerDeviceToken(token: String): Completable {
    return xRayApi.registerDeviceToken(
      XRayApi.DeviceTokenRequest(token = token)
    )
  }

  /**
   * "tech" maps to Executor and "inspector" to Inspector. With validation on, any other role gives
   * null, which throws AppError with the unknown-role message; with validation off it falls back
   * to Inspector. The photo URL is completed before it is parsed into a Uri.
   */
  private fun XRayApi.UserResponse.toUser(validateRole: Boolean) = User(
    id = id,
    name = displayName.decomposeDisplayName().first,
    surname = displayName.decomposeDisplayName().second,
    role = when (role) {
      "tech" -> User.Role.Executor
      "inspector" -> User.Role.Inspector
      else -> if (validateRole) null else User.Role.Inspector
    } ?: throw AppError(resources.getString(R.string.error_unknown_role)),
    photo = photo?.let { Uri.parse(it.url.completeFileUrl()) },
    phone = phone,
    branchId = branchId
  )

  /**
   * An unknown state throws IllegalArgumentException, which fails the enclosing Single. Missing
   * custom fields become an empty list.
   */
  private fun XRayApi.InspectionResponse.toInspection() = Inspection(
    id = id,
    createdAtMillis = createdAt.parseMillis(),
    state = when (state) {
      "created" -> Inspection.State.Created
      "started" -> Inspection.State.Started
      "finished" -> Inspection.State.Finished
      "cancelled" -> Inspection.State.Cancelled
      else -> throw IllegalArgumentException("unknown option")
    },
    formId = formId,
    cancelReasonId = cancelReasonId,
    name = name,
    branchId = branchId,
    dueByMillis = dueBy.parseMillis(),
    customFields = customFields?.map { it.toCustomField() }.orEmpty()
  )

  /**
   * The description falls back in order: the last inspector comment if non-empty, else the answer
   * comment if non-empty, else the task description. A missing due date becomes 0, and executedAt
   * comes from the first "finished" event, or null if there is none.
   */
  private fun XRayApi.TaskResponse.toTask() = Task(
    id = id,
    title = name ?: "",
    description = lastInspectorComment?.takeIf { it.isNotEmpty() } ?: answer.comment?.takeIf { it.isNotEmpty() } ?: description,
    createdAtMillis = createdAt.parseMillis(),
    dueByMillis = dueBy?.parseMillis() ?: 0L,
    executedAtMillis = events?.firstOrNull { it.event == "finished" }?.createdAt?.parseMillis(),
    state = when (state) {
      "created" -> Task.State.Created
      "started" -> Task.State.Started
      "finished" -> Task.State.Finished
      "cancelled" -> Task.State.Cancelled
      else -> throw IllegalArgumentException("unknown option")
    },
    branchId = branchId,
    executorId = executorId,
  )

  /**
   * "rejected" and "cancelled" both map to Inspection.State.Cancelled, so the two cannot be told
   * apart afterwards. A missing answer comment gives an empty description.
   */
  private fun XRayApi.RecheckResponse.toRecheck() = Recheck(
    id = id,
    taskId = task.id,
    originalTaskId = originalTaskId,
    branchId = branchId,
    description = task.answer?.comment ?: "",
    state = when (state) {
      "rejected" -> Inspection.State.Cancelled
      "started" -> Inspection.State.Started
      "finished" -> Inspection.State.Finished
      "cancelled" -> Inspection.State.Cancelled
      "created" -> Inspection.State.Created
      else -> throw IllegalArgumentException("unknown option $state")
    },
    executorId = executorId,
    name = name ?: "",
    createdAtMillis = createdAt.parseMillis(),
    dueByMillis = dueBy.parseMillis(),
    customFields = customFields?.map { it.toCustomField() }.orEmpty()
  )

  private fun XRayApi.ApiCustomField.toCustomField() = CustomField(name, position, value)

  /**
   * Every image becomes one answer under the given parent id, with the completed URL passed in
   * both URL positions and null between them.
   */
  private fun List<XRayApi.ImageResponse>.toUserPhotoAnswers(parentId: String): List<UserPhotoAnswer> {
    return map {
      UserPhotoAnswer(parentId, it.url.completeFileUrl(), null, it.url.completeFileUrl())
    }
  }

  /**
   * A null string becomes an empty text body.
   */
  private fun String?.asRequestBody() = (this ?: "").toRequestBody(textMediaType)

  /**
   * Throws a ParseException when the text does not match the formatter's pattern, which fails the
   * Single that is mapping it.
   */
  private fun String.parseMillis() = dateTimeFormat.parse(this).time

  /**
   * With the default empty map, no HTTP code gets a custom message.
   */
  private fun <T> Single<T>.parse(httpCodesToMessageIds: Map<Int, Int> = HashMap()) =
    compose(HttpErrorTransformer(httpCodesToMessageIds, resources))

  /**
   * The "http" check also matches https URLs. No slash is inserted, so "files/a.jpg" becomes the
   * uploads URL immediately followed by "files/a.jpg".
   */
  private fun String.completeFileUrl() = if (startsWith("http")) this else uploadsUrl + this

  /**
   * Splits on single spaces and keeps only the first two parts, so "A B C" gives ("A", "B"), "A"
   * gives ("A", ""), and "A  B" with two spaces gives ("A", "").
   */
  private fun String.decomposeDisplayName(): Pair<String, String> {
    val nameParts = split(" ")
    val first = if (nameParts.isNotEmpty()) nameParts[0] else ""
    val last = if (nameParts.size > 1) nameParts[1] else ""
    return first to last
  }
}
