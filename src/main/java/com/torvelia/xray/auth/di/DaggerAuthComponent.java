/*
 * Dagger component that wires the auth feature from four inputs: an AuthModule and three provider
 * interfaces for app, API and repository objects. Builder collects them, fills in a default
 * AuthModule, and refuses to build without the three providers. getAuthFeature builds an AuthActor
 * around a new AuthServiceImpl and wraps it in an AuthFeature, while getAuthService returns its
 * own separate AuthServiceImpl. Nothing is cached, so every call constructs fresh objects from
 * values pulled out of the providers at that moment.
 */
package com.torvelia.xray.auth.di;

import com.torvelia.xray.api.di.ApiProvider;
import com.torvelia.xray.api.di.AppProvider;
import com.torvelia.xray.auth.AuthService;
import com.torvelia.xray.auth.AuthServiceImpl;
import com.torvelia.xray.auth.redux.AuthActor;
import com.torvelia.xray.auth.redux.AuthFeature;
import com.torvelia.xray.repository.di.RepositoryProvider;

import dagger.internal.Preconditions;

public final class DaggerAuthComponent implements AuthComponent {
  private final AuthModule authModule;

  private final AppProvider appProvider;

  private final ApiProvider apiProvider;

  private final RepositoryProvider repositoryProvider;

  private DaggerAuthComponent(AuthModule authModule, AppProvider appProvider, ApiProvider apiProvider,
      RepositoryProvider repositoryProvider) {
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
    this.authModule = authModule;
    this.appProvider = appProvider;
  }

  public static Builder builder() {
    return new Builder();
  }

  private AuthServiceImpl getAuthServiceImpl() {
    // Each dependency is null-checked as it is read, so a provider returning null fails here with
    // NullPointerException rather than inside AuthServiceImpl.
    return new AuthServiceImpl(
        Preconditions.checkNotNull(apiProvider.getApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(repositoryProvider.getSettingsRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(repositoryProvider.getUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(repositoryProvider.clearRepositories(), "Cannot return null from a non-@Nullable component method"));
  }

  private AuthActor getAuthActor() {
    // The timeout is read from the module on every call rather than stored.
    return new AuthActor(
        getAuthServiceImpl(), authModule.getSmsResendTimeout(), Preconditions.checkNotNull(appProvider.getResources(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appProvider.getSchedulers(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public AuthFeature getAuthFeature() {
    return new AuthFeature(getAuthActor());
  }

  @Override
  public AuthService getAuthService() {
    return getAuthServiceImpl();
  }

  public static final class Builder {
    private AuthModule authModule;

    private AppProvider appProvider;

    private ApiProvider apiProvider;

    private RepositoryProvider repositoryProvider;

    private Builder() {
    }

    public Builder authModule(AuthModule authModule) {
      // Each setter rejects null at once; leaving a setter uncalled is caught only in build.
      this.authModule = Preconditions.checkNotNull(authModule);
      return this;
    }

    public Builder appProvider(AppProvider appProvider) {
      this.appProvider = Preconditions.checkNotNull(appProvider);
      return this;
    }

    public Builder apiProvider(ApiProvider apiProvider) {
      this.apiProvider = Preconditions.checkNotNull(apiProvider);
      return this;
    }

    public Builder repositoryProvider(RepositoryProvider repositoryProvider) {
      this.repositoryProvider = Preconditions.checkNotNull(repositoryProvider);
      return this;
    }

    public AuthComponent build() {
      // AuthModule is the only optional input; when unset, a default-constructed module supplies
      // the timeout.
      if (authModule == null) {
        this.authModule = new AuthModule();
      }
      // These throw IllegalStateException naming the provider class that was never set.
      Preconditions.checkBuilderRequirement(appProvider, AppProvider.class);
      Preconditions.checkBuilderRequirement(apiProvider, ApiProvider.class);
      Preconditions.checkBuilderRequirement(repositoryProvider, RepositoryProvider.class);
      return new DaggerAuthComponent(authModule, appProvider, apiProvider, repositoryProvider);
    }
  }
}
