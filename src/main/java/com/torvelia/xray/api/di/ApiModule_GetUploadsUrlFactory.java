/*
 * Dagger factory that exposes ApiModule's uploads URL as a String binding; get() delegates to the
 * static getUploadsUrl so the component can call it without a factory instance.
 */
package com.torvelia.xray.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_GetUploadsUrlFactory implements Factory<String> {
  private final ApiModule module;

  public ApiModule_GetUploadsUrlFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return getUploadsUrl(module);
  }

  public static ApiModule_GetUploadsUrlFactory create(ApiModule module) {
    return new ApiModule_GetUploadsUrlFactory(module);
  }

  public static String getUploadsUrl(ApiModule instance) {
    // A null uploads URL throws NullPointerException.
    return Preconditions.checkNotNull(instance.getUploadsUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
