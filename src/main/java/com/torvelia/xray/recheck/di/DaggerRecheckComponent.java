/*
 * Assembles the recheck screen's RecheckFeature from a RecheckModule, an Args instance and four
 * upstream provider interfaces collected by the nested Builder. getRecheckFeature() builds a new
 * RecheckActor from four repositories, a photo URI and schedulers, and fetches the SyncFeature. It
 * then hands these, together with the args, to the module's provider method through
 * RecheckModule_GetRecheckFeatureFactory, which null-checks the result. Nothing is cached here, so
 * every call builds a new actor and calls the module again.
 */
package com.torvelia.xray.recheck.di;

import com.torvelia.xray.api.di.ApiProvider;
import com.torvelia.xray.api.di.AppProvider;
import com.torvelia.xray.recheck.redux.RecheckActor;
import com.torvelia.xray.recheck.redux.RecheckFeature;
import com.torvelia.xray.repository.di.RepositoryProvider;
import com.torvelia.xray.sync.di.SyncProvider;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

public final class DaggerRecheckComponent implements RecheckComponent {
  /**
   * Bound instance, passed unchanged to the module on every feature request.
   */
  private final Args args;

  private final RepositoryProvider repositoryProvider;

  private final AppProvider appProvider;

  private final SyncProvider syncProvider;

  private final RecheckModule recheckModule;

  private DaggerRecheckComponent(RecheckModule recheckModuleParam, Args argsParam,
      AppProvider appProviderParam, ApiProvider apiProviderParam,
      RepositoryProvider repositoryProviderParam, SyncProvider syncProviderParam) {
    this.args = argsParam;
    this.repositoryProvider = repositoryProviderParam;
    this.appProvider = appProviderParam;
    this.syncProvider = syncProviderParam;
    this.recheckModule = recheckModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Pulls the rechecks, user input, user and branch repositories, plus the photo URI and
   * schedulers, at call time; any null from a provider throws NullPointerException before the
   * actor is constructed.
   */
  private RecheckActor getRecheckActor() {
    return new RecheckActor(checkNotNull(repositoryProvider.getRechecksRepository(), "Cannot return null from a non-@Nullable component method"), checkNotNull(repositoryProvider.getUserInputRepository(), "Cannot return null from a non-@Nullable component method"), checkNotNull(repositoryProvider.getUserRepository(), "Cannot return null from a non-@Nullable component method"), checkNotNull(repositoryProvider.getBranchRepository(), "Cannot return null from a non-@Nullable component method"), checkNotNull(appProvider.getPhotoUri(), "Cannot return null from a non-@Nullable component method"), checkNotNull(appProvider.getSchedulers(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public RecheckFeature getRecheckFeature() {
    // The actor is built first, then the SyncFeature is fetched and null-checked, and only then is
    // the module's method invoked.
    return RecheckModule_GetRecheckFeatureFactory.getRecheckFeature(recheckModule, args, getRecheckActor(), checkNotNull(syncProvider.getSyncFeature(), "Cannot return null from a non-@Nullable component method"));  }

  public static final class Builder {
    private RecheckModule recheckModule;

    private Args args;

    private AppProvider appProvider;

    private ApiProvider apiProvider;

    private RepositoryProvider repositoryProvider;

    private SyncProvider syncProvider;

    private Builder() {
    }

    public Builder recheckModule(RecheckModule recheckModule) {
      // Every setter throws NullPointerException on null, so an explicit null never reaches
      // build().
      this.recheckModule = checkNotNull(recheckModule);
      return this;
    }

    public Builder args(Args args) {
      this.args = checkNotNull(args);
      return this;
    }

    public Builder appProvider(AppProvider appProvider) {
      this.appProvider = checkNotNull(appProvider);
      return this;
    }

    public Builder apiProvider(ApiProvider apiProvider) {
      this.apiProvider = checkNotNull(apiProvider);
      return this;
    }

    public Builder repositoryProvider(RepositoryProvider repositoryProvider) {
      this.repositoryProvider = checkNotNull(repositoryProvider);
      return this;
    }

    public Builder syncProvider(SyncProvider syncProvider) {
      this.syncProvider = checkNotNull(syncProvider);
      return this;
    }

    /**
     * The module is optional and defaults to a new RecheckModule. The other five dependencies,
     * including apiProvider, are mandatory, and the first unset one in the order checked below
     * causes an IllegalStateException naming its class.
     */
    public RecheckComponent build() {
      if (recheckModule == null) {
        this.recheckModule = new RecheckModule();
      }
      checkBuilderRequirement(args, Args.class);
      checkBuilderRequirement(appProvider, AppProvider.class);
      checkBuilderRequirement(apiProvider, ApiProvider.class);
      checkBuilderRequirement(repositoryProvider, RepositoryProvider.class);
      checkBuilderRequirement(syncProvider, SyncProvider.class);
      return new DaggerRecheckComponent(recheckModule, args, appProvider, apiProvider, repositoryProvider, syncProvider);
    }
  }
}
