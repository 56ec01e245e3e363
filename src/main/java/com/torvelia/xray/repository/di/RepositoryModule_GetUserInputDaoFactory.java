/*
 * Supplies a UserInputDao by passing the database from dbProvider to
 * RepositoryModule.getUserInputDao. The inputs are fixed at create time, the database is resolved
 * on each get, and a null DAO is refused.
 */
package com.torvelia.xray.repository.di;

import com.torvelia.xray.repository.UserInputDao;
import com.torvelia.xray.repository.XRayDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_GetUserInputDaoFactory implements Factory<UserInputDao> {
  private final RepositoryModule module;

  private final Provider<XRayDatabase> dbProvider;

  public RepositoryModule_GetUserInputDaoFactory(RepositoryModule module,
      Provider<XRayDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  /**
   * Each get calls the module again. In DaggerRepositoryComponent, the DoubleCheck wrapper shares
   * one DAO between the inspection and user input repositories.
   */
  @Override
  public UserInputDao get() {
    return getUserInputDao(module, dbProvider.get());
  }

  public static RepositoryModule_GetUserInputDaoFactory create(RepositoryModule module,
      Provider<XRayDatabase> dbProvider) {
    return new RepositoryModule_GetUserInputDaoFactory(module, dbProvider);
  }

  /**
   * Callable without a factory instance. A null DAO throws NullPointerException.
   */
  public static UserInputDao getUserInputDao(RepositoryModule instance, XRayDatabase db) {
    return Preconditions.checkNotNull(instance.getUserInputDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
