/*
 * Creates a SessionValidationServiceOldImpl from a Context. The Context is read from the injected
 * provider on every get, and every call constructs a new service.
 */
package com.torvelia.xray.session;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionValidationServiceOldImpl_Factory implements Factory<SessionValidationServiceOldImpl> {
  private final Provider<Context> contextProvider;

  public SessionValidationServiceOldImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SessionValidationServiceOldImpl get() {
    return newInstance(contextProvider.get());
  }

  public static SessionValidationServiceOldImpl_Factory create(
      Provider<Context> contextProvider) {
    return new SessionValidationServiceOldImpl_Factory(contextProvider);
  }

  public static SessionValidationServiceOldImpl newInstance(Context context) {
    return new SessionValidationServiceOldImpl(context);
  }
}
