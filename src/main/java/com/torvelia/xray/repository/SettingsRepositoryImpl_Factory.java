/*
 * Dagger factory for SettingsRepositoryImpl: each get() call asks the held provider for an
 * RxSharedPreferences and passes it to newInstance, so every call builds a new repository.
 */
package com.torvelia.xray.repository;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsRepositoryImpl_Factory implements Factory<SettingsRepositoryImpl> {
  private final Provider<RxSharedPreferences> prefsProvider;

  public SettingsRepositoryImpl_Factory(Provider<RxSharedPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public SettingsRepositoryImpl get() {
    return newInstance(prefsProvider.get());
  }

  public static SettingsRepositoryImpl_Factory create(Provider<RxSharedPreferences> prefsProvider) {
    return new SettingsRepositoryImpl_Factory(prefsProvider);
  }

  /**
   * Builds the repository straight from preferences the caller already holds, with no provider
   * involved.
   */
  public static SettingsRepositoryImpl newInstance(RxSharedPreferences prefs) {
    return new SettingsRepositoryImpl(prefs);
  }
}
