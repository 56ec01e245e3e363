/*
 * Supplies an InspectionDao by handing the database from dbProvider to
 * RepositoryModule.getInspectionDao. The inputs are captured at create time, the database is
 * resolved on each get, and a null DAO is refused.
 */
package com.torvelia.xray.repository.di;

import com.torvelia.xray.repository.InspectionDao;
import com.torvelia.xray.repository.XRayDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_GetInspectionDaoFactory implements Factory<InspectionDao> {
  private final RepositoryModule module;

  private final Provider<XRayDatabase> dbProvider;

  public RepositoryModule_GetInspectionDaoFactory(RepositoryModule module,
      Provider<XRayDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  /**
   * Has no caching of its own. DaggerRepositoryComponent wraps this factory in DoubleCheck, so the
   * module is asked once there.
   */
  @Override
  public InspectionDao get() {
    return getInspectionDao(module, dbProvider.get());
  }

  public static RepositoryModule_GetInspectionDaoFactory create(RepositoryModule module,
      Provider<XRayDatabase> dbProvider) {
    return new RepositoryModule_GetInspectionDaoFactory(module, dbProvider);
  }

  /**
   * Callable without a factory instance. A null DAO throws NullPointerException with the given
   * message.
   */
  public static InspectionDao getInspectionDao(RepositoryModule instance, XRayDatabase db) {
    return Preconditions.checkNotNull(instance.getInspectionDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
