/*
 * Builds InspectionRepositoryImpl for Dagger from three providers. get() pulls a fresh value from
 * each provider on every call and passes them through newInstance. The static create and
 * newInstance let callers build the factory, or the repository itself, directly. Nothing is cached
 * here, so each get() call yields a new repository.
 */
package com.torvelia.xray.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InspectionRepositoryImpl_Factory implements Factory<InspectionRepositoryImpl> {
  private final Provider<InspectionDao> daoProvider;

  private final Provider<QuestionRepository> questionRepositoryProvider;

  private final Provider<UserInputDao> userInputDaoProvider;

  public InspectionRepositoryImpl_Factory(Provider<InspectionDao> daoProvider,
      Provider<QuestionRepository> questionRepositoryProvider,
      Provider<UserInputDao> userInputDaoProvider) {
    this.daoProvider = daoProvider;
    this.questionRepositoryProvider = questionRepositoryProvider;
    this.userInputDaoProvider = userInputDaoProvider;
  }

  @Override
  public InspectionRepositoryImpl get() {
    // Providers are read in constructor order: the dao, then the question repository, then the
    // user input dao.
    return newInstance(daoProvider.get(), questionRepositoryProvider.get(), userInputDaoProvider.get());
  }

  public static InspectionRepositoryImpl_Factory create(Provider<InspectionDao> daoProvider,
      Provider<QuestionRepository> questionRepositoryProvider,
      Provider<UserInputDao> userInputDaoProvider) {
    return new InspectionRepositoryImpl_Factory(daoProvider, questionRepositoryProvider, userInputDaoProvider);
  }

  public static InspectionRepositoryImpl newInstance(InspectionDao dao,
      QuestionRepository questionRepository, UserInputDao userInputDao) {
    return new InspectionRepositoryImpl(dao, questionRepository, userInputDao);
  }
}
