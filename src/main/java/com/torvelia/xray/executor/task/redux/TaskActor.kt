/*
 * Turns each task screen action, together with the current state, into a stream of TaskEffect
 * values. Load merges the task, its branch, the coordinator's photos and the executor's photos and
 * comment into a Loaded effect that re-emits on any change. Photo and comment actions write to
 * UserInputRepository first and then emit one effect carrying a validation error, while Finish
 * checks the state alone. Executor answers are stored under a parent id built from the task id,
 * and coordinator photos use the task id itself.
 */
package com.torvelia.xray.executor.task.redux

import com.torvelia.xray.executor.task.di.Args
import com.torvelia.xray.model.AnswerError
import com.torvelia.xray.model.Branch
import com.torvelia.xray.model.UserPhotoAnswer
import com.torvelia.xray.model.UserTextAnswer
import com.torvelia.xray.repository.BranchRepository
import com.torvelia.xray.repository.TaskRepository
import com.torvelia.xray.repository.UserInputRepository
import com.torvelia.xray.util.di.RxSchedulers
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import javax.inject.Inject

class TaskActor @Inject constructor(
    args: Args,
    private val taskRepository: TaskRepository,
    private val branchRepository: BranchRepository,
    private val userInputRepository: UserInputRepository,
    private val schedulers: RxSchedulers
) : (TaskState, TaskAction) -> Observable<out TaskEffect> {

    /**
     * Fixed when the actor is built, and used by Load and Finish; the write actions read
     * state.task instead, so they need an earlier Loaded effect to have set it.
     */
    private val taskId = args.taskId

    override fun invoke(state: TaskState, action: TaskAction) : Observable<out TaskEffect> =
        when (action) {
            TaskAction.Load -> {
                // switchMap drops the branch lookup started for an older task emission; a missing
                // branch becomes a placeholder, so the pair is still emitted.
                val taskWithBranch = taskRepository.getTask(taskId)
                    .switchMap { task ->
                        branchRepository.getBranchMaybe(task.branchId)
                            .defaultIfEmpty(Branch("not found", "not found"))
                            .flatMapObservable { branch -> Observable.just(task to branch) }
                    }
                val coordinatorPhotoAnswers = userInputRepository.getPhotoAnswersByParentId(taskId)
                val executorPhotoAnswers = userInputRepository.getPhotoAnswersByParentId(executorAnswersParentId(taskId))
                // Only the first text answer counts, and an empty list gives an empty string.
                val executorComment = userInputRepository.getTextAnswersByParentId(executorAnswersParentId(taskId))
                    .map { it.firstOrNull()?.comment ?: "" }
                // Emits nothing until all four sources have emitted once, then emits a fresh
                // Loaded on each later change.
                Observables.combineLatest(
                    taskWithBranch,
                    coordinatorPhotoAnswers,
                    executorPhotoAnswers,
                    executorComment
                ) { taskAndBranch, coordinatorPhotos, executorPhotos, executorComment ->
                    TaskEffect.Loaded(taskAndBranch.first, taskAndBranch.second, coordinatorPhotos, executorPhotos, executorComment)
                }
            }
            TaskAction.ShowForm -> {
                Observable.just(TaskEffect.ShowedForm)
            }
            is TaskAction.SetPhotoAnswer -> {
                // Throws if state.task is null; the error is cleared because a photo has just been
                // added.
                userInputRepository.insertLocalPhotoAnswer(UserPhotoAnswer(executorAnswersParentId(state.task!!.id), action.uri.toString()), action.uri)
                    .andThen(Observable.just(TaskEffect.SetPhotoAnswer(null)))
            }
            is TaskAction.DeletePhotoAnswer -> {
                // With one photo in state, drop(1) leaves nothing and PhotoMissing results; with
                // two photos the error is null. Throws if the uri has no path.
                userInputRepository.deletePhotoAnswerByLocalPath(action.uri.path!!)
                    .andThen(
                        Observable.just(
                            TaskEffect.SetPhotoAnswer(
                                // the state still holds the photo being deleted
                                if (state.executorPhotos.drop(1).isEmpty()) AnswerError.PhotoMissing else null
                            )
                        )
                    )
            }
            is TaskAction.SetComment -> {
                // An empty comment is still stored, but it is reported as CommentMissing.
                userInputRepository.insertTextAnswer(UserTextAnswer(executorAnswersParentId(state.task!!.id), action.comment))
                    .andThen(
                        Observable.just(
                            TaskEffect.SetCommentAnswer(
                                if (action.comment.isEmpty()) AnswerError.CommentMissing else null
                            )
                        )
                    )
            }
            TaskAction.Finish -> {
                Observable.fromCallable {
                    // For example, an empty comment and no photos give [CommentMissing,
                    // PhotoMissing], so valid is false; nothing is written here.
                    listOfNotNull(
                        if (state.executorComment.isNullOrEmpty()) AnswerError.CommentMissing else null,
                        if (state.executorPhotos.isEmpty()) AnswerError.PhotoMissing else null
                    )
                }.map {
                    TaskEffect.ValidatedCompletionForm(
                        valid = it.isEmpty(),
                        errors = it,
                        executorAnswersParentId = executorAnswersParentId(taskId)
                    )
                }
            }
        }
            .subscribeOn(schedulers.io)
            .observeOn(schedulers.ui)

    /**
     * For task id "42" this gives "42_executor_answers".
     */
    private fun executorAnswersParentId(taskId: String) =
        "${taskId}_${executorAnswersSuffix}"

    companion object {
        private const val executorAnswersSuffix = "executor_answers"
    }
}
