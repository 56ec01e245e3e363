/*
 * Builds RecheckRepositoryImpl for Dagger; get() reads the RecheckDao provider and constructs a
 * new repository on every call, with nothing cached.
 */
package com.torvelia.xray.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecheckRepositoryImpl_Factory implements Factory<RecheckRepositoryImpl> {
  private final Provider<RecheckDao> daoProvider;

  public RecheckRepositoryImpl_Factory(Provider<RecheckDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public RecheckRepositoryImpl get() {
    return newInstance(daoProvider.get());
  }

  public static RecheckRepositoryImpl_Factory create(Provider<RecheckDao> daoProvider) {
    return new RecheckRepositoryImpl_Factory(daoProvider);
  }

  /**
   * Calls the constructor directly, for callers that already hold a RecheckDao and need no
   * provider.
   */
  public static RecheckRepositoryImpl newInstance(RecheckDao dao) {
    return new RecheckRepositoryImpl(dao);
  }
}
