/*
 * Supplies a BranchDao by passing the database from dbProvider to RepositoryModule.getBranchDao.
 * The factory stores its inputs at create time, resolves the database on each get, and rejects a
 * null DAO.
 */
package com.torvelia.xray.repository.di;

import com.torvelia.xray.repository.BranchDao;
import com.torvelia.xray.repository.XRayDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_GetBranchDaoFactory implements Factory<BranchDao> {
  private final RepositoryModule module;

  private final Provider<XRayDatabase> dbProvider;

  public RepositoryModule_GetBranchDaoFactory(RepositoryModule module,
      Provider<XRayDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  /**
   * Calls the module again on every get. DaggerRepositoryComponent wraps this factory in
   * DoubleCheck, so that happens once there.
   */
  @Override
  public BranchDao get() {
    return getBranchDao(module, dbProvider.get());
  }

  public static RepositoryModule_GetBranchDaoFactory create(RepositoryModule module,
      Provider<XRayDatabase> dbProvider) {
    return new RepositoryModule_GetBranchDaoFactory(module, dbProvider);
  }

  /**
   * Works without a factory instance. A null from the module throws NullPointerException.
   */
  public static BranchDao getBranchDao(RepositoryModule instance, XRayDatabase db) {
    return Preconditions.checkNotNull(instance.getBranchDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
