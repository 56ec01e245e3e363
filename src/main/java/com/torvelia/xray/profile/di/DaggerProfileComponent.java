/*
 * Wires the profile screen's ProfileFeature from three upstream provider interfaces supplied
 * through the nested Builder. The builder collects an AppProvider, an AuthProvider and a
 * RepositoryProvider, and build() insists that all three are present. getProfileFeature() then
 * pulls an auth service, a branch repository, resources and schedulers from them, assembles a
 * fresh ProfileActor and wraps it in a ProfileFeature. Nothing is cached, so each feature request
 * constructs a new actor and a new feature.
 */
package com.torvelia.xray.profile.di;

import com.torvelia.xray.api.di.AppProvider;
import com.torvelia.xray.auth.di.AuthProvider;
import com.torvelia.xray.profile.redux.ProfileActor;
import com.torvelia.xray.profile.redux.ProfileFeature;
import com.torvelia.xray.repository.di.RepositoryProvider;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

public final class DaggerProfileComponent implements ProfileComponent {
  private final AuthProvider authProvider;

  private final RepositoryProvider repositoryProvider;

  private final AppProvider appProvider;

  private DaggerProfileComponent(AppProvider appProviderParam,
      AuthProvider authProviderParam, RepositoryProvider repositoryProviderParam) {
    this.authProvider = authProviderParam;
    this.repositoryProvider = repositoryProviderParam;
    this.appProvider = appProviderParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each dependency is fetched from its provider at call time and null-checked, so a null from any
   * provider throws NullPointerException with the given message before ProfileActor is built.
   */
  private ProfileActor getProfileActor() {
    return new ProfileActor(checkNotNull(authProvider.getAuthService(), "Cannot return null from a non-@Nullable component method"), checkNotNull(repositoryProvider.getBranchRepository(), "Cannot return null from a non-@Nullable component method"), checkNotNull(appProvider.getResources(), "Cannot return null from a non-@Nullable component method"), checkNotNull(appProvider.getSchedulers(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public ProfileFeature getProfileFeature() {
    return new ProfileFeature(getProfileActor());  }

  public static final class Builder {
    private AppProvider appProvider;

    private AuthProvider authProvider;

    private RepositoryProvider repositoryProvider;

    private Builder() {
    }

    public Builder appProvider(AppProvider appProvider) {
      // Rejects null immediately with NullPointerException, so a null argument fails at the setter
      // rather than surfacing later.
      this.appProvider = checkNotNull(appProvider);
      return this;
    }

    public Builder authProvider(AuthProvider authProvider) {
      this.authProvider = checkNotNull(authProvider);
      return this;
    }

    public Builder repositoryProvider(RepositoryProvider repositoryProvider) {
      this.repositoryProvider = checkNotNull(repositoryProvider);
      return this;
    }

    /**
     * Throws IllegalStateException naming the class of the first provider left unset, checked in
     * app, auth, repository order.
     */
    public ProfileComponent build() {
      checkBuilderRequirement(appProvider, AppProvider.class);
      checkBuilderRequirement(authProvider, AuthProvider.class);
      checkBuilderRequirement(repositoryProvider, RepositoryProvider.class);
      return new DaggerProfileComponent(appProvider, authProvider, repositoryProvider);
    }
  }
}
