/*
 * Builds TaskRepositoryImpl objects for Dagger: get() asks the stored TaskDao provider for a DAO
 * on each call and hands it to newInstance, while create() wraps a provider in a new factory.
 */
package com.torvelia.xray.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskRepositoryImpl_Factory implements Factory<TaskRepositoryImpl> {
  private final Provider<TaskDao> daoProvider;

  public TaskRepositoryImpl_Factory(Provider<TaskDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public TaskRepositoryImpl get() {
    // The provider is queried on every call, so whether repositories share one DAO depends on how
    // TaskDao is bound.
    return newInstance(daoProvider.get());
  }

  public static TaskRepositoryImpl_Factory create(Provider<TaskDao> daoProvider) {
    return new TaskRepositoryImpl_Factory(daoProvider);
  }

  public static TaskRepositoryImpl newInstance(TaskDao dao) {
    return new TaskRepositoryImpl(dao);
  }
}
