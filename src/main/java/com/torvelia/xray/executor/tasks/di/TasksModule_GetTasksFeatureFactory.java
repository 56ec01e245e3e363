/*
 * Wraps TasksModule's getTasksFeature provider method for lazy or direct use. get() resolves the
 * actor from its provider on each call and delegates to the static getTasksFeature, which the
 * component calls directly with an actor it already built.
 */
package com.torvelia.xray.executor.tasks.di;

import com.torvelia.xray.executor.tasks.redux.TasksActor;
import com.torvelia.xray.executor.tasks.redux.TasksFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TasksModule_GetTasksFeatureFactory implements Factory<TasksFeature> {
  private final TasksModule module;

  private final Provider<TasksActor> actorProvider;

  public TasksModule_GetTasksFeatureFactory(
      TasksModule module, Provider<TasksActor> actorProvider) {
    this.module = module;
    this.actorProvider = actorProvider;
  }

  @Override
  public TasksFeature get() {
    return getTasksFeature(module, actorProvider.get());
  }

  public static TasksModule_GetTasksFeatureFactory create(
      TasksModule module, Provider<TasksActor> actorProvider) {
    return new TasksModule_GetTasksFeatureFactory(module, actorProvider);
  }

  public static TasksFeature getTasksFeature(TasksModule instance, TasksActor actor) {
    // A null from the module method becomes a NullPointerException with this message, so callers
    // never receive null.
    return Preconditions.checkNotNull(
        instance.getTasksFeature(actor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
