/*
 * Turns the signed-in user and incoming push messages into sync actions. For a present user, a
 * push token is first ensured: if none is stored, one is fetched from Firebase Messaging,
 * registered with the API and then saved in settings. After that step completes, or fails and is
 * swallowed, each message on the shared firebaseMessages subject is matched by its data values and
 * mapped to a sequential batch of download actions. A user with no value yields no actions.
 */
package com.torvelia.xray.host.service

import com.google.firebase.messaging.FirebaseMessaging
import com.torvelia.xray.api.Api
import com.torvelia.xray.repository.SettingsRepository
import com.torvelia.xray.repository.UserRepository
import com.torvelia.xray.sync.GetDerivedSyncRequests
import com.torvelia.xray.sync.redux.SyncAction
import com.torvelia.xray.util.LogHelper
import com.torvelia.xray.util.di.RxSchedulers
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject

class GetDerivedSyncRequestsImpl @Inject constructor(
    private val api: Api,
    private val userRepository: UserRepository,
    private val settingsRepository: SettingsRepository,
    private val schedulers: RxSchedulers
) : GetDerivedSyncRequests {

    /**
     * Set from the Firebase callback with the fetched token; the chain reads it back only to
     * decide whether to emit.
     */
    private var token: String? = null

    /**
     * switchMap disposes the previous user's chain, including its message subscription, whenever a
     * different user value arrives; distinctUntilChanged keeps equal repeats from restarting it.
     */
    override fun invoke(): Observable<SyncAction> =

        userRepository.getSelf()
            .distinctUntilChanged()
            .switchMap<SyncAction> { user ->
                LogHelper.d("DPSH", "user ${user.isPresent}")
                if (user.isPresent) {

                    // take(1) reads just the first stored value, so the token check runs once per
                    // user chain.
                    settingsRepository.getPushToken()
                        .take(1)
                        .flatMapCompletable { token ->
                            LogHelper.d("DPSH", "token ${token.isPresent}")
                            // Only a missing stored token triggers fetching and registration; a
                            // stored one goes straight to message handling.
                            if (!token.isPresent)
                                // Bridges the callback-based Firebase token task into an
                                // Observable; the token is registered with the API before being
                                // saved, with the calls subscribed on the io scheduler and results
                                // observed on ui, so a failed registration leaves no stored token.
                                Observable.create<String> { emitter ->
                                    FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                                        if (!task.isSuccessful) {
                                            // A failed fetch skips the registration below.
                                            emitter.onError(Throwable("Fetching FCM registration token failed",task.exception))
                                            return@addOnCompleteListener
                                        }

                                        // Get new FCM registration token
                                        this.token = task.result

                                        // Emits and completes only for a non-null result, which is
                                        // what lets the registration run.
                                        this.token?.let {
                                            emitter.onNext(it)
                                            emitter.onComplete()}
                                    }
                                }
                                    .switchMapCompletable { newToken ->
                                        api.registerDeviceToken(newToken)
                                            .andThen(settingsRepository.setPushToken(newToken))
                                            .subscribeOn(schedulers.io)
                                            .observeOn(schedulers.ui)
                                    }

                            else
                                Completable.complete()
                        }
                        // A failed fetch or registration stores no token (the next sign-in tries
                        // again), and messages are still handled.
                        .onErrorComplete()
                        .andThen(firebaseMessages.flatMap{
                            LogHelper.d("DPSH", it.toString())
                            when{
                                // contains compares whole values, so data {"type":"task"} matches
                                // the task branch but "tasks" matches none; checks run in this
                                // order, so a message carrying both "inspection" and "task" values
                                // gets only the inspection batch.
                                it.data.values.contains("inspection") ->
                                Observable.just(
                                    SyncAction.SequentialCompositeSync(listOf(
                                        SyncAction.DownloadInspections,
                                        SyncAction.DownloadQuestions,
                                        SyncAction.DownloadBranches,
                                        SyncAction.DownloadCancelReasons
                                    ))
                                )
                                it.data.values.contains("task") ->
                                    Observable.just(
                                        SyncAction.SequentialCompositeSync(listOf(
                                            SyncAction.DownloadTasks,
                                            SyncAction.DownloadQuestions,
                                            SyncAction.DownloadBranches
                                        ))
                                    )
                                it.data.values.contains("recheck") ->
                                    Observable.just(
                                        SyncAction.SequentialCompositeSync(listOf(
                                            SyncAction.DownloadRechecks,
                                            SyncAction.DownloadQuestions,
                                            SyncAction.DownloadBranches
                                        ))
                                    )
                                else -> Observable.empty()
                            }
                        })

                }  else
                    Observable.empty()

            }
            .doOnComplete { LogHelper.d("DPSH","COMPLETE") }

}
