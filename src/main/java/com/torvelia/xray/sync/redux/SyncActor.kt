/*
 * SyncActor turns a sync action and a state snapshot into a stream of effects, and runs the
 * matching network and repository work. invoke checks for an auth token first. It then expands
 * composite, role-based and local-check actions into child streams and sends the rest to
 * buildSync. buildSync picks a Completable for each action and wraps it in singletonSync, which
 * emits Running, then Idle once the work completes, or nothing while the state already marks that
 * action Running. The private and internal helpers read answer snapshots from the repositories,
 * upload local photo files, post answers to the API and record synced timestamps. Several helper
 * function objects are given the actor itself.
 */
package com.torvelia.xray.sync.redux

import com.torvelia.xray.api.Api
import com.torvelia.xray.arch.RequestState
import com.torvelia.xray.model.Inspection
import com.torvelia.xray.model.SelectAnswer
import com.torvelia.xray.model.Task
import com.torvelia.xray.model.TextAnswer
import com.torvelia.xray.model.UserPhotoAnswer
import com.torvelia.xray.model.UserTextAnswer
import com.torvelia.xray.repository.BranchRepository
import com.torvelia.xray.repository.CancelReasonRepository
import com.torvelia.xray.repository.InspectionRepository
import com.torvelia.xray.repository.QuestionRepository
import com.torvelia.xray.repository.RecheckRepository
import com.torvelia.xray.repository.SettingsRepository
import com.torvelia.xray.repository.SyncRepository
import com.torvelia.xray.repository.TaskRepository
import com.torvelia.xray.repository.UserInputRepository
import com.torvelia.xray.repository.UserRepository
import com.torvelia.xray.util.GetNowMillis
import com.torvelia.xray.util.Optional
import com.torvelia.xray.util.di.RxSchedulers
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import javax.inject.Inject

/**
 * Turns the current sync state and an action into a stream of effects that report Running, Idle or
 * Failed for that action.
 */
class SyncActor @Inject constructor(
        val api: Api,
        val inspectionRepository: InspectionRepository,
        val recheckRepository: RecheckRepository,
        private val branchRepository: BranchRepository,
        val taskRepository: TaskRepository,
        private val userRepository: UserRepository,
        val questionRepository: QuestionRepository,
        private val settingsRepository: SettingsRepository,
        val cancelReasonRepository: CancelReasonRepository,
        val syncRepository: SyncRepository,
        val userInputRepository: UserInputRepository,
        val nowMillis: GetNowMillis,
        private val schedulers: RxSchedulers
) : (SyncState, SyncAction) -> Observable<out SyncEffect> {

    /**
     * The token is read with blockingFirst on the calling thread when invoke runs, before
     * subscribeOn takes effect. Only the action streams themselves move to the io scheduler, and
     * their effects are delivered on the ui scheduler.
     */
    override fun invoke(state: SyncState, action: SyncAction): Observable<out SyncEffect> {
        // Nothing is synced until the user is authenticated
        return when (settingsRepository.getAuthToken().blockingFirst().isPresent) {
            // concat subscribes each child sync only after the previous one completes. Because
            // buildSync turns work errors into a Failed effect, one failing child does not stop
            // the later ones. Every child is checked against the same state snapshot passed to
            // this call. For DownloadEssentialData, an empty self-user Maybe yields no effects at
            // all.
            true -> when (action) {
                is SyncAction.SequentialCompositeSync -> Observable.concat(action.actions.map { buildSync(it, state) })
                is SyncAction.DownloadEssentialData ->
                    userRepository
                            .getSelfMaybe()
                            .map(UserRoleSelector)
                            .flatMapObservable(RoleSyncActions)
                            .concatMap { buildSync(it, state) }
                // Pushes locally finished or cancelled work that has not reached the server yet
                SyncAction.CheckLocalSync ->
                    Observable.merge(listOf(
                            inspectionRepository
                                    .getInspections()
                                    .take(1)
                                    .flatMap(InspectionListFlatten)
                                    .flatMap(InspectionEffects(this, state)),
                            taskRepository
                                    .getTasksByState(Task.State.Cancelled)
                                    .take(1)
                                    .flatMap(TaskListFlatten)
                                    .flatMap(CancelTaskEffects(this, state)),
                            taskRepository
                                    .getTasksByState(Task.State.Finished)
                                    .take(1)
                                    .flatMap(TasksFlatten)
                                    .flatMap(FinishTaskEffects(this, state))))
                else -> buildSync(action, state)
            }.subscribeOn(schedulers.io).observeOn(schedulers.ui)

            // Without a token the stream completes at once, with no Running or Idle effect and no
            // scheduler switch.
            false -> Observable.empty()
        }
    }

    fun buildSync(action: SyncAction, state: SyncState): Observable<SyncEffect> {
        // Errors in the work become a single Failed effect, so the returned stream completes
        // normally. The unknown-action throw happens while the when is evaluated, so it reaches
        // the caller instead.
        return (when (action) {
            // Each download action follows the same shape: fetch from the API, then pass the
            // result to a repository function object through flatMapCompletable.
            SyncAction.DownloadInspections -> singletonSync(action, state) {
                api
                        .getInspections()
                        .flatMapCompletable(ReplaceInspectionsFunction(inspectionRepository))
            }
            SyncAction.DownloadRechecks -> singletonSync(action, state, RechecksSyncCompletable(this))
            SyncAction.DownloadBranches -> singletonSync(action, state) {
                api
                        .getBranches()
                        .flatMapCompletable(ReplaceBranchesFunction(branchRepository))
            }
            SyncAction.DownloadCancelReasons -> singletonSync(action, state) {
                api
                        .getCancelReasons()
                        .flatMapCompletable(ReplaceCancelReasonsFunction(cancelReasonRepository))
            }
            // Tasks, rechecks, questions and user answers use function objects that receive this
            // actor instead of an inline lambda.
            SyncAction.DownloadTasks -> singletonSync(action, state, TasksSyncCompletable(this))
            SyncAction.DownloadUsers -> singletonSync(action, state) {
                api
                        .getUsers()
                        .flatMapCompletable(InsertUsersFunction(userRepository))
            }
            is SyncAction.DownloadQuestions -> singletonSync(action, state, InspectionQuestionsSyncCompletable(this))
            SyncAction.DownloadUserAnswers -> singletonSync(action, state, UserAnswersSyncCompletable(this))
            is SyncAction.UploadUserAnswersByInspectionId -> singletonSync(action, state) {
                // The steps run strictly in order, and a failure stops the rest. Photo answers are
                // handled first; the answer post rebuilds its lists only on subscription, so it
                // reads them after that step. The synced timestamp is written only after the post
                // succeeds, and the local answers are then replaced by the server copy.
                inspectionRepository
                        .getPhotoAnswersByInspectionId(action.inspectionId)
                        .take(1)
                        .flatMapCompletable(UploadPhotoAnswersRef(this))
                        .andThen(uploadInspectionAnswersByInspectionId(action.inspectionId))
                        .andThen(syncRepository.updateSynced(action.inspectionId, nowMillis()))
                        .andThen(replaceLocalAnswersWithRemoteByInspectionId(action.inspectionId))
            }
            is SyncAction.UploadUserAnswersByTaskId -> singletonSync(action, state) {
                // Local files are uploaded before the task answers are posted, so the post can
                // include their file ids. The synced timestamp is written last, only when both
                // steps succeed.
                uploadLocalFilesByParentId(action.executorAnswersParentId)
                        .andThen(uploadTaskAnswers(action.taskId, action.executorAnswersParentId))
                        .andThen(syncRepository.updateSynced(action.taskId, nowMillis()))
            }
            is SyncAction.FinishInspection -> singletonSync(action, state) {
                // The local state change and the modified timestamp come before the network call.
                // If finishInspection fails, the inspection stays Finished locally with no new
                // synced timestamp.
                inspectionRepository
                        .updateInspectionState(action.inspectionId, Inspection.State.Finished)
                        .andThen(syncRepository.updateModified(action.inspectionId, nowMillis()))
                        .andThen(api.finishInspection(action.inspectionId))
                        .andThen(syncRepository.updateSynced(action.inspectionId, nowMillis()))
            }
            is SyncAction.AcceptRecheckTask -> singletonSync(action, state) {
                // The recheck is marked Finished locally, then started and accepted on the server,
                // in that order.
                recheckRepository
                        .updateRecheckState(action.recheckId, Inspection.State.Finished)
                        .andThen(api.startRecheck(action.recheckId))
                        .andThen(api.acceptRecheck(action.recheckId))
            }
            is SyncAction.DeclineRecheck -> singletonSync(action, state) {
                // Rejection answers are read under the new resource id but uploaded for the
                // original recheck, before the decline call.
                recheckRepository
                        .updateRecheckState(action.originalRecheckId, Inspection.State.Finished)
                        .andThen(uploadRejectionAnswers(action.originalRecheckId, action.newResourceRecheckId))
                        .andThen(api.declineRecheck(action.originalRecheckId))
            }
            is SyncAction.CancelTask -> singletonSync(action, state, CancelTaskCompletable(this, action))
            is SyncAction.FinishTask -> singletonSync(action, state) {
                // The same order as finishing an inspection: local state, modified stamp, server
                // call, then synced stamp.
                taskRepository
                        .updateTaskState(action.taskId, Task.State.Finished)
                        .andThen(syncRepository.updateModified(action.taskId, nowMillis()))
                        .andThen(api.finishTask(action.taskId))
                        .andThen(syncRepository.updateSynced(action.taskId, nowMillis()))
            }
            else -> throw IllegalArgumentException("unknown sync action")
        }).onErrorResumeNext(FailureEffectMapper(action))
    }

    // Skips the operation while the same action is still running
    private fun singletonSync(
            action: SyncAction,
            state: SyncState,
            downloadAndStore: () -> Completable
    ): Observable<SyncEffect> {
        // Actions are looked up as map keys, so any key equal to this action counts. A missing
        // entry gives null and falls to the else branch, as does Failed, so the work runs.
        // Otherwise, Running is emitted on subscription via startWith, then the work runs, then
        // Idle is emitted.
        return when (state.requestStateMap[action]) {
            // The duplicate request completes without emitting any effect.
            RequestState.Running -> Observable.empty<SyncEffect>()
            else ->
                downloadAndStore()
                        .andThen(Observable.just(SyncEffect(action, RequestState.Idle)))
                        .startWith(SyncEffect(action, RequestState.Running))
        }
    }

    /**
     * Every answer the server returns is replaced locally at the same time. An empty list merges
     * nothing and completes immediately.
     */
    internal fun replaceLocalAnswersWithRemoteByInspectionId(inspectionId: String): Completable {
        return api
                .getQuestionAnswersByInspectionId(inspectionId)
                .flatMapCompletable { answers ->
                    Completable.mergeArray(*answers.map { questionRepository.replaceUserAnswer(it) }.toTypedArray())
                }
    }

    /**
     * first(emptyList()) takes the current snapshot of each source, or an empty list if it
     * completes without one. One post is made per question id found in any of the three lists. For
     * example, select answers for q1, text for q2 and a photo under parent q1 give keys {q1, q2},
     * so two posts; q2 is sent with no options and no files.
     */
    private fun uploadInspectionAnswersByInspectionId(inspectionId: String): Completable {
        return Single.zip(
                questionRepository.getSelectAnswersByInspectionId(inspectionId).first(emptyList()),
                questionRepository.getTextAnswersByInspectionId(inspectionId).first(emptyList()),
                inspectionRepository.getPhotoAnswersByInspectionId(inspectionId).first(emptyList()),
                Function3<List<SelectAnswer>, List<TextAnswer>, List<UserPhotoAnswer>, List<Completable>> { selectAnswers, textAnswers, photoAnswers ->
                    val selectAnswerMap = selectAnswers.groupBy { it.questionId }
                    val textAnswerMap = textAnswers.groupBy { it.questionId }
                    // Photo answers are keyed by their parentId, which is matched against the
                    // question ids of the other two maps.
                    val fileAnswerMap = photoAnswers.groupBy { it.parentId }

                    (selectAnswerMap.keys + textAnswerMap.keys + fileAnswerMap.keys).map { questionId ->
                        val selectedOptionIds = selectAnswerMap[questionId].orEmpty().flatMap { it.selectedOptions }

                        // Only the first text answer for a question is sent; with none, the
                        // comment is null.
                        val textValue = textAnswerMap[questionId]?.firstOrNull()?.answer

                        // Photos without a fileId are left out of the post.
                        val fileIds = fileAnswerMap[questionId]?.filter { it.fileId != null }?.map { it.fileId!! }.orEmpty()

                        api.postInspectionQuestionAnswers(
                                inspectionId = inspectionId,
                                questionId = questionId,
                                selectedAnswers = selectedOptionIds,
                                photoFileIds = fileIds,
                                comment = textValue)
                    }
                })
                .flatMapCompletable { Completable.mergeArrayDelayError(*it.toTypedArray()) }
    }

    private fun uploadRejectionAnswers(
            originalRecheckId: String,
            newResourceRecheckId: String
    ): Completable {
        // Each source is limited to one emission, so combineLatest emits at most once. If either
        // source completes without emitting, nothing is uploaded and the Completable still
        // completes.
        return Observable
                .combineLatest(
                        userInputRepository
                                .getTextAnswersByParentId(newResourceRecheckId)
                                .take(1),
                        userInputRepository
                                .getPhotoAnswersByParentId(newResourceRecheckId)
                                .take(1),
                        CommentWithAnswersCombiner<List<UserTextAnswer>, List<UserPhotoAnswer>, Pair<UserTextAnswer, List<UserPhotoAnswer>>>()
                )
                .flatMapCompletable(UploadRejectionAnswersMapper(this, newResourceRecheckId, originalRecheckId))
    }

    /**
     * Exactly one post is made per call, even when both snapshots are empty; it then carries a
     * null comment and no file ids.
     */
    private fun uploadTaskAnswers(taskId: String, executorAnswersParentId: String): Completable {
        return Single.zip(
                userInputRepository.getTextAnswersByParentId(executorAnswersParentId).first(emptyList()),
                userInputRepository.getPhotoAnswersByParentId(executorAnswersParentId).first(emptyList()),
                BiFunction<List<UserTextAnswer>, List<UserPhotoAnswer>, Pair<List<UserTextAnswer>, List<UserPhotoAnswer>>> { textAnswers: List<UserTextAnswer>, photoAnswers: List<UserPhotoAnswer> ->
                    textAnswers to photoAnswers
                })
                .flatMapCompletable { (textAnswers, photoAnswers) ->
                    val textAnswer = textAnswers.firstOrNull()?.comment
                    val photoFileIds = photoAnswers.filter { it.fileId != null }.map { it.fileId!! }

                    api.postTaskAnswers(taskId, textAnswer, photoFileIds)
                }
    }

    /**
     * Only the first emitted list is used, so the Completable completes after one upload pass.
     */
    private fun uploadLocalFilesByParentId(parentId: String): Completable {
        return userInputRepository
                .getPhotoAnswersByParentId(parentId)
                .take(1)
                .flatMapCompletable { uploadPhotoAnswersIfNecessary(it) }

    }

    internal fun uploadPhotoAnswersIfNecessary(photoAnswers: List<UserPhotoAnswer>): Completable {
        // A null url marks a photo that exists only on the device.
        val localFiles = photoAnswers.filter { answer -> answer.url == null }
        return if (localFiles.isNotEmpty()) uploadLocalFiles(localFiles)
        else Completable.complete()
    }

    internal fun uploadLocalFiles(localFiles: List<UserPhotoAnswer>): Completable {
        // All files upload at the same time. Each response is paired with its answer, so the
        // returned id and url are stored under that answer's localPath. Every answer passed here
        // must have a localPath; a null one throws.
        return Completable.mergeArray(*localFiles
                .map { answer ->
                    api.uploadFile(answer.localPath!!)
                            .map { response -> answer to response }
                            .flatMapCompletable { (answer, file) ->
                                userInputRepository.updateLocalPhotoAnswerRemoteDetails(
                                        localPath = answer.localPath!!,
                                        fileId = file.id,
                                        url = file.url)
                            }
                }
                .toTypedArray())
    }
}
