/*
 * Supplies a UserDao from the database that dbProvider returns, through
 * RepositoryModule.getUserDao. The module and provider are stored at create time, the database is
 * fetched on each get, and a null DAO is rejected.
 */
package com.torvelia.xray.repository.di;

import com.torvelia.xray.repository.UserDao;
import com.torvelia.xray.repository.XRayDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_GetUserDaoFactory implements Factory<UserDao> {
  private final RepositoryModule module;

  private final Provider<XRayDatabase> dbProvider;

  public RepositoryModule_GetUserDaoFactory(RepositoryModule module,
      Provider<XRayDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  /**
   * Caches nothing. DaggerRepositoryComponent wraps this factory in DoubleCheck, so every
   * UserRepositoryImpl it builds gets the same DAO.
   */
  @Override
  public UserDao get() {
    return getUserDao(module, dbProvider.get());
  }

  public static RepositoryModule_GetUserDaoFactory create(RepositoryModule module,
      Provider<XRayDatabase> dbProvider) {
    return new RepositoryModule_GetUserDaoFactory(module, dbProvider);
  }

  /**
   * A null result throws NullPointerException with the given message.
   */
  public static UserDao getUserDao(RepositoryModule instance, XRayDatabase db) {
    return Preconditions.checkNotNull(instance.getUserDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
