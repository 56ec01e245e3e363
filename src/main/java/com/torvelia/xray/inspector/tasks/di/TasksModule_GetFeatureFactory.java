/*
 * Wraps TasksModule.getFeature as a Factory: get() pulls a TasksActor from the provider and hands
 * it, with the stored module, to the static getFeature. The tasks component also calls that static
 * method directly. It rejects a null result from the module with a NullPointerException, so
 * callers always receive a non-null TasksFeature.
 */
package com.torvelia.xray.inspector.tasks.di;

import com.torvelia.xray.inspector.tasks.redux.TasksActor;
import com.torvelia.xray.inspector.tasks.redux.TasksFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TasksModule_GetFeatureFactory implements Factory<TasksFeature> {
  private final TasksModule module;

  private final Provider<TasksActor> tasksActorProvider;

  public TasksModule_GetFeatureFactory(TasksModule module,
      Provider<TasksActor> tasksActorProvider) {
    this.module = module;
    this.tasksActorProvider = tasksActorProvider;
  }

  @Override
  public TasksFeature get() {
    // A new actor is requested on every call, so each get() asks the module to build a new
    // feature.
    return getFeature(module, tasksActorProvider.get());
  }

  public static TasksModule_GetFeatureFactory create(TasksModule module,
      Provider<TasksActor> tasksActorProvider) {
    return new TasksModule_GetFeatureFactory(module, tasksActorProvider);
  }

  public static TasksFeature getFeature(TasksModule instance, TasksActor tasksActor) {
    return Preconditions.checkNotNull(instance.getFeature(tasksActor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
