/*
 * Supplies a QuestionDao from the database that dbProvider returns, through
 * RepositoryModule.getQuestionDao. The inputs are fixed at create time, the database is fetched on
 * each get, and a null DAO is rejected.
 */
package com.torvelia.xray.repository.di;

import com.torvelia.xray.repository.QuestionDao;
import com.torvelia.xray.repository.XRayDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_GetQuestionDaoFactory implements Factory<QuestionDao> {
  private final RepositoryModule module;

  private final Provider<XRayDatabase> dbProvider;

  public RepositoryModule_GetQuestionDaoFactory(RepositoryModule module,
      Provider<XRayDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  /**
   * Each get calls the module again. Reuse comes from the DoubleCheck wrapper in
   * DaggerRepositoryComponent.
   */
  @Override
  public QuestionDao get() {
    return getQuestionDao(module, dbProvider.get());
  }

  public static RepositoryModule_GetQuestionDaoFactory create(RepositoryModule module,
      Provider<XRayDatabase> dbProvider) {
    return new RepositoryModule_GetQuestionDaoFactory(module, dbProvider);
  }

  /**
   * A null from the module throws NullPointerException rather than being passed on.
   */
  public static QuestionDao getQuestionDao(RepositoryModule instance, XRayDatabase db) {
    return Preconditions.checkNotNull(instance.getQuestionDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
