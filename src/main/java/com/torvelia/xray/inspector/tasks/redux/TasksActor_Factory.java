/*
 * Builds TasksActor instances for Dagger. It holds one Provider per constructor dependency, and on
 * each get() it asks every provider for a value and passes the six results to newInstance, which
 * calls the TasksActor constructor. create() only wraps the providers and resolves nothing.
 * newInstance() lets a caller that already holds the dependencies skip the providers entirely.
 * Every get() call constructs a new TasksActor; whether the dependencies are shared depends on
 * what each Provider returns.
 */
package com.torvelia.xray.inspector.tasks.redux;

import android.content.res.Resources;

import com.torvelia.xray.repository.TaskRepository;
import com.torvelia.xray.repository.UserRepository;
import com.torvelia.xray.util.GetDayStartMillis;
import com.torvelia.xray.util.GetNowMillis;
import com.torvelia.xray.util.di.RxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TasksActor_Factory implements Factory<TasksActor> {
  private final Provider<TaskRepository> taskRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GetNowMillis> nowMillisProvider;

  private final Provider<GetDayStartMillis> getDayStartMillisProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get() runs.
   */
  public TasksActor_Factory(
      Provider<TaskRepository> taskRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetNowMillis> nowMillisProvider,
      Provider<GetDayStartMillis> getDayStartMillisProvider,
      Provider<Resources> resourcesProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.taskRepositoryProvider = taskRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.nowMillisProvider = nowMillisProvider;
    this.getDayStartMillisProvider = getDayStartMillisProvider;
    this.resourcesProvider = resourcesProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public TasksActor get() {
    // Each provider is resolved again on every call, so a provider that returns fresh objects
    // yields a TasksActor with fresh dependencies each time.
    return newInstance(
        taskRepositoryProvider.get(),
        userRepositoryProvider.get(),
        nowMillisProvider.get(),
        getDayStartMillisProvider.get(),
        resourcesProvider.get(),
        schedulersProvider.get());
  }

  public static TasksActor_Factory create(Provider<TaskRepository> taskRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetNowMillis> nowMillisProvider,
      Provider<GetDayStartMillis> getDayStartMillisProvider,
      Provider<Resources> resourcesProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new TasksActor_Factory(
        taskRepositoryProvider,
        userRepositoryProvider,
        nowMillisProvider,
        getDayStartMillisProvider,
        resourcesProvider,
        schedulersProvider);
  }

  /**
   * Passes its arguments straight to the TasksActor constructor in the same order, so any change
   * to that constructor's parameter list also needs matching changes here, in get() and in
   * create().
   */
  public static TasksActor newInstance(
      TaskRepository taskRepository,
      UserRepository userRepository,
      GetNowMillis nowMillis,
      GetDayStartMillis getDayStartMillis,
      Resources resources,
      RxSchedulers schedulers) {
    return new TasksActor(
        taskRepository,
        userRepository,
        nowMillis,
        getDayStartMillis,
        resources,
        schedulers);
  }
}
