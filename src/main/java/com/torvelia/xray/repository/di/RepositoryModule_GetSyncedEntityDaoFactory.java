/*
 * Supplies a SyncedEntityDao from the database that dbProvider returns, via
 * RepositoryModule.getSyncedEntityDao. The module and provider are fixed at create time, the
 * database is looked up on each get, and a null DAO is rejected.
 */
package com.torvelia.xray.repository.di;

import com.torvelia.xray.repository.SyncedEntityDao;
import com.torvelia.xray.repository.XRayDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_GetSyncedEntityDaoFactory implements Factory<SyncedEntityDao> {
  private final RepositoryModule module;

  private final Provider<XRayDatabase> dbProvider;

  public RepositoryModule_GetSyncedEntityDaoFactory(RepositoryModule module,
      Provider<XRayDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  /**
   * Has no caching of its own. In DaggerRepositoryComponent the DoubleCheck wrapper makes the
   * module call happen once.
   */
  @Override
  public SyncedEntityDao get() {
    return getSyncedEntityDao(module, dbProvider.get());
  }

  public static RepositoryModule_GetSyncedEntityDaoFactory create(RepositoryModule module,
      Provider<XRayDatabase> dbProvider) {
    return new RepositoryModule_GetSyncedEntityDaoFactory(module, dbProvider);
  }

  /**
   * Usable without a factory instance. A null DAO throws NullPointerException.
   */
  public static SyncedEntityDao getSyncedEntityDao(RepositoryModule instance, XRayDatabase db) {
    return Preconditions.checkNotNull(instance.getSyncedEntityDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
