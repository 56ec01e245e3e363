/*
 * Wraps TaskModule's getTaskFeature provider method so it can be reached either lazily through
 * Provider objects or directly with ready values. get() resolves both inputs on every call and
 * delegates to the static getTaskFeature, which the component also calls directly.
 */
package com.torvelia.xray.executor.task.di;

import com.torvelia.xray.executor.task.redux.TaskActor;
import com.torvelia.xray.executor.task.redux.TaskFeature;
import com.torvelia.xray.sync.redux.SyncFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskModule_GetTaskFeatureFactory implements Factory<TaskFeature> {
  private final TaskModule module;

  private final Provider<TaskActor> actorProvider;

  private final Provider<SyncFeature> syncFeatureProvider;

  public TaskModule_GetTaskFeatureFactory(
      TaskModule module,
      Provider<TaskActor> actorProvider,
      Provider<SyncFeature> syncFeatureProvider) {
    this.module = module;
    this.actorProvider = actorProvider;
    this.syncFeatureProvider = syncFeatureProvider;
  }

  @Override
  public TaskFeature get() {
    // Both providers are queried afresh on each call, the actor first, so nothing from a previous
    // get() is reused.
    return getTaskFeature(module, actorProvider.get(), syncFeatureProvider.get());
  }

  public static TaskModule_GetTaskFeatureFactory create(
      TaskModule module,
      Provider<TaskActor> actorProvider,
      Provider<SyncFeature> syncFeatureProvider) {
    return new TaskModule_GetTaskFeatureFactory(module, actorProvider, syncFeatureProvider);
  }

  /**
   * A null result from the module method is turned into a NullPointerException with this message
   * instead of reaching callers.
   */
  public static TaskFeature getTaskFeature(
      TaskModule instance, TaskActor actor, SyncFeature syncFeature) {
    return Preconditions.checkNotNull(
        instance.getTaskFeature(actor, syncFeature),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
