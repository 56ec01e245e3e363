/*
 * Emits a session-invalidation event once the user stays idle for a set time after authenticating.
 * setup subscribes to session news, and each AuthComplete starts an inactivity timer that every
 * screen click restarts. When the timer fires, the event is pushed through a subject on the UI
 * scheduler. destroy disposes that chain, so setup must run first.
 */
package com.torvelia.xray.session

import com.torvelia.xray.session.di.ScreenClicks
import com.torvelia.xray.session.di.SessionFeatureNews
import com.torvelia.xray.session.di.SessionInvalidationTimeoutInMillis
import com.torvelia.xray.session.redux.SessionNews
import com.torvelia.xray.util.di.RxSchedulers

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import javax.inject.Inject

internal class SessionValidationServiceImpl @Inject constructor(
    @ScreenClicks private val clicks: Observable<Unit>,
    @SessionFeatureNews private val sessionNews: Observable<SessionNews>,
    @SessionInvalidationTimeoutInMillis private val sessionTimeoutMillis: Long,
    private val schedulers: RxSchedulers
) : SessionValidationService {

    private var timeoutSubscription : Disposable? = null
    private val invalidationEvents = PublishSubject.create<Unit>()

    override fun setup() {
        // switchMap drops the previous timer when a new AuthComplete arrives, so only the latest
        // login is timed.
        timeoutSubscription = sessionNews
            .filter { it == SessionNews.AuthComplete }
            .switchMap {
                // startWith(Unit) arms the timer before any click, and each click switches to a
                // fresh timer. take(1) ends after the first expiry, so one login yields at most
                // one event. For example, with a 5000 ms timeout, a click at 3000 ms moves the
                // expiry to 8000 ms.
                clicks.startWith(Unit).switchMap {
                    Observable.timer(sessionTimeoutMillis, TimeUnit.MILLISECONDS, schedulers.computation)
                }.take(1)
            }
            .observeOn(schedulers.ui)
            .subscribe { invalidationEvents.onNext(Unit) }
    }


    /**
     * Only the timer chain stops; the subject is not completed, so subscribers stay attached but
     * receive nothing more.
     */
    override fun destroy() {
        timeoutSubscription?.dispose()
    }

    override fun getSessionInvalidationEvents(): Observable<Unit> = invalidationEvents
}
