/*
 * Turns the SessionNews PublishSubject into the Observable<SessionNews> that the validation
 * service consumes, by passing the subject from the provider to the module's getSessionNewsStream.
 * DaggerSessionComponent calls the static method with its cached subject, so the news published
 * through the feature's subject is what this stream is built from.
 */
package com.torvelia.xray.session.di;

import com.torvelia.xray.session.redux.SessionNews;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

public final class SessionModule_GetSessionNewsStreamFactory implements Factory<Observable<SessionNews>> {
  private final SessionModule module;

  private final Provider<PublishSubject<SessionNews>> newsProvider;

  public SessionModule_GetSessionNewsStreamFactory(SessionModule module,
      Provider<PublishSubject<SessionNews>> newsProvider) {
    this.module = module;
    this.newsProvider = newsProvider;
  }

  @Override
  public Observable<SessionNews> get() {
    return getSessionNewsStream(module, newsProvider.get());
  }

  public static SessionModule_GetSessionNewsStreamFactory create(SessionModule module,
      Provider<PublishSubject<SessionNews>> newsProvider) {
    return new SessionModule_GetSessionNewsStreamFactory(module, newsProvider);
  }

  public static Observable<SessionNews> getSessionNewsStream(SessionModule instance,
      PublishSubject<SessionNews> newsSubject) {
    // A null stream from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNull(instance.getSessionNewsStream(newsSubject), "Cannot return null from a non-@Nullable @Provides method");
  }
}
