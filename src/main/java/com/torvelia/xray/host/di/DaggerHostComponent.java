/*
 * Supplies a HostFeature backed by a HostActor built from the user repository and the schedulers.
 * The builder must receive both an AppProvider and a RepositoryProvider before build(). Each
 * getHostFeature() call creates a new actor and a new feature around it.
 */
package com.torvelia.xray.host.di;

import com.torvelia.xray.api.di.AppProvider;
import com.torvelia.xray.host.redux.HostActor;
import com.torvelia.xray.host.redux.HostFeature;
import com.torvelia.xray.repository.di.RepositoryProvider;

import dagger.internal.Preconditions;

public final class DaggerHostComponent implements HostComponent {
  private final RepositoryProvider repositoryProvider;

  private final AppProvider appProvider;

  private DaggerHostComponent(AppProvider appProviderParam,
      RepositoryProvider repositoryProviderParam) {
    this.repositoryProvider = repositoryProviderParam;
    this.appProvider = appProviderParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private HostActor getHostActor() {
    // Both values are null-checked, so a provider returning null throws NullPointerException here
    // instead of handing HostActor a null.
    return new HostActor(Preconditions.checkNotNull(repositoryProvider.getUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appProvider.getSchedulers(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public HostFeature getHostFeature() {
    return new HostFeature(getHostActor());
  }

  public static final class Builder {
    private AppProvider appProvider;

    private RepositoryProvider repositoryProvider;

    private Builder() {
    }

    public Builder appProvider(AppProvider appProvider) {
      this.appProvider = Preconditions.checkNotNull(appProvider);
      return this;
    }

    public Builder repositoryProvider(RepositoryProvider repositoryProvider) {
      this.repositoryProvider = Preconditions.checkNotNull(repositoryProvider);
      return this;
    }

    /**
     * The app provider is checked first, then the repository provider. Whichever is unset first
     * makes build() throw IllegalStateException.
     */
    public HostComponent build() {
      Preconditions.checkBuilderRequirement(appProvider, AppProvider.class);
      Preconditions.checkBuilderRequirement(repositoryProvider, RepositoryProvider.class);
      return new DaggerHostComponent(appProvider, repositoryProvider);
    }
  }
}
