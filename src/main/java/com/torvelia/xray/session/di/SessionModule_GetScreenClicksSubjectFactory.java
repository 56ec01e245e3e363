/*
 * Obtains the screen-click PublishSubject from the module and has no dependencies of its own. Each
 * get calls the module again. DaggerSessionComponent wraps this factory in DoubleCheck so that one
 * subject exists per component.
 */
package com.torvelia.xray.session.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;

import kotlin.Unit;

public final class SessionModule_GetScreenClicksSubjectFactory implements Factory<PublishSubject<Unit>> {
  private final SessionModule module;

  public SessionModule_GetScreenClicksSubjectFactory(SessionModule module) {
    this.module = module;
  }

  @Override
  public PublishSubject<Unit> get() {
    return getScreenClicksSubject(module);
  }

  public static SessionModule_GetScreenClicksSubjectFactory create(SessionModule module) {
    return new SessionModule_GetScreenClicksSubjectFactory(module);
  }

  public static PublishSubject<Unit> getScreenClicksSubject(SessionModule instance) {
    // A null subject from the module throws a NullPointerException here.
    return Preconditions.checkNotNull(instance.getScreenClicksSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
