/*
 * Supplies TaskActor instances from five providers, one for each constructor argument. get() pulls
 * each dependency in constructor order and passes them to newInstance, which just calls the
 * TaskActor constructor. create() is a static form of the constructor. Unlike the component's own
 * path, no null checks are made, so a null from a provider goes straight into TaskActor.
 */
package com.torvelia.xray.executor.task.redux;

import com.torvelia.xray.executor.task.di.Args;
import com.torvelia.xray.repository.BranchRepository;
import com.torvelia.xray.repository.TaskRepository;
import com.torvelia.xray.repository.UserInputRepository;
import com.torvelia.xray.util.di.RxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskActor_Factory implements Factory<TaskActor> {
  /**
   * The providers are stored unresolved; nothing is read from them until get() runs.
   */
  private final Provider<Args> argsProvider;

  private final Provider<TaskRepository> taskRepositoryProvider;

  private final Provider<BranchRepository> branchRepositoryProvider;

  private final Provider<UserInputRepository> userInputRepositoryProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public TaskActor_Factory(
      Provider<Args> argsProvider,
      Provider<TaskRepository> taskRepositoryProvider,
      Provider<BranchRepository> branchRepositoryProvider,
      Provider<UserInputRepository> userInputRepositoryProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.argsProvider = argsProvider;
    this.taskRepositoryProvider = taskRepositoryProvider;
    this.branchRepositoryProvider = branchRepositoryProvider;
    this.userInputRepositoryProvider = userInputRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public TaskActor get() {
    // Every call returns a new TaskActor and queries all five providers again, in this order.
    return newInstance(
        argsProvider.get(),
        taskRepositoryProvider.get(),
        branchRepositoryProvider.get(),
        userInputRepositoryProvider.get(),
        schedulersProvider.get());
  }

  public static TaskActor_Factory create(
      Provider<Args> argsProvider,
      Provider<TaskRepository> taskRepositoryProvider,
      Provider<BranchRepository> branchRepositoryProvider,
      Provider<UserInputRepository> userInputRepositoryProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new TaskActor_Factory(
        argsProvider,
        taskRepositoryProvider,
        branchRepositoryProvider,
        userInputRepositoryProvider,
        schedulersProvider);
  }

  /**
   * Lets callers that already hold the dependencies build an actor without wrapping them in
   * providers.
   */
  public static TaskActor newInstance(
      Args args,
      TaskRepository taskRepository,
      BranchRepository branchRepository,
      UserInputRepository userInputRepository,
      RxSchedulers schedulers) {
    return new TaskActor(
        args, taskRepository, branchRepository, userInputRepository, schedulers);
  }
}
