/*
 * Builds BranchRepositoryImpl for Dagger. Each get() call asks daoProvider for a BranchDao and
 * passes it to newInstance, so every call constructs a new repository.
 */
package com.torvelia.xray.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BranchRepositoryImpl_Factory implements Factory<BranchRepositoryImpl> {
  private final Provider<BranchDao> daoProvider;

  public BranchRepositoryImpl_Factory(Provider<BranchDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public BranchRepositoryImpl get() {
    // The provider is asked for a DAO only here, never by the constructor or create().
    return newInstance(daoProvider.get());
  }

  public static BranchRepositoryImpl_Factory create(Provider<BranchDao> daoProvider) {
    return new BranchRepositoryImpl_Factory(daoProvider);
  }

  public static BranchRepositoryImpl newInstance(BranchDao dao) {
    return new BranchRepositoryImpl(dao);
  }
}
