/*
 * Supplies RxSharedPreferences by passing a Context from contextProvider to
 * RepositoryModule.getRxSharedPreferences. Unlike the DAO factories, it depends on the context
 * rather than the database. The inputs are captured at create time, the context is fetched on each
 * get, and a null result is rejected.
 */
package com.torvelia.xray.repository.di;

import android.content.Context;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_GetRxSharedPreferencesFactory implements Factory<RxSharedPreferences> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  public RepositoryModule_GetRxSharedPreferencesFactory(RepositoryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Asks contextProvider and the module again on every call. DaggerRepositoryComponent wraps this
   * factory in DoubleCheck, so it runs once there.
   */
  @Override
  public RxSharedPreferences get() {
    return getRxSharedPreferences(module, contextProvider.get());
  }

  public static RepositoryModule_GetRxSharedPreferencesFactory create(RepositoryModule module,
      Provider<Context> contextProvider) {
    return new RepositoryModule_GetRxSharedPreferencesFactory(module, contextProvider);
  }

  /**
   * A null from the module throws NullPointerException with the given message.
   */
  public static RxSharedPreferences getRxSharedPreferences(RepositoryModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.getRxSharedPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
