/*
 * Builds TasksActor instances on demand from nine injected providers, so the actor's dependencies
 * are looked up only when an instance is requested, not when the factory is made. The constructor
 * or create() stores the providers; get() asks each one for a value and passes all nine to
 * newInstance(), which calls the TasksActor constructor directly. Every get() call constructs a
 * new TasksActor; whether its dependencies are shared between actors depends on how each provider
 * is bound.
 */
package com.torvelia.xray.executor.tasks.redux;

import android.content.res.Resources;

import com.torvelia.xray.inspector.tasks.TaskService;
import com.torvelia.xray.repository.BranchRepository;
import com.torvelia.xray.repository.TaskRepository;
import com.torvelia.xray.repository.UserRepository;
import com.torvelia.xray.repository.ViewedRepository;
import com.torvelia.xray.util.GetDayStartMillis;
import com.torvelia.xray.util.GetNowMillis;
import com.torvelia.xray.util.di.RxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TasksActor_Factory implements Factory<TasksActor> {
  /**
   * Each provider is stored unresolved and is queried only inside get(), so a binding that cannot
   * yet produce a value causes no failure until an actor is actually requested.
   */
  private final Provider<TaskRepository> taskRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<TaskService> taskServiceProvider;

  private final Provider<BranchRepository> branchRepositoryProvider;

  private final Provider<ViewedRepository> viewedRepositoryProvider;

  private final Provider<GetNowMillis> nowMillisProvider;

  private final Provider<GetDayStartMillis> getDayStartMillisProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  /**
   * Parameters arrive in the order create() forwards them. All nine types differ, so swapping two
   * arguments fails to compile instead of wiring the wrong dependency.
   */
  public TasksActor_Factory(Provider<TaskRepository> taskRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<TaskService> taskServiceProvider,
      Provider<BranchRepository> branchRepositoryProvider,
      Provider<ViewedRepository> viewedRepositoryProvider,
      Provider<GetNowMillis> nowMillisProvider,
      Provider<GetDayStartMillis> getDayStartMillisProvider,
      Provider<Resources> resourcesProvider, Provider<RxSchedulers> schedulersProvider) {
    this.taskRepositoryProvider = taskRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.taskServiceProvider = taskServiceProvider;
    this.branchRepositoryProvider = branchRepositoryProvider;
    this.viewedRepositoryProvider = viewedRepositoryProvider;
    this.nowMillisProvider = nowMillisProvider;
    this.getDayStartMillisProvider = getDayStartMillisProvider;
    this.resourcesProvider = resourcesProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public TasksActor get() {
    // Providers are queried left to right in constructor order. If any get() throws, the later
    // providers are never queried and no actor is built.
    return newInstance(taskRepositoryProvider.get(), userRepositoryProvider.get(), taskServiceProvider.get(), branchRepositoryProvider.get(), viewedRepositoryProvider.get(), nowMillisProvider.get(), getDayStartMillisProvider.get(), resourcesProvider.get(), schedulersProvider.get());
  }

  /**
   * Works the same as calling the constructor and performs no checks, so a null provider fails
   * only later, when get() dereferences it.
   */
  public static TasksActor_Factory create(Provider<TaskRepository> taskRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<TaskService> taskServiceProvider,
      Provider<BranchRepository> branchRepositoryProvider,
      Provider<ViewedRepository> viewedRepositoryProvider,
      Provider<GetNowMillis> nowMillisProvider,
      Provider<GetDayStartMillis> getDayStartMillisProvider,
      Provider<Resources> resourcesProvider, Provider<RxSchedulers> schedulersProvider) {
    return new TasksActor_Factory(taskRepositoryProvider, userRepositoryProvider, taskServiceProvider, branchRepositoryProvider, viewedRepositoryProvider, nowMillisProvider, getDayStartMillisProvider, resourcesProvider, schedulersProvider);
  }

  /**
   * Builds a TasksActor from already resolved values, with no providers involved. get() routes
   * through here, so a change to the TasksActor constructor needs updating only in this call.
   */
  public static TasksActor newInstance(TaskRepository taskRepository,
      UserRepository userRepository, TaskService taskService,
      BranchRepository branchRepository, ViewedRepository viewedRepository,
      GetNowMillis nowMillis, GetDayStartMillis getDayStartMillis, Resources resources,
      RxSchedulers schedulers) {
    return new TasksActor(taskRepository, userRepository, taskService, branchRepository, viewedRepository, nowMillis, getDayStartMillis, resources, schedulers);
  }
}
