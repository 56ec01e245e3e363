/*
 * Builds an InspectionActor from an inspection repository, a question repository, a user-input
 * repository and RxSchedulers, each reached through a Provider. get() asks each provider for a
 * value on every call and passes the results to newInstance, which calls the actor constructor.
 * Instances are not cached here, so sharing depends on the providers.
 */
package com.torvelia.xray.inspector.inspection.redux;

import com.torvelia.xray.repository.InspectionRepository;
import com.torvelia.xray.repository.QuestionRepository;
import com.torvelia.xray.repository.UserInputRepository;
import com.torvelia.xray.util.di.RxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InspectionActor_Factory implements Factory<InspectionActor> {
  private final Provider<InspectionRepository> inspectionRepositoryProvider;

  private final Provider<QuestionRepository> questionRepositoryProvider;

  private final Provider<UserInputRepository> userInputRepositoryProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  /**
   * The providers are stored without null checks, so a null provider only fails when get() runs.
   */
  public InspectionActor_Factory(Provider<InspectionRepository> inspectionRepositoryProvider,
      Provider<QuestionRepository> questionRepositoryProvider,
      Provider<UserInputRepository> userInputRepositoryProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.inspectionRepositoryProvider = inspectionRepositoryProvider;
    this.questionRepositoryProvider = questionRepositoryProvider;
    this.userInputRepositoryProvider = userInputRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public InspectionActor get() {
    // Arguments follow the parameter order of the actor constructor. All four types differ, so any
    // swap is a compile error.
    return newInstance(inspectionRepositoryProvider.get(), questionRepositoryProvider.get(), userInputRepositoryProvider.get(), schedulersProvider.get());
  }

  public static InspectionActor_Factory create(
      Provider<InspectionRepository> inspectionRepositoryProvider,
      Provider<QuestionRepository> questionRepositoryProvider,
      Provider<UserInputRepository> userInputRepositoryProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new InspectionActor_Factory(inspectionRepositoryProvider, questionRepositoryProvider, userInputRepositoryProvider, schedulersProvider);
  }

  /**
   * Builds an actor from ready instances. The component in this document builds its actor in the
   * same way, with each value taken from its own providers.
   */
  public static InspectionActor newInstance(InspectionRepository inspectionRepository,
      QuestionRepository questionRepository, UserInputRepository userInputRepository,
      RxSchedulers schedulers) {
    return new InspectionActor(inspectionRepository, questionRepository, userInputRepository, schedulers);
  }
}
