/*
 * Builds a SyncFeature from dependencies that come from four outside provider objects and an
 * optional SyncModule. The Builder collects those objects, and build() checks them and passes them
 * to the private constructor. initialize then wraps each outside getter in a small Provider
 * adapter, chains the adapters into a SyncActor factory, and feeds that factory, along with the
 * derived-request adapter, into a SyncModule factory wrapped in DoubleCheck. getSyncFeature reads
 * only that last provider, so the component creates its feature once, on the first call. The
 * adapters call the outside getters only when their own get() runs.
 */
package com.torvelia.xray.sync.di;

import com.torvelia.xray.api.Api;
import com.torvelia.xray.api.di.ApiProvider;
import com.torvelia.xray.api.di.AppProvider;
import com.torvelia.xray.repository.BranchRepository;
import com.torvelia.xray.repository.CancelReasonRepository;
import com.torvelia.xray.repository.InspectionRepository;
import com.torvelia.xray.repository.QuestionRepository;
import com.torvelia.xray.repository.RecheckRepository;
import com.torvelia.xray.repository.SettingsRepository;
import com.torvelia.xray.repository.SyncRepository;
import com.torvelia.xray.repository.TaskRepository;
import com.torvelia.xray.repository.UserInputRepository;
import com.torvelia.xray.repository.UserRepository;
import com.torvelia.xray.repository.di.RepositoryProvider;
import com.torvelia.xray.sync.GetDerivedSyncRequests;
import com.torvelia.xray.sync.GetDerivedSyncRequestsProvider;
import com.torvelia.xray.sync.redux.SyncActor;
import com.torvelia.xray.sync.redux.SyncActor_Factory;
import com.torvelia.xray.sync.redux.SyncFeature;
import com.torvelia.xray.util.GetNowMillis;
import com.torvelia.xray.util.di.RxSchedulers;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSyncComponent implements SyncComponent {
  /**
   * Each provider field is assigned once in initialize and never reassigned. They are not final
   * because a separate method assigns them, not the constructor.
   */
  private Provider<Api> getApiProvider;

  private Provider<InspectionRepository> getInspectionsRepositoryProvider;

  private Provider<RecheckRepository> getRechecksRepositoryProvider;

  private Provider<BranchRepository> getBranchRepositoryProvider;

  private Provider<TaskRepository> getTaskRepositoryProvider;

  private Provider<UserRepository> getUserRepositoryProvider;

  private Provider<QuestionRepository> getQuestionsRepositoryProvider;

  private Provider<SettingsRepository> getSettingsRepositoryProvider;

  private Provider<CancelReasonRepository> getCancelReasonRepositoryProvider;

  private Provider<SyncRepository> getSyncRepositoryProvider;

  private Provider<UserInputRepository> getUserInputRepositoryProvider;

  private Provider<GetNowMillis> getGetNowMillisProvider;

  private Provider<RxSchedulers> getSchedulersProvider;

  /**
   * Not wrapped in DoubleCheck, so this component adds no memoization for the actor. Any caching
   * depends on SyncActor_Factory itself.
   */
  private Provider<SyncActor> syncActorProvider;

  private Provider<GetDerivedSyncRequests> getDerivedRequestsProvider;

  /**
   * The only provider that getSyncFeature reads, and the only one that caches its result in this
   * class.
   */
  private Provider<SyncFeature> getSyncFeatureProvider;

  /**
   * Reached only through Builder.build, which has already defaulted syncModule and rejected null
   * for the other four arguments, so none of them is null here.
   */
  private DaggerSyncComponent(SyncModule syncModuleParam,
      GetDerivedSyncRequestsProvider getDerivedSyncRequestsProviderParam,
      AppProvider appProviderParam, ApiProvider apiProviderParam,
      RepositoryProvider repositoryProviderParam) {

    initialize(syncModuleParam, getDerivedSyncRequestsProviderParam, appProviderParam, apiProviderParam, repositoryProviderParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final SyncModule syncModuleParam,
      final GetDerivedSyncRequestsProvider getDerivedSyncRequestsProviderParam,
      final AppProvider appProviderParam, final ApiProvider apiProviderParam,
      final RepositoryProvider repositoryProviderParam) {
    // These adapters only store the outside object. No getter on ApiProvider, RepositoryProvider
    // or AppProvider runs during initialize.
    this.getApiProvider = new GetApi(apiProviderParam);
    this.getInspectionsRepositoryProvider = new GetInspectionsRepository(repositoryProviderParam);
    this.getRechecksRepositoryProvider = new GetRechecksRepository(repositoryProviderParam);
    this.getBranchRepositoryProvider = new GetBranchRepository(repositoryProviderParam);
    this.getTaskRepositoryProvider = new GetTaskRepository(repositoryProviderParam);
    this.getUserRepositoryProvider = new GetUserRepository(repositoryProviderParam);
    this.getQuestionsRepositoryProvider = new GetQuestionsRepository(repositoryProviderParam);
    this.getSettingsRepositoryProvider = new GetSettingsRepository(repositoryProviderParam);
    this.getCancelReasonRepositoryProvider = new GetCancelReasonRepository(repositoryProviderParam);
    this.getSyncRepositoryProvider = new GetSyncRepository(repositoryProviderParam);
    this.getUserInputRepositoryProvider = new GetUserInputRepository(repositoryProviderParam);
    this.getGetNowMillisProvider = new GetNowMillisProvider(appProviderParam);
    this.getSchedulersProvider = new GetSchedulers(appProviderParam);
    // The thirteen adapter fields passed here must already be assigned. create receives the
    // references themselves, so moving this line above any of the assignments would hand
    // SyncActor_Factory a null provider.
    this.syncActorProvider = SyncActor_Factory.create(getApiProvider, getInspectionsRepositoryProvider, getRechecksRepositoryProvider, getBranchRepositoryProvider, getTaskRepositoryProvider, getUserRepositoryProvider, getQuestionsRepositoryProvider, getSettingsRepositoryProvider, getCancelReasonRepositoryProvider, getSyncRepositoryProvider, getUserInputRepositoryProvider, getGetNowMillisProvider, getSchedulersProvider);
    this.getDerivedRequestsProvider = new GetDerivedRequests(getDerivedSyncRequestsProviderParam);
    // DoubleCheck.provider memoizes with double-checked locking. The first get() runs the factory,
    // and every later get(), from any thread, returns that same SyncFeature. This line must come
    // after syncActorProvider and getDerivedRequestsProvider are set, because it captures both.
    this.getSyncFeatureProvider = DoubleCheck.provider(SyncModule_GetSyncFeatureFactory.create(syncModuleParam, syncActorProvider, getDerivedRequestsProvider));
  }

  @Override
  public SyncFeature getSyncFeature() {
    // On the first call this runs the whole chain: the module factory asks the actor factory and
    // the derived-request adapter for values, and they in turn call the outside getters. Any
    // NullPointerException from an adapter surfaces here. Later calls return the cached feature.
    return getSyncFeatureProvider.get();
  }

  /**
   * Each setter rejects null at once with a NullPointerException, and if a setter is called twice,
   * the last value wins. Nothing is validated as a whole until build().
   */
  public static final class Builder {
    private SyncModule syncModule;

    private GetDerivedSyncRequestsProvider getDerivedSyncRequestsProvider;

    private AppProvider appProvider;

    private ApiProvider apiProvider;

    private RepositoryProvider repositoryProvider;

    private Builder() {
    }

    public Builder syncModule(SyncModule syncModule) {
      // Because null is rejected here, the default SyncModule in build() applies only when this
      // setter was never called.
      this.syncModule = Preconditions.checkNotNull(syncModule);
      return this;
    }

    public Builder getDerivedSyncRequestsProvider(
        GetDerivedSyncRequestsProvider getDerivedSyncRequestsProvider) {
      this.getDerivedSyncRequestsProvider = Preconditions.checkNotNull(getDerivedSyncRequestsProvider);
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

    /**
     * syncModule is optional, but the other four objects are required. For example,
     * builder().appProvider(a).apiProvider(b).repositoryProvider(c).build() fails at the
     * getDerivedSyncRequestsProvider check with an IllegalStateException, before any component
     * exists.
     */
    public SyncComponent build() {
      if (syncModule == null) {
        // The default is stored on the Builder, so a second build() from the same Builder reuses
        // this module. Each component still keeps its own SyncFeature cache.
        this.syncModule = new SyncModule();
      }
      Preconditions.checkBuilderRequirement(getDerivedSyncRequestsProvider, GetDerivedSyncRequestsProvider.class);
      Preconditions.checkBuilderRequirement(appProvider, AppProvider.class);
      Preconditions.checkBuilderRequirement(apiProvider, ApiProvider.class);
      Preconditions.checkBuilderRequirement(repositoryProvider, RepositoryProvider.class);
      return new DaggerSyncComponent(syncModule, getDerivedSyncRequestsProvider, appProvider, apiProvider, repositoryProvider);
    }
  }

  /**
   * Forwards every get() to ApiProvider.getApi without caching, so each call asks the outside
   * object again. A null result becomes a NullPointerException with the message shown rather than
   * reaching SyncActor.
   */
  private static class GetApi implements Provider<Api> {
    private final ApiProvider apiProvider;

    GetApi(ApiProvider apiProvider) {
      this.apiProvider = apiProvider;
    }

    @Override
    public Api get() {
      return Preconditions.checkNotNull(apiProvider.getApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This adapter and the next nine (GetRechecksRepository through GetUserInputRepository) have the
   * same shape. Each reads one getter on the shared RepositoryProvider, calls it again on every
   * get(), and rejects null.
   */
  private static class GetInspectionsRepository implements Provider<InspectionRepository> {
    private final RepositoryProvider repositoryProvider;

    GetInspectionsRepository(RepositoryProvider repositoryProvider) {
      this.repositoryProvider = repositoryProvider;
    }

    @Override
    public InspectionRepository get() {
      // This adapter's name is plural, and the getter it calls is getInspectionsRepository, but
      // the value it returns is an InspectionRepository.
      return Preconditions.checkNotNull(repositoryProvider.getInspectionsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GetRechecksRepository implements Provider<RecheckRepository> {
    private final RepositoryProvider repositoryProvider;

    GetRechecksRepository(RepositoryProvider repositoryProvider) {
      this.repositoryProvider = repositoryProvider;
    }

    @Override
    public RecheckRepository get() {
      return Preconditions.checkNotNull(repositoryProvider.getRechecksRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GetBranchRepository implements Provider<BranchRepository> {
    private final RepositoryProvider repositoryProvider;

    GetBranchRepository(RepositoryProvider repositoryProvider) {
      this.repositoryProvider = repositoryProvider;
    }

    @Override
    public BranchRepository get() {
      return Preconditions.checkNotNull(repositoryProvider.getBranchRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GetTaskRepository implements Provider<TaskRepository> {
    private final RepositoryProvider repositoryProvider;

    GetTaskRepository(RepositoryProvider repositoryProvider) {
      this.repositoryProvider = repositoryProvider;
    }

    @Override
    public TaskRepository get() {
      return Preconditions.checkNotNull(repositoryProvider.getTaskRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GetUserRepository implements Provider<UserRepository> {
    private final RepositoryProvider repositoryProvider;

    GetUserRepository(RepositoryProvider repositoryProvider) {
      this.repositoryProvider = repositoryProvider;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(repositoryProvider.getUserRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GetQuestionsRepository implements Provider<QuestionRepository> {
    private final RepositoryProvider repositoryProvider;

    GetQuestionsRepository(RepositoryProvider repositoryProvider) {
      this.repositoryProvider = repositoryProvider;
    }

    @Override
    public QuestionRepository get() {
      return Preconditions.checkNotNull(repositoryProvider.getQuestionsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GetSettingsRepository implements Provider<SettingsRepository> {
    private final RepositoryProvider repositoryProvider;

    GetSettingsRepository(RepositoryProvider repositoryProvider) {
      this.repositoryProvider = repositoryProvider;
    }

    @Override
    public SettingsRepository get() {
      return Preconditions.checkNotNull(repositoryProvider.getSettingsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GetCancelReasonRepository implements Provider<CancelReasonRepository> {
    private final RepositoryProvider repositoryProvider;

    GetCancelReasonRepository(RepositoryProvider repositoryProvider) {
      this.repositoryProvider = repositoryProvider;
    }

    @Override
    public CancelReasonRepository get() {
      return Preconditions.checkNotNull(repositoryProvider.getCancelReasonRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GetSyncRepository implements Provider<SyncRepository> {
    private final RepositoryProvider repositoryProvider;

    GetSyncRepository(RepositoryProvider repositoryProvider) {
      this.repositoryProvider = repositoryProvider;
    }

    @Override
    public SyncRepository get() {
      return Preconditions.checkNotNull(repositoryProvider.getSyncRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GetUserInputRepository implements Provider<UserInputRepository> {
    private final RepositoryProvider repositoryProvider;

    GetUserInputRepository(RepositoryProvider repositoryProvider) {
      this.repositoryProvider = repositoryProvider;
    }

    @Override
    public UserInputRepository get() {
      return Preconditions.checkNotNull(repositoryProvider.getUserInputRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Despite the class name, this adapter reads AppProvider.getGetNowMillis, the same AppProvider
   * that GetSchedulers uses.
   */
  private static class GetNowMillisProvider implements Provider<GetNowMillis> {
    private final AppProvider appProvider;

    GetNowMillisProvider(AppProvider appProvider) {
      this.appProvider = appProvider;
    }

    @Override
    public GetNowMillis get() {
      // A null clock object fails here, when the actor is first built, rather than when the clock
      // is later used.
      return Preconditions.checkNotNull(appProvider.getGetNowMillis(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GetSchedulers implements Provider<RxSchedulers> {
    private final AppProvider appProvider;

    GetSchedulers(AppProvider appProvider) {
      this.appProvider = appProvider;
    }

    @Override
    public RxSchedulers get() {
      // The schedulers come from the AppProvider, not from the module or the repository source.
      return Preconditions.checkNotNull(appProvider.getSchedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Its values come from the GetDerivedSyncRequestsProvider given to the Builder, and they reach
   * only SyncModule_GetSyncFeatureFactory, never SyncActor.
   */
  private static class GetDerivedRequests implements Provider<GetDerivedSyncRequests> {
    private final GetDerivedSyncRequestsProvider getDerivedSyncRequestsProvider;

    GetDerivedRequests(
        GetDerivedSyncRequestsProvider getDerivedSyncRequestsProvider) {
      this.getDerivedSyncRequestsProvider = getDerivedSyncRequestsProvider;
    }

    @Override
    public GetDerivedSyncRequests get() {
      // This runs only when the SyncFeature factory first executes, because DoubleCheck calls that
      // factory once.
      return Preconditions.checkNotNull(getDerivedSyncRequestsProvider.getDerivedRequests(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
