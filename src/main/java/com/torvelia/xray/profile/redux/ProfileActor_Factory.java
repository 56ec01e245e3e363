/*
 * Creates ProfileActor instances for Dagger from four providers: an auth service, a branch
 * repository, Android resources and Rx schedulers. get() resolves each provider and hands the
 * values to newInstance, which calls the ProfileActor constructor directly, while create() only
 * wraps the providers and resolves nothing.
 */
package com.torvelia.xray.profile.redux;

import android.content.res.Resources;

import com.torvelia.xray.auth.AuthService;
import com.torvelia.xray.repository.BranchRepository;
import com.torvelia.xray.util.di.RxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileActor_Factory implements Factory<ProfileActor> {
  private final Provider<AuthService> serviceProvider;

  private final Provider<BranchRepository> branchRepositoryProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public ProfileActor_Factory(
      Provider<AuthService> serviceProvider,
      Provider<BranchRepository> branchRepositoryProvider,
      Provider<Resources> resourcesProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.serviceProvider = serviceProvider;
    this.branchRepositoryProvider = branchRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ProfileActor get() {
    // All four providers are queried on every call, so each get() returns a new ProfileActor.
    return newInstance(serviceProvider.get(), branchRepositoryProvider.get(), resourcesProvider.get(), schedulersProvider.get());
  }

  public static ProfileActor_Factory create(Provider<AuthService> serviceProvider,
      Provider<BranchRepository> branchRepositoryProvider,
      Provider<Resources> resourcesProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new ProfileActor_Factory(serviceProvider, branchRepositoryProvider, resourcesProvider, schedulersProvider);
  }

  /**
   * Usable without providers when the caller already holds the dependencies; the arguments go to
   * the constructor in the same order.
   */
  public static ProfileActor newInstance(AuthService service, BranchRepository branchRepository,
      Resources resources, RxSchedulers schedulers) {
    return new ProfileActor(service, branchRepository, resources, schedulers);
  }
}
