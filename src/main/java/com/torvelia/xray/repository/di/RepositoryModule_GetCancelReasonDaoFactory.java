/*
 * Supplies a CancelReasonDao from the database that dbProvider returns, via
 * RepositoryModule.getCancelReasonDao. The module and provider are fixed at create time, the
 * database is looked up on each get, and a null DAO is rejected.
 */
package com.torvelia.xray.repository.di;

import com.torvelia.xray.repository.CancelReasonDao;
import com.torvelia.xray.repository.XRayDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_GetCancelReasonDaoFactory implements Factory<CancelReasonDao> {
  private final RepositoryModule module;

  private final Provider<XRayDatabase> dbProvider;

  public RepositoryModule_GetCancelReasonDaoFactory(RepositoryModule module,
      Provider<XRayDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  /**
   * Caches nothing itself. In DaggerRepositoryComponent the DoubleCheck wrapper makes this run
   * only once.
   */
  @Override
  public CancelReasonDao get() {
    return getCancelReasonDao(module, dbProvider.get());
  }

  public static RepositoryModule_GetCancelReasonDaoFactory create(RepositoryModule module,
      Provider<XRayDatabase> dbProvider) {
    return new RepositoryModule_GetCancelReasonDaoFactory(module, dbProvider);
  }

  /**
   * A null result from the module throws NullPointerException with the given message instead of
   * being returned.
   */
  public static CancelReasonDao getCancelReasonDao(RepositoryModule instance, XRayDatabase db) {
    return Preconditions.checkNotNull(instance.getCancelReasonDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
