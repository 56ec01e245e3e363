/*
 * Dagger factory that builds an AuthServiceImpl from four providers: get pulls one value from each
 * provider in constructor order and hands them to newInstance, which calls the constructor
 * directly. The static create wraps the providers into a factory, and newInstance can also be used
 * on its own wherever the dependencies are already at hand.
 */
package com.torvelia.xray.auth;

import com.torvelia.xray.api.Api;
import com.torvelia.xray.repository.ClearRepositories;
import com.torvelia.xray.repository.SettingsRepository;
import com.torvelia.xray.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthServiceImpl_Factory implements Factory<AuthServiceImpl> {
  private final Provider<Api> apiProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ClearRepositories> clearRepositoriesProvider;

  public AuthServiceImpl_Factory(Provider<Api> apiProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ClearRepositories> clearRepositoriesProvider) {
    this.apiProvider = apiProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.clearRepositoriesProvider = clearRepositoriesProvider;
  }

  @Override
  public AuthServiceImpl get() {
    // Every call asks each provider afresh, so whether instances are shared depends on the
    // providers, not on this factory; each call returns a new AuthServiceImpl.
    return newInstance(
        apiProvider.get(), settingsRepositoryProvider.get(), userRepositoryProvider.get(), clearRepositoriesProvider.get());
  }

  public static AuthServiceImpl_Factory create(
      Provider<Api> apiProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ClearRepositories> clearRepositoriesProvider) {
    return new AuthServiceImpl_Factory(apiProvider, settingsRepositoryProvider, userRepositoryProvider, clearRepositoriesProvider);
  }

  public static AuthServiceImpl newInstance(Api api, SettingsRepository settingsRepository,
      UserRepository userRepository, ClearRepositories clearRepositories) {
    return new AuthServiceImpl(api, settingsRepository, userRepository, clearRepositories);
  }
}
