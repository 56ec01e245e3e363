/*
 * Builds QuestionRepositoryImpl for Dagger. Each get() call asks questionDaoProvider for a
 * QuestionDao and passes it to newInstance, so every call constructs a new repository.
 */
package com.torvelia.xray.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuestionRepositoryImpl_Factory implements Factory<QuestionRepositoryImpl> {
  private final Provider<QuestionDao> questionDaoProvider;

  /**
   * Only stores the provider; nothing is fetched until get() runs.
   */
  public QuestionRepositoryImpl_Factory(Provider<QuestionDao> questionDaoProvider) {
    this.questionDaoProvider = questionDaoProvider;
  }

  @Override
  public QuestionRepositoryImpl get() {
    // The DAO is fetched anew on each call and not kept. Whether repositories share one DAO
    // therefore depends on what the provider returns.
    return newInstance(questionDaoProvider.get());
  }

  public static QuestionRepositoryImpl_Factory create(Provider<QuestionDao> questionDaoProvider) {
    return new QuestionRepositoryImpl_Factory(questionDaoProvider);
  }

  public static QuestionRepositoryImpl newInstance(QuestionDao questionDao) {
    return new QuestionRepositoryImpl(questionDao);
  }
}
