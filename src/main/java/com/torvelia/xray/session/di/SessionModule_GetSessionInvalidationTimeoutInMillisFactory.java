/*
 * Exposes the module's session invalidation timeout, in milliseconds, to Dagger.
 */
package com.torvelia.xray.session.di;

import dagger.internal.Factory;

public final class SessionModule_GetSessionInvalidationTimeoutInMillisFactory implements Factory<Long> {
  private final SessionModule module;

  public SessionModule_GetSessionInvalidationTimeoutInMillisFactory(SessionModule module) {
    this.module = module;
  }

  @Override
  public Long get() {
    // The primitive long from the static method is boxed to Long because Factory is generic. No
    // null check is needed, since a primitive cannot be null.
    return getSessionInvalidationTimeoutInMillis(module);
  }

  public static SessionModule_GetSessionInvalidationTimeoutInMillisFactory create(
      SessionModule module) {
    return new SessionModule_GetSessionInvalidationTimeoutInMillisFactory(module);
  }

  public static long getSessionInvalidationTimeoutInMillis(SessionModule instance) {
    return instance.getSessionInvalidationTimeoutInMillis();
  }
}
