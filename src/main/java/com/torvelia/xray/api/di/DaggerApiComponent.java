/*
 * Dagger component implementation that wires up the Api. A Builder collects an ApiModule and two
 * provider dependencies, and build() creates the component from them. getApi() fetches Resources
 * from AppProvider and the SettingsRepository from RepositoryProvider, reads both URLs from the
 * module, and calls the static factory method directly. Nothing is cached, so each call returns
 * whatever getServerApi creates.
 */
package com.torvelia.xray.api.di;

import com.torvelia.xray.api.Api;
import com.torvelia.xray.repository.di.RepositoryProvider;

import dagger.internal.Preconditions;

public final class DaggerApiComponent implements ApiComponent {
  private final AppProvider appProvider;

  private final RepositoryProvider repositoryProvider;

  private final ApiModule apiModule;

  private DaggerApiComponent(ApiModule apiModuleParam, AppProvider appProviderParam,
      RepositoryProvider repositoryProviderParam) {

    this.appProvider = appProviderParam;
    this.repositoryProvider = repositoryProviderParam;
    this.apiModule = apiModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public Api getApi() {
    // Argument order matters because both URLs are Strings: the API URL comes before the uploads
    // URL. Null Resources or a null SettingsRepository from the providers throws
    // NullPointerException here.
    return ApiModule_GetServerApiFactory.getServerApi(apiModule, Preconditions.checkNotNull(appProvider.getResources(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(repositoryProvider.getSettingsRepository(), "Cannot return null from a non-@Nullable component method"), ApiModule_GetApiUrlFactory.getApiUrl(apiModule), ApiModule_GetUploadsUrlFactory.getUploadsUrl(apiModule));
  }

  public static final class Builder {
    private ApiModule apiModule;

    private AppProvider appProvider;

    private RepositoryProvider repositoryProvider;

    private Builder() {
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder appProvider(AppProvider appProvider) {
      this.appProvider = Preconditions.checkNotNull(appProvider);
      return this;
    }

    public Builder repositoryProvider(RepositoryProvider repositoryProvider) {
      this.repositoryProvider = Preconditions.checkNotNull(repositoryProvider);
      return this;
    }

    public ApiComponent build() {
      // The module is optional and defaults to a new ApiModule, while both providers are required;
      // if one is missing, checkBuilderRequirement throws IllegalStateException.
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      Preconditions.checkBuilderRequirement(appProvider, AppProvider.class);
      Preconditions.checkBuilderRequirement(repositoryProvider, RepositoryProvider.class);
      return new DaggerApiComponent(apiModule, appProvider, repositoryProvider);
    }
  }
}
