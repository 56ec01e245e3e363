/*
 * Obtains the SessionNews PublishSubject from the module and has no dependencies of its own. Each
 * get calls the module again. DaggerSessionComponent wraps this factory in DoubleCheck so that the
 * feature and the news stream share one subject.
 */
package com.torvelia.xray.session.di;

import com.torvelia.xray.session.redux.SessionNews;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;

public final class SessionModule_GetSessionNewsSubjectFactory implements Factory<PublishSubject<SessionNews>> {
  private final SessionModule module;

  public SessionModule_GetSessionNewsSubjectFactory(SessionModule module) {
    this.module = module;
  }

  @Override
  public PublishSubject<SessionNews> get() {
    return getSessionNewsSubject(module);
  }

  public static SessionModule_GetSessionNewsSubjectFactory create(SessionModule module) {
    return new SessionModule_GetSessionNewsSubjectFactory(module);
  }

  public static PublishSubject<SessionNews> getSessionNewsSubject(SessionModule instance) {
    // A null subject from the module throws a NullPointerException here.
    return Preconditions.checkNotNull(instance.getSessionNewsSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
