/*
 * Supplies a TaskDao by handing the database from dbProvider to RepositoryModule.getTasksDao. The
 * inputs are captured at create time, the database is resolved on each get, and a null DAO is
 * refused.
 */
package com.torvelia.xray.repository.di;

import com.torvelia.xray.repository.TaskDao;
import com.torvelia.xray.repository.XRayDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_GetTasksDaoFactory implements Factory<TaskDao> {
  private final RepositoryModule module;

  private final Provider<XRayDatabase> dbProvider;

  public RepositoryModule_GetTasksDaoFactory(RepositoryModule module,
      Provider<XRayDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  /**
   * Calls the module on every get. Reuse in DaggerRepositoryComponent comes from the DoubleCheck
   * wrapper around this factory.
   */
  @Override
  public TaskDao get() {
    return getTasksDao(module, dbProvider.get());
  }

  public static RepositoryModule_GetTasksDaoFactory create(RepositoryModule module,
      Provider<XRayDatabase> dbProvider) {
    return new RepositoryModule_GetTasksDaoFactory(module, dbProvider);
  }

  /**
   * A null from the module throws NullPointerException.
   */
  public static TaskDao getTasksDao(RepositoryModule instance, XRayDatabase db) {
    return Preconditions.checkNotNull(instance.getTasksDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
