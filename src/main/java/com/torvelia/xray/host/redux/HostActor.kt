/*
 * Translates news from the session, auth, inspection, recheck and task features into HostAction
 * effects for the host feature. invoke matches each incoming object against the branches in order
 * and returns zero, one or two actions, all observed on the UI scheduler. Branches that need the
 * user's role wait on getUserRole, which reads the current user from the repository.
 */
package com.torvelia.xray.host.redux

import com.badoo.mvicore.element.Actor
import com.torvelia.xray.auth.redux.AuthNews
import com.torvelia.xray.executor.tasks.redux.TasksNews
import com.torvelia.xray.host.redux.HostAction.*
import com.torvelia.xray.inspections.redux.InspectionsNews
import com.torvelia.xray.inspector.inspection.redux.InspectionNews
import com.torvelia.xray.inspector.task.redux.TaskNews
import com.torvelia.xray.model.User
import com.torvelia.xray.recheck.redux.RecheckNews
import com.torvelia.xray.repository.UserRepository
import com.torvelia.xray.session.redux.SessionNews
import com.torvelia.xray.util.Optional
import com.torvelia.xray.util.di.RxSchedulers

import io.reactivex.Observable

import javax.inject.Inject

class HostActor @Inject constructor(
    private val userRepository: UserRepository,
    private val schedulers: RxSchedulers
) : Actor<HostState, Any, HostAction> {

    /**
     * The first matching branch wins; for example HasNewTasks(true) becomes ShowNewBadge(true),
     * and an object that matches no branch yields an empty stream.
     */
    override fun invoke(state: HostState, action: Any): Observable<out HostAction> {
        val result: Observable<out HostAction> = when {
            action == SessionNews.LoginRequired -> Observable.just(ShowLogin)
            action == SessionNews.PinSetupRequired -> getUserRole().flatMap {
                Observable.just(ShowMainScreen(showInitialPinSetup = true, role = it))
            }
            // While bootstrapping, the main screen is emitted before the auth overlay, so both
            // arrive in that order once the role is known; otherwise only the overlay is shown.
            action is SessionNews.AuthRequired -> {
                if (action.bootstrapping) {
                    getUserRole().flatMap {
                        Observable.fromArray(
                            ShowMainScreen(showInitialPinSetup = false, role = it),
                            ShowAuthOverlay
                        )
                    }
                } else {
                    Observable.just(ShowAuthOverlay)
                }
            }
            action == SessionNews.AuthComplete -> Observable.just(HideAuthOverlay)
            action == AuthNews.UserLoggedIn -> Observable.just(CloseLogin)
            action == AuthNews.AuthPinSet -> Observable.just(HidePinSetupScreen)

            action is InspectionsNews.HasNewInspections -> Observable.just(
                ShowNewBadge(action.hasNewInspections)
            )
            action is InspectionsNews.InspectionSelected -> Observable.just(
                ShowInspection(action.inspectionId)
            )
            action is InspectionsNews.RecheckSelected -> Observable.just(
                ShowRecheck(action.recheckId)
            )
            action == InspectionNews.CloseInspection -> Observable.just(CloseInspection)
            action == RecheckNews.CloseRecheck -> Observable.just(CloseRecheck)
            // Two feature packages each define TasksNews and TaskNews; the fully qualified names
            // pick the inspector variant here and the executor variant below.
            action is com.torvelia.xray.inspector.tasks.redux.TasksNews.TaskSelected -> Observable.just(
                ShowInspectorTask(action.taskId)
            )
            action is TaskNews.CancelledTask -> Observable.just(CloseInspectorTask)
            action is TasksNews.HasNewTasks -> Observable.just(
                ShowNewBadge(action.hasNewTasks)
            )
            action is TasksNews.TaskSelected -> Observable.just(
                ShowExecutorTask(action.id)
            )
            action is com.torvelia.xray.executor.task.redux.TaskNews.FinishedTask -> Observable.just(
                CloseExecutorTask
            )
            // HostAction objects passed in directly, such as wishes, are forwarded unchanged.
            action is HostAction -> Observable.just(action)
            else -> Observable.empty()
        }
        // The switch to the UI scheduler applies to every branch, including the ones that wait for
        // the role lookup.
        return result
            .observeOn(schedulers.ui)
    }

    /**
     * Emits the role of the first present user and then completes; if no present user ever
     * arrives, the branches that depend on it emit nothing. The filter ensures a value exists
     * before the non-null assertion.
     */
    private fun getUserRole(): Observable<User.Role> {
        return userRepository
            .getSelf()
            .filter(Optional<User>::isPresent)
            .map { it.value!! }
            .map { it.role }
            .distinctUntilChanged()
            .take(1)
    }
}
