/*
 * Top-level component that exposes app-wide objects by forwarding to eleven separately built
 * providers: app tools, API, repositories, auth, host, sync, session, profile, inspections,
 * inspector tasks and executor tasks. It creates nothing itself. Each accessor calls one provider
 * method and null-checks the result, so the providers decide the lifetime and sharing of what they
 * return. The builder must receive all eleven providers before build(), which throws if any is
 * missing.
 */
package com.torvelia.xray.host.di;

import android.content.res.Resources;

import com.torvelia.xray.App;
import com.torvelia.xray.api.Api;
import com.torvelia.xray.api.di.ApiProvider;
import com.torvelia.xray.api.di.AppProvider;
import com.torvelia.xray.auth.AuthService;
import com.torvelia.xray.auth.di.AuthProvider;
import com.torvelia.xray.auth.redux.AuthFeature;
import com.torvelia.xray.executor.tasks.di.ExecutorTasksProvider;
import com.torvelia.xray.host.redux.HostFeature;
import com.torvelia.xray.inspections.di.InspectionsProvider;
import com.torvelia.xray.inspections.redux.InspectionsFeature;
import com.torvelia.xray.inspector.tasks.TaskService;
import com.torvelia.xray.inspector.tasks.di.InspectorTasksProvider;
import com.torvelia.xray.inspector.tasks.redux.TasksFeature;
import com.torvelia.xray.profile.di.ProfileProvider;
import com.torvelia.xray.profile.redux.ProfileFeature;
import com.torvelia.xray.repository.BranchRepository;
import com.torvelia.xray.repository.CancelReasonRepository;
import com.torvelia.xray.repository.ClearRepositories;
import com.torvelia.xray.repository.InspectionRepository;
import com.torvelia.xray.repository.QuestionRepository;
import com.torvelia.xray.repository.RecheckRepository;
import com.torvelia.xray.repository.SettingsRepository;
import com.torvelia.xray.repository.SyncRepository;
import com.torvelia.xray.repository.TaskRepository;
import com.torvelia.xray.repository.UserInputRepository;
import com.torvelia.xray.repository.UserRepository;
import com.torvelia.xray.repository.ViewedRepository;
import com.torvelia.xray.repository.di.RepositoryProvider;
import com.torvelia.xray.session.di.SessionProvider;
import com.torvelia.xray.session.redux.SessionFeature;
import com.torvelia.xray.sync.di.SyncProvider;
import com.torvelia.xray.sync.redux.SyncFeature;
import com.torvelia.xray.util.GetDayStartMillis;
import com.torvelia.xray.util.GetNowMillis;
import com.torvelia.xray.util.GetPhotoUri;
import com.torvelia.xray.util.di.RxSchedulers;

import dagger.internal.Preconditions;

/**
 * Implements XRayComponent purely by delegation and holds no state besides the provider
 * references.
 */
public final class DaggerXRayComponent implements XRayComponent {
  /**
   * The providers are stored as given and never replaced. Each field backs a group of accessors
   * below, and none is queried until one of those accessors is called.
   */
  private final AppProvider appProvider;

  private final ApiProvider apiProvider;

  private final RepositoryProvider repositoryProvider;

  private final AuthProvider authProvider;

  private final HostProvider hostProvider;

  private final SyncProvider syncProvider;

  private final SessionProvider sessionProvider;

  private final ProfileProvider profileProvider;

  private final InspectionsProvider inspectionsProvider;

  private final InspectorTasksProvider inspectorTasksProvider;

  private final ExecutorTasksProvider executorTasksProvider;

  /**
   * Parameter order must match the call in Builder.build(), and since the types all differ, a
   * mismatch fails to compile. The assignments below follow a different order from the parameters,
   * which has no effect because each field is set exactly once from its own parameter.
   */
  private DaggerXRayComponent(AppProvider appProviderParam, ApiProvider apiProviderParam,
      RepositoryProvider repositoryProviderParam, AuthProvider authProviderParam,
      HostProvider hostProviderParam, SyncProvider syncProviderParam,
      SessionProvider sessionProviderParam, ProfileProvider profileProviderParam,
      InspectionsProvider inspectionsProviderParam,
      InspectorTasksProvider inspectorTasksProviderParam,
      ExecutorTasksProvider executorTasksProviderParam) {
    this.appProvider = appProviderParam;
    this.apiProvider = apiProviderParam;
    this.repositoryProvider = repositoryProviderParam;
    this.authProvider = authProviderParam;
    this.syncProvider = syncProviderParam;
    this.hostProvider = hostProviderParam;
    this.sessionProvider = sessionProviderParam;
    this.profileProvider = profileProviderParam;
    this.inspectionsProvider = inspectionsProviderParam;
    this.inspectorTasksProvider = inspectorTasksProviderParam;
    this.executorTasksProvider = executorTasksProviderParam;
  }

  /**
   * This is the only way to obtain an instance, because the constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public App getApp() {
    // Each accessor follows this pattern: forward to a provider, then throw NullPointerException
    // with the message shown if it returned null. Callers of this component therefore never
    // receive null.
    return Preconditions.checkNotNull(appProvider.getApp(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * This accessor and the next four read from the same AppProvider as getApp(), so all six
   * tool-level values come from one source.
   */
  @Override
  public RxSchedulers getSchedulers() {
    return Preconditions.checkNotNull(appProvider.getSchedulers(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GetDayStartMillis getDayStartMillis() {
    return Preconditions.checkNotNull(appProvider.getDayStartMillis(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GetNowMillis getGetNowMillis() {
    return Preconditions.checkNotNull(appProvider.getGetNowMillis(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GetPhotoUri getPhotoUri() {
    return Preconditions.checkNotNull(appProvider.getPhotoUri(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Resources getResources() {
    return Preconditions.checkNotNull(appProvider.getResources(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The API object comes from the ApiProvider alone, and no other accessor here reads that
   * provider.
   */
  @Override
  public Api getApi() {
    return Preconditions.checkNotNull(apiProvider.getApi(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The repository accessors from here through clearRepositories() all forward to the one
   * RepositoryProvider. This component caches none of them, so any sharing of repository instances
   * is decided by that provider.
   */
  @Override
  public InspectionRepository getInspectionsRepository() {
    return Preconditions.checkNotNull(repositoryProvider.getInspectionsRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public QuestionRepository getQuestionsRepository() {
    return Preconditions.checkNotNull(repositoryProvider.getQuestionsRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TaskRepository getTaskRepository() {
    return Preconditions.checkNotNull(repositoryProvider.getTaskRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RecheckRepository getRechecksRepository() {
    return Preconditions.checkNotNull(repositoryProvider.getRechecksRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SettingsRepository getSettingsRepository() {
    return Preconditions.checkNotNull(repositoryProvider.getSettingsRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public UserRepository getUserRepository() {
    return Preconditions.checkNotNull(repositoryProvider.getUserRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BranchRepository getBranchRepository() {
    return Preconditions.checkNotNull(repositoryProvider.getBranchRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CancelReasonRepository getCancelReasonRepository() {
    return Preconditions.checkNotNull(repositoryProvider.getCancelReasonRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SyncRepository getSyncRepository() {
    return Preconditions.checkNotNull(repositoryProvider.getSyncRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ViewedRepository getViewedRepository() {
    return Preconditions.checkNotNull(repositoryProvider.getViewedRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public UserInputRepository getUserInputRepository() {
    return Preconditions.checkNotNull(repositoryProvider.getUserInputRepository(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Only returns the object from the repository provider; nothing in this component acts on it.
   */
  @Override
  public ClearRepositories clearRepositories() {
    return Preconditions.checkNotNull(repositoryProvider.clearRepositories(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Both auth accessors read from the AuthProvider, so the feature and the service come from the
   * same provider.
   */
  @Override
  public AuthFeature getAuthFeature() {
    return Preconditions.checkNotNull(authProvider.getAuthFeature(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AuthService getAuthService() {
    return Preconditions.checkNotNull(authProvider.getAuthService(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Each feature accessor from here to getInspectionsFeature() reads from its own dedicated
   * provider. The order of these methods has no bearing on when providers are used, since each is
   * queried only when its accessor is called.
   */
  @Override
  public SyncFeature getSyncFeature() {
    return Preconditions.checkNotNull(syncProvider.getSyncFeature(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public HostFeature getHostFeature() {
    return Preconditions.checkNotNull(hostProvider.getHostFeature(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SessionFeature getSessionFeature() {
    return Preconditions.checkNotNull(sessionProvider.getSessionFeature(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ProfileFeature getProfileFeature() {
    return Preconditions.checkNotNull(profileProvider.getProfileFeature(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public InspectionsFeature getInspectionsFeature() {
    return Preconditions.checkNotNull(inspectionsProvider.getInspectionsFeature(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The inspector tasks provider backs two accessors: this feature and getTaskService() below.
   */
  @Override
  public TasksFeature getInspectorTasksFeature() {
    return Preconditions.checkNotNull(inspectorTasksProvider.getInspectorTasksFeature(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * TaskService is the one non-feature value taken from a feature provider. Callers get whatever
   * the inspector tasks provider returns, null-checked like the rest.
   */
  @Override
  public TaskService getTaskService() {
    return Preconditions.checkNotNull(inspectorTasksProvider.getTaskService(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Fully qualified because the executor tasks feature shares the simple name TasksFeature with
   * the inspector one imported above. The two are distinct types from different packages.
   */
  @Override
  public com.torvelia.xray.executor.tasks.redux.TasksFeature getExecutorTasksFeature() {
    return Preconditions.checkNotNull(executorTasksProvider.getExecutorTasksFeature(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Collects the eleven providers one by one. Setters may be called in any order, and a later call
   * to the same setter replaces the earlier value.
   */
  public static final class Builder {
    private AppProvider appProvider;

    private ApiProvider apiProvider;

    private RepositoryProvider repositoryProvider;

    private AuthProvider authProvider;

    private HostProvider hostProvider;

    private SyncProvider syncProvider;

    private SessionProvider sessionProvider;

    private ProfileProvider profileProvider;

    private InspectionsProvider inspectionsProvider;

    private InspectorTasksProvider inspectorTasksProvider;

    private ExecutorTasksProvider executorTasksProvider;

    private Builder() {
    }

    public Builder appProvider(AppProvider appProvider) {
      // Each setter throws NullPointerException on null immediately, so build() only has to detect
      // setters that were never called.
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

    public Builder authProvider(AuthProvider authProvider) {
      this.authProvider = Preconditions.checkNotNull(authProvider);
      return this;
    }

    public Builder hostProvider(HostProvider hostProvider) {
      this.hostProvider = Preconditions.checkNotNull(hostProvider);
      return this;
    }

    public Builder syncProvider(SyncProvider syncProvider) {
      this.syncProvider = Preconditions.checkNotNull(syncProvider);
      return this;
    }

    public Builder sessionProvider(SessionProvider sessionProvider) {
      this.sessionProvider = Preconditions.checkNotNull(sessionProvider);
      return this;
    }

    public Builder profileProvider(ProfileProvider profileProvider) {
      this.profileProvider = Preconditions.checkNotNull(profileProvider);
      return this;
    }

    public Builder inspectionsProvider(InspectionsProvider inspectionsProvider) {
      this.inspectionsProvider = Preconditions.checkNotNull(inspectionsProvider);
      return this;
    }

    public Builder inspectorTasksProvider(InspectorTasksProvider inspectorTasksProvider) {
      this.inspectorTasksProvider = Preconditions.checkNotNull(inspectorTasksProvider);
      return this;
    }

    public Builder executorTasksProvider(ExecutorTasksProvider executorTasksProvider) {
      this.executorTasksProvider = Preconditions.checkNotNull(executorTasksProvider);
      return this;
    }

    /**
     * Requirements are checked in the listed order. If several providers are missing, the
     * IllegalStateException names only the first, starting with AppProvider.
     */
    public XRayComponent build() {
      Preconditions.checkBuilderRequirement(appProvider, AppProvider.class);
      Preconditions.checkBuilderRequirement(apiProvider, ApiProvider.class);
      Preconditions.checkBuilderRequirement(repositoryProvider, RepositoryProvider.class);
      Preconditions.checkBuilderRequirement(authProvider, AuthProvider.class);
      Preconditions.checkBuilderRequirement(hostProvider, HostProvider.class);
      Preconditions.checkBuilderRequirement(syncProvider, SyncProvider.class);
      Preconditions.checkBuilderRequirement(sessionProvider, SessionProvider.class);
      Preconditions.checkBuilderRequirement(profileProvider, ProfileProvider.class);
      Preconditions.checkBuilderRequirement(inspectionsProvider, InspectionsProvider.class);
      Preconditions.checkBuilderRequirement(inspectorTasksProvider, InspectorTasksProvider.class);
      Preconditions.checkBuilderRequirement(executorTasksProvider, ExecutorTasksProvider.class);
      // Hands over the collected providers unchanged. The builder keeps its references, so calling
      // build() twice yields two components sharing the same providers.
      return new DaggerXRayComponent(appProvider, apiProvider, repositoryProvider, authProvider, hostProvider, syncProvider, sessionProvider, profileProvider, inspectionsProvider, inspectorTasksProvider, executorTasksProvider);
    }
  }
}
