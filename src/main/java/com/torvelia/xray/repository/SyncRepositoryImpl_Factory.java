/*
 * Builds SyncRepositoryImpl for Dagger; get() reads the SyncedEntityDao provider and constructs a
 * new repository on every call, with nothing cached.
 */
package com.torvelia.xray.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncRepositoryImpl_Factory implements Factory<SyncRepositoryImpl> {
  private final Provider<SyncedEntityDao> daoProvider;

  public SyncRepositoryImpl_Factory(Provider<SyncedEntityDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public SyncRepositoryImpl get() {
    return newInstance(daoProvider.get());
  }

  public static SyncRepositoryImpl_Factory create(Provider<SyncedEntityDao> daoProvider) {
    return new SyncRepositoryImpl_Factory(daoProvider);
  }

  /**
   * Calls the constructor directly, for callers that already hold a SyncedEntityDao and need no
   * provider.
   */
  public static SyncRepositoryImpl newInstance(SyncedEntityDao dao) {
    return new SyncRepositoryImpl(dao);
  }
}
