/*
 * Supplies TaskActor instances through the Factory interface by holding one Provider for each
 * constructor argument. get() asks every provider for a value, in argument order, and passes the
 * values to newInstance, the single place that calls the TaskActor constructor. create is a static
 * shortcut for the constructor. Whether a provider returns the same object each time is up to that
 * provider, so actors may or may not share repositories.
 */
package com.torvelia.xray.inspector.task.redux;

import com.torvelia.xray.inspector.task.di.Args;
import com.torvelia.xray.repository.BranchRepository;
import com.torvelia.xray.repository.TaskRepository;
import com.torvelia.xray.repository.UserRepository;
import com.torvelia.xray.util.di.RxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskActor_Factory implements Factory<TaskActor> {
  private final Provider<Args> argsProvider;

  private final Provider<TaskRepository> taskRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<BranchRepository> branchRepositoryProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public TaskActor_Factory(
      Provider<Args> argsProvider,
      Provider<TaskRepository> taskRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BranchRepository> branchRepositoryProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.argsProvider = argsProvider;
    this.taskRepositoryProvider = taskRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.branchRepositoryProvider = branchRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public TaskActor get() {
    // All five providers are queried on every call, so each get() produces a new TaskActor. No
    // values are null-checked here.
    return newInstance(argsProvider.get(), taskRepositoryProvider.get(), userRepositoryProvider.get(), branchRepositoryProvider.get(), schedulersProvider.get());
  }

  public static TaskActor_Factory create(
      Provider<Args> argsProvider,
      Provider<TaskRepository> taskRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BranchRepository> branchRepositoryProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new TaskActor_Factory(argsProvider, taskRepositoryProvider, userRepositoryProvider, branchRepositoryProvider, schedulersProvider);
  }

  /**
   * Lets callers that already hold the five values build an actor without any providers.
   */
  public static TaskActor newInstance(Args args, TaskRepository taskRepository,
      UserRepository userRepository, BranchRepository branchRepository, RxSchedulers schedulers) {
    return new TaskActor(args, taskRepository, userRepository, branchRepository, schedulers);
  }
}
