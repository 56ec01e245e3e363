/*
 * Assembles the tasks list's TasksFeature from an AppProvider, an InspectorTasksProvider and a
 * RepositoryProvider. The Builder collects them, defaults the TasksModule, and build() rejects a
 * missing provider. Each getExecutorTasksFeature call creates a new TasksActor from nine values:
 * four repositories, the task service from the inspector provider, and four values from the app
 * provider. It then hands that actor to the module method. Unlike the single-task component, no
 * Args or sync feature is involved.
 */
package com.torvelia.xray.executor.tasks.di;

import com.torvelia.xray.api.di.AppProvider;
import com.torvelia.xray.executor.tasks.redux.TasksActor;
import com.torvelia.xray.executor.tasks.redux.TasksFeature;
import com.torvelia.xray.inspector.tasks.di.InspectorTasksProvider;
import com.torvelia.xray.repository.di.RepositoryProvider;

import dagger.internal.Preconditions;

public final class DaggerExecutorTasksComponent implements ExecutorTasksComponent {
  private final RepositoryProvider repositoryProvider;

  private final InspectorTasksProvider inspectorTasksProvider;

  private final AppProvider appProvider;

  private final TasksModule tasksModule;

  private DaggerExecutorTasksComponent(
      TasksModule tasksModuleParam,
      AppProvider appProviderParam,
      InspectorTasksProvider inspectorTasksProviderParam,
      RepositoryProvider repositoryProviderParam) {
    this.repositoryProvider = repositoryProviderParam;
    this.inspectorTasksProvider = inspectorTasksProviderParam;
    this.appProvider = appProviderParam;
    this.tasksModule = tasksModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Argument order must match the TasksActor constructor positions: the task service sits between
   * the user and branch repositories, and the two millis values come before resources and
   * schedulers. Each value is read on every call, and a null from any provider method throws
   * NullPointerException before the actor is built.
   */
  private TasksActor getTasksActor() {
    return new TasksActor(
        Preconditions.checkNotNull(
            repositoryProvider.getTaskRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            repositoryProvider.getUserRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            inspectorTasksProvider.getTaskService(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            repositoryProvider.getBranchRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            repositoryProvider.getViewedRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appProvider.getGetNowMillis(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appProvider.getDayStartMillis(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appProvider.getResources(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appProvider.getSchedulers(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public TasksFeature getExecutorTasksFeature() {
    // The whole actor is built before the module method runs, so a failed null check there means
    // getTasksFeature is never called.
    return TasksModule_GetTasksFeatureFactory.getTasksFeature(tasksModule, getTasksActor());
  }

  /**
   * Setters reject null immediately; calling one again replaces the earlier value.
   */
  public static final class Builder {
    private TasksModule tasksModule;

    private AppProvider appProvider;

    private InspectorTasksProvider inspectorTasksProvider;

    private RepositoryProvider repositoryProvider;

    private Builder() {}

    public Builder tasksModule(TasksModule tasksModule) {
      this.tasksModule = Preconditions.checkNotNull(tasksModule);
      return this;
    }

    public Builder appProvider(AppProvider appProvider) {
      this.appProvider = Preconditions.checkNotNull(appProvider);
      return this;
    }

    public Builder inspectorTasksProvider(InspectorTasksProvider inspectorTasksProvider) {
      this.inspectorTasksProvider = Preconditions.checkNotNull(inspectorTasksProvider);
      return this;
    }

    public Builder repositoryProvider(RepositoryProvider repositoryProvider) {
      this.repositoryProvider = Preconditions.checkNotNull(repositoryProvider);
      return this;
    }

    public ExecutorTasksComponent build() {
      // An unset TasksModule is replaced by a default instance rather than treated as an error.
      if (tasksModule == null) {
        this.tasksModule = new TasksModule();
      }
      // Throws IllegalStateException naming the class for the first required provider left unset.
      Preconditions.checkBuilderRequirement(appProvider, AppProvider.class);
      Preconditions.checkBuilderRequirement(inspectorTasksProvider, InspectorTasksProvider.class);
      Preconditions.checkBuilderRequirement(repositoryProvider, RepositoryProvider.class);
      return new DaggerExecutorTasksComponent(
          tasksModule, appProvider, inspectorTasksProvider, repositoryProvider);
    }
  }
}
