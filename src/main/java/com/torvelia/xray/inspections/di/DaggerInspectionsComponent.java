/*
 * Dagger component that wires the inspections screen from three external dependencies: an
 * AppProvider, an ApiProvider and a RepositoryProvider, all supplied through Builder. At
 * construction, initialize chains the Api and InspectionRepository adapters into an
 * InspectionServiceImpl factory, then memoises it with DoubleCheck so one service instance is kept
 * per component. Each getInspectionsFeature call builds a new InspectionsActor from repositories
 * and app utilities read fresh from the providers, plus that shared service, and wraps it in a new
 * InspectionsFeature.
 */
package com.torvelia.xray.inspections.di;

import com.torvelia.xray.api.Api;
import com.torvelia.xray.api.di.ApiProvider;
import com.torvelia.xray.api.di.AppProvider;
import com.torvelia.xray.inspections.InspectionService;
import com.torvelia.xray.inspections.InspectionServiceImpl;
import com.torvelia.xray.inspections.InspectionServiceImpl_Factory;
import com.torvelia.xray.inspections.redux.InspectionsActor;
import com.torvelia.xray.inspections.redux.InspectionsFeature;
import com.torvelia.xray.inspections.util.GetDateStringImpl;
import com.torvelia.xray.repository.InspectionRepository;
import com.torvelia.xray.repository.di.RepositoryProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerInspectionsComponent implements InspectionsComponent {
  /**
   * Kept so that getInspectionsActor can read the repositories on every feature request.
   */
  private final RepositoryProvider repositoryProvider;

  /**
   * Supplies day-start and current-time helpers, Resources and RxSchedulers to each new actor.
   */
  private final AppProvider appProvider;

  private Provider<Api> getApiProvider;

  private Provider<InspectionRepository> getInspectionsRepositoryProvider;

  private Provider<InspectionServiceImpl> inspectionServiceImplProvider;

  /**
   * Memoised provider: the first get() builds the service, and later calls return that same object
   * for the life of this component.
   */
  private Provider<InspectionService> getInspectionServiceProvider;

  private DaggerInspectionsComponent(AppProvider appProviderParam, ApiProvider apiProviderParam,
      RepositoryProvider repositoryProviderParam) {
    this.repositoryProvider = repositoryProviderParam;
    this.appProvider = appProviderParam;
    // initialize must run inside the constructor, because getInspectionsFeature relies on the
    // provider fields it sets.
    initialize(appProviderParam, apiProviderParam, repositoryProviderParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private InspectionsActor getInspectionsActor() {
    return new InspectionsActor(Preconditions.checkNotNull(repositoryProvider.getInspectionsRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(repositoryProvider.getRechecksRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(repositoryProvider.getBranchRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(repositoryProvider.getCancelReasonRepository(), "Cannot return null from a non-@Nullable component method"), getInspectionServiceProvider.get(), Preconditions.checkNotNull(repositoryProvider.getViewedRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appProvider.getDayStartMillis(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appProvider.getGetNowMillis(), "Cannot return null from a non-@Nullable component method"), new GetDateStringImpl(), Preconditions.checkNotNull(appProvider.getResources(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appProvider.getSchedulers(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final AppProvider appProviderParam, final ApiProvider apiProviderParam,
      final RepositoryProvider repositoryProviderParam) {
    // The order matters: the two adapters must be assigned before
    // InspectionServiceImpl_Factory.create reads these fields. Otherwise the factory would capture
    // null providers and fail on first use.
    this.getApiProvider = new ApiProviderGetApi(apiProviderParam);
    this.getInspectionsRepositoryProvider = new RepositoryProviderGetInspectionsRepository(repositoryProviderParam);
    this.inspectionServiceImplProvider = InspectionServiceImpl_Factory.create(getApiProvider, getInspectionsRepositoryProvider);
    // The raw cast lets the Impl provider be stored as a Provider<InspectionService>.
    this.getInspectionServiceProvider = DoubleCheck.provider((Provider) inspectionServiceImplProvider);
  }

  @Override
  public InspectionsFeature getInspectionsFeature() {
    // Each call returns a new feature with a new actor, but all of them share the single memoised
    // InspectionService.
    return new InspectionsFeature(getInspectionsActor());
  }

  /**
   * Collects the three required dependencies. Each setter rejects null at once with
   * NullPointerException, and calling a setter again replaces the earlier value.
   */
  public static final class Builder {
    private AppProvider appProvider;

    private ApiProvider apiProvider;

    private RepositoryProvider repositoryProvider;

    private Builder() {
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

    /**
     * build fails with IllegalStateException if any of the three dependencies was never set, so a
     * component is only created with all of them.
     */
    public InspectionsComponent build() {
      Preconditions.checkBuilderRequirement(appProvider, AppProvider.class);
      Preconditions.checkBuilderRequirement(apiProvider, ApiProvider.class);
      Preconditions.checkBuilderRequirement(repositoryProvider, RepositoryProvider.class);
      return new DaggerInspectionsComponent(appProvider, apiProvider, repositoryProvider);
    }
  }

  /**
   * Adapts ApiProvider.getApi to a Provider. It calls getApi on every get() and throws
   * NullPointerException on a null Api.
   */
  private static class ApiProviderGetApi implements Provider<Api> {
    private final ApiProvider apiProvider;

    ApiProviderGetApi(ApiProvider apiProvider) {
      this.apiProvider = apiProvider;
    }

    @Override
    public Api get() {
      return Preconditions.checkNotNull(apiProvider.getApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts RepositoryProvider.getInspectionsRepository to a Provider for the service factory. It
   * is read on every get() and rejects null the same way.
   */
  private static class RepositoryProviderGetInspectionsRepository implements Provider<InspectionRepository> {
    private final RepositoryProvider repositoryProvider;

    RepositoryProviderGetInspectionsRepository(RepositoryProvider repositoryProvider) {
      this.repositoryProvider = repositoryProvider;
    }

    @Override
    public InspectionRepository get() {
      return Preconditions.checkNotNull(repositoryProvider.getInspectionsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
