/*
 * Provides the SessionFeature together with two singleton PublishSubjects, one for screen clicks
 * and one for session news, each also exposed as a read-only Observable. The feature is built
 * around the shared click subject, and its news is copied into the shared news subject. Observers
 * can therefore subscribe to the news stream rather than to a particular feature instance.
 */
package com.torvelia.xray.session.di

import com.badoo.binder.Binder
import com.torvelia.xray.session.redux.SessionActor
import com.torvelia.xray.session.redux.SessionFeature
import com.torvelia.xray.session.redux.SessionNews
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import javax.inject.Singleton

@Module
internal class SessionModule {

    /**
     * Unscoped, so each request builds a new feature and a new binding, and every such feature
     * pushes its news into the same singleton subject.
     */
    @Provides
    fun getFeature(
        actor: SessionActor,
        @ScreenClicks screenClicks: PublishSubject<Unit>,
        @SessionFeatureNews sessionNews: PublishSubject<SessionNews>
    ): SessionFeature {
        val feature = SessionFeature(actor, screenClicks)
        // The Binder is created without a lifecycle, so the connection is made at once and every
        // news item the feature emits is forwarded.
        Binder().bind(feature.news to Consumer<SessionNews> { sessionNews.onNext(it) })
        return feature
    }

    @ScreenClicks
    @Provides
    @Singleton
    fun getScreenClicksSubject() = PublishSubject.create<Unit>()

    @ScreenClicks
    @Provides
    fun getScreenClicksStream(@ScreenClicks screenClicks: PublishSubject<Unit>): Observable<Unit> {
        // hide() returns a view that cannot be cast back to the subject, so consumers can only
        // observe.
        return screenClicks.hide()
    }

    @SessionFeatureNews
    @Provides
    @Singleton
    fun getSessionNewsSubject() = PublishSubject.create<SessionNews>()

    @SessionFeatureNews
    @Provides
    fun getSessionNewsStream(@SessionFeatureNews news: PublishSubject<SessionNews>): Observable<SessionNews> {
        return news.hide()
    }

    /**
     * 3 * 60 * 60 * 1000 = 10,800,000 ms, which is three hours.
     */
    @SessionInvalidationTimeoutInMillis
    @Provides
    fun getSessionInvalidationTimeoutInMillis() = 3 * 60 * 60 * 1000L

}
