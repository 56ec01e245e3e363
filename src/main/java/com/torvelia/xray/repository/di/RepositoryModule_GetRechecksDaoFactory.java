/*
 * Supplies a RecheckDao by passing the database from dbProvider to
 * RepositoryModule.getRechecksDao. The module and provider are stored at create time, the database
 * is resolved on each get, and a null DAO is refused.
 */
package com.torvelia.xray.repository.di;

import com.torvelia.xray.repository.RecheckDao;
import com.torvelia.xray.repository.XRayDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_GetRechecksDaoFactory implements Factory<RecheckDao> {
  private final RepositoryModule module;

  private final Provider<XRayDatabase> dbProvider;

  public RepositoryModule_GetRechecksDaoFactory(RepositoryModule module,
      Provider<XRayDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  /**
   * Nothing is cached here. In DaggerRepositoryComponent the DoubleCheck wrapper limits this to
   * one module call.
   */
  @Override
  public RecheckDao get() {
    return getRechecksDao(module, dbProvider.get());
  }

  public static RepositoryModule_GetRechecksDaoFactory create(RepositoryModule module,
      Provider<XRayDatabase> dbProvider) {
    return new RepositoryModule_GetRechecksDaoFactory(module, dbProvider);
  }

  /**
   * Works without a factory instance. A null result throws NullPointerException.
   */
  public static RecheckDao getRechecksDao(RepositoryModule instance, XRayDatabase db) {
    return Preconditions.checkNotNull(instance.getRechecksDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
