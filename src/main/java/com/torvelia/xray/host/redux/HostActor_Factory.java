/*
 * Dagger factory that builds a HostActor from a UserRepository and an RxSchedulers. Each get()
 * resolves both providers and calls the HostActor constructor, so every call yields a new actor.
 * Whether the repository and schedulers are shared between actors depends only on the providers
 * passed to create.
 */
package com.torvelia.xray.host.redux;

import com.torvelia.xray.repository.UserRepository;
import com.torvelia.xray.util.di.RxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HostActor_Factory implements Factory<HostActor> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public HostActor_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public HostActor get() {
    // The providers are resolved in constructor-argument order, repository first and then
    // schedulers.
    return newInstance(userRepositoryProvider.get(), schedulersProvider.get());
  }

  public static HostActor_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new HostActor_Factory(userRepositoryProvider, schedulersProvider);
  }

  public static HostActor newInstance(UserRepository userRepository, RxSchedulers schedulers) {
    return new HostActor(userRepository, schedulers);
  }
}
