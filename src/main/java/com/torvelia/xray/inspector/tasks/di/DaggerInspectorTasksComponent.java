/*
 * Assembles the task-list feature and the task service from a TasksModule and three providers for
 * app, API and repository values. The Builder collects these, and build() puts in a new
 * TasksModule when none was set while still requiring all three providers.
 * getInspectorTasksFeature builds a fresh TasksActor and passes it, with the stored module, to
 * TasksModule_GetFeatureFactory.getFeature; getTaskService builds a new TaskServiceImpl. Neither
 * result is cached.
 */
package com.torvelia.xray.inspector.tasks.di;

import com.torvelia.xray.api.di.ApiProvider;
import com.torvelia.xray.api.di.AppProvider;
import com.torvelia.xray.inspector.tasks.TaskService;
import com.torvelia.xray.inspector.tasks.TaskServiceImpl;
import com.torvelia.xray.inspector.tasks.redux.TasksActor;
import com.torvelia.xray.inspector.tasks.redux.TasksFeature;
import com.torvelia.xray.repository.di.RepositoryProvider;

import dagger.internal.Preconditions;

public final class DaggerInspectorTasksComponent implements InspectorTasksComponent {
  /**
   * Used only by getInspectorTasksFeature, and never null after build() because of the default.
   */
  private final TasksModule tasksModule;

  private final AppProvider appProvider;

  private final RepositoryProvider repositoryProvider;

  private final ApiProvider apiProvider;

  private DaggerInspectorTasksComponent(
      TasksModule tasksModuleParam,
      AppProvider appProviderParam,
      ApiProvider apiProviderParam,
      RepositoryProvider repositoryProviderParam) {
    this.repositoryProvider = repositoryProviderParam;
    this.appProvider = appProviderParam;
    this.tasksModule = tasksModuleParam;
    this.apiProvider = apiProviderParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Reads two repositories and four app values (getGetNowMillis, getDayStartMillis, resources and
   * schedulers) on every call. Any null return raises a NullPointerException before the actor is
   * constructed.
   */
  private TasksActor getTasksActor() {
    return new TasksActor(Preconditions.checkNotNull(repositoryProvider.getTaskRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(repositoryProvider.getUserRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appProvider.getGetNowMillis(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appProvider.getDayStartMillis(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appProvider.getResources(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appProvider.getSchedulers(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The task repository is requested again here, separately from getTasksActor. The service and
   * the actor therefore share one repository object only if RepositoryProvider returns the same
   * one each time.
   */
  private TaskServiceImpl getTaskServiceImpl() {
    return new TaskServiceImpl(Preconditions.checkNotNull(apiProvider.getApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(repositoryProvider.getTaskRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(repositoryProvider.getViewedRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public TasksFeature getInspectorTasksFeature() {
    // The module's result is null-checked inside the static helper, so this method never returns
    // null.
    return TasksModule_GetFeatureFactory.getFeature(tasksModule, getTasksActor());
  }

  @Override
  public TaskService getTaskService() {
    // Callers see only the TaskService interface, and a new implementation is made on each call.
    return getTaskServiceImpl();
  }

  public static final class Builder {
    private TasksModule tasksModule;

    private AppProvider appProvider;

    private ApiProvider apiProvider;

    private RepositoryProvider repositoryProvider;

    private Builder() {
    }

    public Builder tasksModule(TasksModule tasksModule) {
      this.tasksModule = Preconditions.checkNotNull(tasksModule);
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

    public InspectorTasksComponent build() {
      // An omitted module is replaced by one made with its no-argument constructor, so callers
      // need not supply it.
      if (tasksModule == null) {
        this.tasksModule = new TasksModule();
      }
      // A missing provider throws IllegalStateException naming its class.
      Preconditions.checkBuilderRequirement(appProvider, AppProvider.class);
      Preconditions.checkBuilderRequirement(apiProvider, ApiProvider.class);
      Preconditions.checkBuilderRequirement(repositoryProvider, RepositoryProvider.class);
      return new DaggerInspectorTasksComponent(tasksModule, appProvider, apiProvider, repositoryProvider);
    }
  }
}
