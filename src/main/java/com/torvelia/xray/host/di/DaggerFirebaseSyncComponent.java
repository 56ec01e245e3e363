/*
 * Wires a GetDerivedSyncRequests implementation from three outside providers. The builder collects
 * an ApiProvider, an AppProvider and a RepositoryProvider, and build() requires all three.
 * getDerivedRequests() then pulls the API, the user and settings repositories and the schedulers
 * from them to construct a GetDerivedSyncRequestsImpl.
 */
package com.torvelia.xray.host.di;

import com.torvelia.xray.api.di.ApiProvider;
import com.torvelia.xray.api.di.AppProvider;
import com.torvelia.xray.host.service.GetDerivedSyncRequestsImpl;
import com.torvelia.xray.repository.di.RepositoryProvider;
import com.torvelia.xray.sync.GetDerivedSyncRequests;

import dagger.internal.Preconditions;

public final class DaggerFirebaseSyncComponent implements FirebaseSyncComponent {
  private final ApiProvider apiProvider;

  private final RepositoryProvider repositoryProvider;

  private final AppProvider appProvider;

  /**
   * Arguments come in the order api, app, repository, matching the call in build(). The order of
   * the field assignments has no effect, because each field is set once from its own parameter.
   */
  private DaggerFirebaseSyncComponent(ApiProvider apiProviderParam,
      AppProvider appProviderParam, RepositoryProvider repositoryProviderParam) {
    this.apiProvider = apiProviderParam;
    this.repositoryProvider = repositoryProviderParam;
    this.appProvider = appProviderParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private GetDerivedSyncRequestsImpl getGetDerivedSyncRequestsImpl() {
    // A new GetDerivedSyncRequestsImpl is built on every call, and each of the four values is
    // fetched again from its provider. A null from any of them throws NullPointerException with
    // the message shown, before the object is created.
    return new GetDerivedSyncRequestsImpl(Preconditions.checkNotNull(apiProvider.getApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(repositoryProvider.getUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(repositoryProvider.getSettingsRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appProvider.getSchedulers(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public GetDerivedSyncRequests getDerivedRequests() {
    return getGetDerivedSyncRequestsImpl();
  }

  public static final class Builder {
    private ApiProvider apiProvider;

    private AppProvider appProvider;

    private RepositoryProvider repositoryProvider;

    private Builder() {
    }

    public Builder apiProvider(ApiProvider apiProvider) {
      // Each setter rejects null at once with NullPointerException, so build() only has to catch
      // setters that were never called.
      this.apiProvider = Preconditions.checkNotNull(apiProvider);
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

    /**
     * Providers are checked in the order api, app, repository. The first one never set makes
     * build() throw IllegalStateException naming its class.
     */
    public FirebaseSyncComponent build() {
      Preconditions.checkBuilderRequirement(apiProvider, ApiProvider.class);
      Preconditions.checkBuilderRequirement(appProvider, AppProvider.class);
      Preconditions.checkBuilderRequirement(repositoryProvider, RepositoryProvider.class);
      return new DaggerFirebaseSyncComponent(apiProvider, appProvider, repositoryProvider);
    }
  }
}
