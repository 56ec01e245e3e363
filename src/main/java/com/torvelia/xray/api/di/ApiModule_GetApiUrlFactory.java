/*
 * Dagger factory that exposes ApiModule's API URL as a String binding; get() delegates to the
 * static getApiUrl, which generated code can also call directly.
 */
package com.torvelia.xray.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_GetApiUrlFactory implements Factory<String> {
  private final ApiModule module;

  public ApiModule_GetApiUrlFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return getApiUrl(module);
  }

  public static ApiModule_GetApiUrlFactory create(ApiModule module) {
    return new ApiModule_GetApiUrlFactory(module);
  }

  public static String getApiUrl(ApiModule instance) {
    // A null URL from the module throws NullPointerException here instead of entering the graph.
    return Preconditions.checkNotNull(instance.getApiUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
