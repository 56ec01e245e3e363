/*
 * Builds a TaskFeature from four dependencies supplied from outside: Args, plus app, repository
 * and sync providers, all collected by the nested Builder. build() refuses to finish unless all
 * four are set, and the component then keeps them in fields. Each getInspectorTaskFeature call
 * builds a fresh TaskActor and TaskNewsPublisher from those providers and combines them, so
 * nothing is cached between calls.
 */
package com.torvelia.xray.inspector.task.di;

import com.torvelia.xray.api.di.AppProvider;
import com.torvelia.xray.inspector.task.redux.TaskActor;
import com.torvelia.xray.inspector.task.redux.TaskFeature;
import com.torvelia.xray.inspector.task.redux.TaskNewsPublisher;
import com.torvelia.xray.repository.di.RepositoryProvider;
import com.torvelia.xray.sync.di.SyncProvider;

import dagger.internal.Preconditions;

public final class DaggerInspectorTaskComponent implements InspectorTaskComponent {
  /**
   * Passed unchanged into every TaskActor this component builds.
   */
  private final Args args;

  private final AppProvider appProvider;

  private final RepositoryProvider repositoryProvider;

  private final SyncProvider syncProvider;

  private DaggerInspectorTaskComponent(
      Args argsParam,
      AppProvider appProviderParam,
      SyncProvider syncProviderParam,
      RepositoryProvider repositoryProviderParam) {
    this.args = argsParam;
    this.repositoryProvider = repositoryProviderParam;
    this.appProvider = appProviderParam;
    this.syncProvider = syncProviderParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Asks the providers for three repositories and the schedulers on every call. If any of them
   * returns null, the call fails at once with a NullPointerException naming the non-nullable
   * method, so TaskActor never receives a null.
   */
  private TaskActor getTaskActor() {
    return new TaskActor(
        args,
        Preconditions.checkNotNull(repositoryProvider.getTaskRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(repositoryProvider.getUserRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(repositoryProvider.getBranchRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appProvider.getSchedulers(), "Cannot return null from a non-@Nullable component method"));
  }

  private TaskNewsPublisher getTaskNewsPublisher() {
    // The sync feature is the publisher's only input, and a null from SyncProvider is rejected the
    // same way.
    return new TaskNewsPublisher(Preconditions.checkNotNull(syncProvider.getSyncFeature(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public TaskFeature getInspectorTaskFeature() {
    // Two calls yield two distinct TaskFeature objects, each with its own actor and publisher.
    return new TaskFeature(getTaskActor(), getTaskNewsPublisher());
  }

  public static final class Builder {
    private Args args;

    private AppProvider appProvider;

    private SyncProvider syncProvider;

    private RepositoryProvider repositoryProvider;

    private Builder() {
    }

    public Builder args(Args args) {
      // Each setter rejects null immediately, and calling it twice keeps the last value.
      this.args = Preconditions.checkNotNull(args);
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

    public InspectorTaskComponent build() {
      // Any missing dependency throws IllegalStateException naming its class. Unlike the tasks
      // component, no default is created for any of the four.
      Preconditions.checkBuilderRequirement(args, Args.class);
      Preconditions.checkBuilderRequirement(appProvider, AppProvider.class);
      Preconditions.checkBuilderRequirement(syncProvider, SyncProvider.class);
      Preconditions.checkBuilderRequirement(repositoryProvider, RepositoryProvider.class);
      return new DaggerInspectorTaskComponent(args, appProvider, syncProvider, repositoryProvider);
    }
  }
}
