/*
 * Dagger factory exposing AuthModule's SMS resend timeout as a Long binding; get delegates to the
 * static proxy on each call.
 */
package com.torvelia.xray.auth.di;

import dagger.internal.Factory;

public final class AuthModule_GetSmsResendTimeoutFactory implements Factory<Long> {
  private final AuthModule module;

  public AuthModule_GetSmsResendTimeoutFactory(AuthModule module) {
    this.module = module;
  }

  @Override
  public Long get() {
    // The long returned by the proxy is autoboxed here to fit Factory<Long>.
    return getSmsResendTimeout(module);
  }

  public static AuthModule_GetSmsResendTimeoutFactory create(AuthModule module) {
    return new AuthModule_GetSmsResendTimeoutFactory(module);
  }

  /** Proxies {@link AuthModule#getSmsResendTimeout()}. */
  public static long getSmsResendTimeout(AuthModule instance) {
    return instance.getSmsResendTimeout();
  }
}
