/*
 * Dagger factory for GetDerivedSyncRequestsImpl, which needs an Api, a UserRepository, a
 * SettingsRepository and RxSchedulers. The four providers are stored at construction and resolved
 * together on each get(). The four values are then handed to the constructor in that fixed order,
 * so every call builds a new instance. The static create and newInstance methods let a component
 * wire the factory or build the object directly without going through get().
 */
package com.torvelia.xray.host.service;

import com.torvelia.xray.api.Api;
import com.torvelia.xray.repository.SettingsRepository;
import com.torvelia.xray.repository.UserRepository;
import com.torvelia.xray.util.di.RxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDerivedSyncRequestsImpl_Factory implements Factory<GetDerivedSyncRequestsImpl> {
  private final Provider<Api> apiProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public GetDerivedSyncRequestsImpl_Factory(Provider<Api> apiProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.apiProvider = apiProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public GetDerivedSyncRequestsImpl get() {
    // Providers are resolved left to right in constructor order. If one of them fails, the later
    // ones are not asked, and no instance is built.
    return newInstance(apiProvider.get(), userRepositoryProvider.get(), settingsRepositoryProvider.get(), schedulersProvider.get());
  }

  public static GetDerivedSyncRequestsImpl_Factory create(Provider<Api> apiProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new GetDerivedSyncRequestsImpl_Factory(apiProvider, userRepositoryProvider, settingsRepositoryProvider, schedulersProvider);
  }

  /**
   * The arguments must keep this order, since it is the order the GetDerivedSyncRequestsImpl
   * constructor takes.
   */
  public static GetDerivedSyncRequestsImpl newInstance(Api api, UserRepository userRepository,
      SettingsRepository settingsRepository, RxSchedulers schedulers) {
    return new GetDerivedSyncRequestsImpl(api, userRepository, settingsRepository, schedulers);
  }
}
