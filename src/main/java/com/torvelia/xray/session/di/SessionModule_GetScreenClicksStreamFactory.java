/*
 * Turns the screen-click PublishSubject into the Observable<Unit> that the validation service
 * consumes, by handing the subject from the provider to the module's getScreenClicksStream.
 * DaggerSessionComponent calls the static method directly with its cached subject, so the stream
 * and the feature see the same subject.
 */
package com.torvelia.xray.session.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

import kotlin.Unit;

public final class SessionModule_GetScreenClicksStreamFactory implements Factory<Observable<Unit>> {
  private final SessionModule module;

  private final Provider<PublishSubject<Unit>> screenClicksProvider;

  public SessionModule_GetScreenClicksStreamFactory(SessionModule module,
      Provider<PublishSubject<Unit>> screenClicksProvider) {
    this.module = module;
    this.screenClicksProvider = screenClicksProvider;
  }

  @Override
  public Observable<Unit> get() {
    return getScreenClicksStream(module, screenClicksProvider.get());
  }

  public static SessionModule_GetScreenClicksStreamFactory create(SessionModule module,
      Provider<PublishSubject<Unit>> screenClicksProvider) {
    return new SessionModule_GetScreenClicksStreamFactory(module, screenClicksProvider);
  }

  public static Observable<Unit> getScreenClicksStream(SessionModule instance,
      PublishSubject<Unit> screenClicksSubject) {
    // A null stream from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNull(instance.getScreenClicksStream(screenClicksSubject), "Cannot return null from a non-@Nullable @Provides method");
  }
}
