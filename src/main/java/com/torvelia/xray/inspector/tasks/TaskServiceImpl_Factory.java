/*
 * Creates TaskServiceImpl instances from an Api, a TaskRepository and a ViewedRepository, each
 * pulled from its own Provider. get() reads all three providers in that order on every call and
 * delegates to newInstance, which holds the only constructor call; create wraps the factory
 * constructor. Nothing is cached or null-checked, so a provider that returns null passes null
 * straight to TaskServiceImpl.
 */
package com.torvelia.xray.inspector.tasks;

import com.torvelia.xray.api.Api;
import com.torvelia.xray.repository.TaskRepository;
import com.torvelia.xray.repository.ViewedRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskServiceImpl_Factory implements Factory<TaskServiceImpl> {
  private final Provider<Api> apiProvider;

  private final Provider<TaskRepository> taskRepositoryProvider;

  private final Provider<ViewedRepository> viewedRepositoryProvider;

  public TaskServiceImpl_Factory(Provider<Api> apiProvider,
      Provider<TaskRepository> taskRepositoryProvider,
      Provider<ViewedRepository> viewedRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.taskRepositoryProvider = taskRepositoryProvider;
    this.viewedRepositoryProvider = viewedRepositoryProvider;
  }

  @Override
  public TaskServiceImpl get() {
    // A new service is built on each call, and the three providers decide whether the
    // collaborators are shared.
    return newInstance(apiProvider.get(), taskRepositoryProvider.get(), viewedRepositoryProvider.get());
  }

  public static TaskServiceImpl_Factory create(Provider<Api> apiProvider,
      Provider<TaskRepository> taskRepositoryProvider,
      Provider<ViewedRepository> viewedRepositoryProvider) {
    return new TaskServiceImpl_Factory(apiProvider, taskRepositoryProvider, viewedRepositoryProvider);
  }

  public static TaskServiceImpl newInstance(Api api, TaskRepository taskRepository,
      ViewedRepository viewedRepository) {
    return new TaskServiceImpl(api, taskRepository, viewedRepository);
  }
}
