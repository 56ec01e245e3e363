/*
 * Turns each recheck action and the current state into an observable of effects. Load merges the
 * recheck and task histories, then for the newest recheck gathers the branch, the executor, and
 * the photo and comment answers grouped by parent id into one Loaded effect. Photo and comment
 * actions store answers under a rejection id built from the recent recheck, and DeclineTask checks
 * the pending rejection input. The whole effect stream is subscribed on the io scheduler and
 * observed on the ui scheduler.
 */
package com.torvelia.xray.recheck.redux

import android.net.Uri
import com.torvelia.xray.model.AnswerError
import com.torvelia.xray.model.Branch
import com.torvelia.xray.model.Recheck
import com.torvelia.xray.model.Task
import com.torvelia.xray.model.User
import com.torvelia.xray.model.UserPhotoAnswer
import com.torvelia.xray.model.UserTextAnswer
import com.torvelia.xray.model.emptyExecutor
import com.torvelia.xray.repository.BranchRepository
import com.torvelia.xray.repository.RecheckRepository
import com.torvelia.xray.repository.UserInputRepository
import com.torvelia.xray.repository.UserRepository
import com.torvelia.xray.util.GetPhotoUri
import com.torvelia.xray.util.di.RxSchedulers
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import javax.inject.Inject

class RecheckActor @Inject constructor(
  private val recheckRepository: RecheckRepository,
  val userInputRepository: UserInputRepository,
  val userRepository: UserRepository,
  val branchRepository: BranchRepository,
  val getPhotoUri: GetPhotoUri,
  private val schedulers: RxSchedulers
) : (RecheckState, RecheckAction) -> Observable<out RecheckEffect> {
  /**
   * SetPhotoAnswer, SetComment and DeclineTask need state.recentRecheck to be non-null, or the !!
   * throws.
   */
  override fun invoke(state: RecheckState, action: RecheckAction): Observable<out RecheckEffect> {
    // DeletePhotoAnswer reports PhotoMissing when the state held one photo or none before the
    // delete. SetComment stores even an empty comment, then reports CommentMissing.
    return when (action) {
      is RecheckAction.Load -> {
        // Empty history emissions are dropped, so last() and tasks[0] below never see an empty
        // list.
        val rechecks =
          recheckRepository.getRecheckHistoryByRecheckId(action.recheckId).filter { it.isNotEmpty() }
        val tasks =
          recheckRepository.getTaskHistoryByRecheckId(action.recheckId).filter { it.isNotEmpty() }
        // switchMap drops the previous inner subscription whenever either history emits again, so
        // answers are only tracked for the latest lists.
        Observables.combineLatest(rechecks, tasks).switchMap { (rechecks, tasks) ->
          val lastRecheck = rechecks.sortedBy { it.createdAtMillis }.last()
          // If the Maybe completes empty, this observable has no items and the combineLatest below
          // emits no Loaded.
          val branch: Observable<Branch> =
            branchRepository.getBranchMaybe(lastRecheck.branchId).toObservable()
          // Only the first task's executor is looked up; a null executorId falls back to
          // emptyExecutor, so combineLatest still gets a value.
          val executor: Observable<User> =
            tasks[0].executorId?.let { userRepository.getUser(it) } ?: Observable.just(emptyExecutor)
          // Answers are queried for every recheck id, every task id and the pending rejection id.
          // Photos with neither a local path nor a url are dropped before they are grouped into
          // URIs per parent.
          val newInspectorRejectionPhotosObservable: Observable<Map<String, List<Uri>>> =
            userInputRepository.getPhotoAnswersByParentIds(rechecks.map { it.id } + tasks.map { it.id } + nextRecheckRejectionId(
              lastRecheck
            )).map { photoAnswers ->
              photoAnswers.filter { it.localPath != null || it.url != null }
                .groupBy(UserPhotoAnswer::parentId, getPhotoUri)
            }
          // Several comments for one parent are joined with joinToString's default ", " separator.
          val newInspectorRejectionComments: Observable<Map<String, String>> =
            userInputRepository.getTextAnswersByParentIds(rechecks.map { it.id } + tasks.map { it.id } + nextRecheckRejectionId(
              lastRecheck
            ))
              .map { textAnswers ->
                textAnswers.groupBy(
                  UserTextAnswer::parentId,
                  UserTextAnswer::comment
                ).mapValues { (_, comments) -> comments.joinToString() }
              }
          // After each of the four sources has emitted once, a new Loaded is emitted on every
          // later change. The pending rejection's comment and photos are also looked up directly,
          // with photos defaulting to an empty list.
          Observables.combineLatest(
            branch,
            executor,
            newInspectorRejectionPhotosObservable,
            newInspectorRejectionComments
          ) { branch, executor, newInspectorRejectionPhotos, newInspectorRejectionComments ->
            RecheckEffect.Loaded(
              rechecks,
              tasks,
              branch,
              executor,
              newInspectorRejectionComments,
              newInspectorRejectionPhotos,
              newInspectorRejectionComments[nextRecheckRejectionId(lastRecheck)],
              newInspectorRejectionPhotos[nextRecheckRejectionId(lastRecheck)] ?: emptyList()
            )
          }
        }
      }
      is RecheckAction.SetPhotoAnswer ->
        userInputRepository.insertLocalPhotoAnswer(
          UserPhotoAnswer(
            nextRecheckRejectionId(state.recentRecheck!!),
            action.uri.toString()
          ), action.uri
        )
          .andThen(Observable.just(RecheckEffect.SetPhoto(null)))
      is RecheckAction.DeletePhotoAnswer ->
        userInputRepository.deletePhotoAnswerByLocalPath(action.uri.path!!).andThen(
          Observable.just(
            RecheckEffect.SetPhoto(
              if (state.newInspectorRejectionPhotos.drop(1).isEmpty()) AnswerError.PhotoMissing else null,
            )
          )
        )
      is RecheckAction.SetComment ->
        userInputRepository.insertTextAnswer(
          UserTextAnswer(nextRecheckRejectionId(state.recentRecheck!!), action.comment)
        )
          .andThen(
            Observable.just(
              RecheckEffect.SetComment(
                if (action.comment.isEmpty()) AnswerError.CommentMissing else null,
              )
            )
          )
      // Accepting needs no repository work.
      RecheckAction.AcceptTask -> Observable.just(RecheckEffect.AcceptedRecheck)
      // fromCallable runs the check on subscription, so it happens on the io scheduler. Both
      // errors can be reported at once.
      RecheckAction.DeclineTask -> Observable.fromCallable {
        listOfNotNull(
          if (state.newInspectorRejectionComment.isNullOrEmpty()) AnswerError.CommentMissing else null,
          if (state.newInspectorRejectionPhotos.isEmpty()) AnswerError.PhotoMissing else null
        )
      }.map { errors ->
        RecheckEffect.ValidatedRejectionInput(
          errors.isEmpty(),
          errors,
          nextRecheckRejectionId(state.recentRecheck!!)
        )
      }
    }
      .subscribeOn(schedulers.io)
      .observeOn(schedulers.ui)
  }

  /**
   * Rejection answers are keyed by the latest recheck id plus a fixed suffix, so id "42" gives
   * "42_rejection".
   */
  internal fun nextRecheckRejectionId(lastRecheck: Recheck): String =
    "${lastRecheck.id}_$newRejectionSuffix"

  companion object {
    private const val newRejectionSuffix: String = "rejection"
  }
}
