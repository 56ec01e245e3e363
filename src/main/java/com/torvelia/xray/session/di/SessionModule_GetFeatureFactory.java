/*
 * Produces the SessionFeature for Dagger by passing a SessionActor and two PublishSubjects, one
 * carrying Unit click events and one carrying SessionNews, to the module's getFeature. get reads
 * each provider once per call, so whether the subjects are shared depends on how those providers
 * were wrapped. DaggerSessionComponent skips this instance path and calls the static getFeature
 * with its cached subjects.
 */
package com.torvelia.xray.session.di;

import com.torvelia.xray.session.redux.SessionActor;
import com.torvelia.xray.session.redux.SessionFeature;
import com.torvelia.xray.session.redux.SessionNews;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

import kotlin.Unit;

public final class SessionModule_GetFeatureFactory implements Factory<SessionFeature> {
  private final SessionModule module;

  private final Provider<SessionActor> actorProvider;

  private final Provider<PublishSubject<Unit>> screenClicksProvider;

  private final Provider<PublishSubject<SessionNews>> sessionNewsProvider;

  public SessionModule_GetFeatureFactory(SessionModule module,
      Provider<SessionActor> actorProvider, Provider<PublishSubject<Unit>> screenClicksProvider,
      Provider<PublishSubject<SessionNews>> sessionNewsProvider) {
    this.module = module;
    this.actorProvider = actorProvider;
    this.screenClicksProvider = screenClicksProvider;
    this.sessionNewsProvider = sessionNewsProvider;
  }

  @Override
  public SessionFeature get() {
    return getFeature(module, actorProvider.get(), screenClicksProvider.get(), sessionNewsProvider.get());
  }

  public static SessionModule_GetFeatureFactory create(SessionModule module,
      Provider<SessionActor> actorProvider, Provider<PublishSubject<Unit>> screenClicksProvider,
      Provider<PublishSubject<SessionNews>> sessionNewsProvider) {
    return new SessionModule_GetFeatureFactory(module, actorProvider, screenClicksProvider, sessionNewsProvider);
  }

  public static SessionFeature getFeature(SessionModule instance, SessionActor actor,
      PublishSubject<Unit> screenClicksSubject,
      PublishSubject<SessionNews> newsSubject) {
    // Arguments pass through unchanged in actor, clicks, news order. A null result from the module
    // becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.getFeature(actor, screenClicksSubject, newsSubject), "Cannot return null from a non-@Nullable @Provides method");
  }
}
