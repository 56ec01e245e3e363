/*
 * Supplies a ViewedEntityDao to Dagger by asking the RepositoryModule for it, passing in an
 * XRayDatabase fetched from the injected provider on each get call. The static create method lets
 * a component build this factory, and the static getViewedEntityDao lets it call the module
 * directly without a factory instance.
 */
package com.torvelia.xray.repository.di;

import com.torvelia.xray.repository.ViewedEntityDao;
import com.torvelia.xray.repository.XRayDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_GetViewedEntityDaoFactory implements Factory<ViewedEntityDao> {
  private final RepositoryModule module;

  private final Provider<XRayDatabase> dbProvider;

  public RepositoryModule_GetViewedEntityDaoFactory(RepositoryModule module,
      Provider<XRayDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ViewedEntityDao get() {
    return getViewedEntityDao(module, dbProvider.get());
  }

  public static RepositoryModule_GetViewedEntityDaoFactory create(RepositoryModule module,
      Provider<XRayDatabase> dbProvider) {
    return new RepositoryModule_GetViewedEntityDaoFactory(module, dbProvider);
  }

  public static ViewedEntityDao getViewedEntityDao(RepositoryModule instance, XRayDatabase db) {
    // If the module returns null, this throws a NullPointerException with the message below, so
    // callers never receive a null DAO.
    return Preconditions.checkNotNull(instance.getViewedEntityDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
