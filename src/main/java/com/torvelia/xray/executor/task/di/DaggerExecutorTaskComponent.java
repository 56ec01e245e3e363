/*
 * Builds the task screen's TaskFeature from three outside providers plus an Args value. The
 * Builder gathers these dependencies and falls back to a new TaskModule when none is given.
 * build() refuses to finish while any provider or the args is unset. Each call to
 * getExecutorTaskFeature makes a fresh TaskActor from repositories and schedulers read from the
 * providers at that moment, then passes it with the sync feature to the module's provider method.
 * Nothing is cached, so two calls build two actors.
 */
package com.torvelia.xray.executor.task.di;

import com.torvelia.xray.api.di.AppProvider;
import com.torvelia.xray.executor.task.redux.TaskActor;
import com.torvelia.xray.executor.task.redux.TaskFeature;
import com.torvelia.xray.repository.di.RepositoryProvider;
import com.torvelia.xray.sync.di.SyncProvider;

import dagger.internal.Preconditions;

public final class DaggerExecutorTaskComponent implements ExecutorTaskComponent {
  /**
   * Kept exactly as handed to the Builder and passed unchanged into every TaskActor this component
   * creates.
   */
  private final Args args;

  private final RepositoryProvider repositoryProvider;

  private final AppProvider appProvider;

  private final SyncProvider syncProvider;

  private final TaskModule taskModule;

  private DaggerExecutorTaskComponent(
      TaskModule taskModuleParam,
      AppProvider appProviderParam,
      SyncProvider syncProviderParam,
      RepositoryProvider repositoryProviderParam,
      Args argsParam) {
    this.args = argsParam;
    this.repositoryProvider = repositoryProviderParam;
    this.appProvider = appProviderParam;
    this.syncProvider = syncProviderParam;
    this.taskModule = taskModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Reads the three repositories and the schedulers anew on each call. checkNotNull turns a null
   * from any provider method into a NullPointerException carrying the message, so the TaskActor
   * constructor never sees a null here.
   */
  private TaskActor getTaskActor() {
    return new TaskActor(
        args,
        Preconditions.checkNotNull(
            repositoryProvider.getTaskRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            repositoryProvider.getBranchRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            repositoryProvider.getUserInputRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appProvider.getSchedulers(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public TaskFeature getExecutorTaskFeature() {
    // Java evaluates arguments left to right, so the actor is fully built before the sync feature
    // is requested; a null repository fails before getSyncFeature is ever called.
    return TaskModule_GetTaskFeatureFactory.getTaskFeature(
        taskModule,
        getTaskActor(),
        Preconditions.checkNotNull(
            syncProvider.getSyncFeature(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each setter rejects null at once, and calling one twice keeps the last value; no check for
   * completeness happens until build().
   */
  public static final class Builder {
    private TaskModule taskModule;

    private AppProvider appProvider;

    private SyncProvider syncProvider;

    private RepositoryProvider repositoryProvider;

    private Args args;

    private Builder() {}

    public Builder taskModule(TaskModule taskModule) {
      this.taskModule = Preconditions.checkNotNull(taskModule);
      return this;
    }

    public Builder appProvider(AppProvider appProvider) {
      this.appProvider = Preconditions.checkNotNull(appProvider);
      return this;
    }

    public Builder syncProvider(SyncProvider syncProvider) {
      this.syncProvider = Preconditions.checkNotNull(syncProvider);
      return this;
    }

    public Builder repositoryProvider(RepositoryProvider repositoryProvider) {
      this.repositoryProvider = Preconditions.checkNotNull(repositoryProvider);
      return this;
    }

    public Builder args(Args args) {
      this.args = Preconditions.checkNotNull(args);
      return this;
    }

    public ExecutorTaskComponent build() {
      // TaskModule is the one optional dependency; leaving it unset uses a default instance rather
      // than failing.
      if (taskModule == null) {
        this.taskModule = new TaskModule();
      }
      // Each check throws IllegalStateException naming the class when that dependency was never
      // set, so an incomplete builder cannot produce a component.
      Preconditions.checkBuilderRequirement(appProvider, AppProvider.class);
      Preconditions.checkBuilderRequirement(syncProvider, SyncProvider.class);
      Preconditions.checkBuilderRequirement(repositoryProvider, RepositoryProvider.class);
      Preconditions.checkBuilderRequirement(args, Args.class);
      return new DaggerExecutorTaskComponent(
          taskModule, appProvider, syncProvider, repositoryProvider, args);
    }
  }
}
