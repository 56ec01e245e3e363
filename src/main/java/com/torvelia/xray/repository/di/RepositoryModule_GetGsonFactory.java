/*
 * Supplies a Gson instance from RepositoryModule.getGson. It needs no other provider and rejects a
 * null result.
 */
package com.torvelia.xray.repository.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_GetGsonFactory implements Factory<Gson> {
  private final RepositoryModule module;

  public RepositoryModule_GetGsonFactory(RepositoryModule module) {
    this.module = module;
  }

  /**
   * Calls the module on every get, so any reuse of the instance has to come from a wrapper around
   * this factory.
   */
  @Override
  public Gson get() {
    return getGson(module);
  }

  public static RepositoryModule_GetGsonFactory create(RepositoryModule module) {
    return new RepositoryModule_GetGsonFactory(module);
  }

  /**
   * A null from the module throws NullPointerException.
   */
  public static Gson getGson(RepositoryModule instance) {
    return Preconditions.checkNotNull(instance.getGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
