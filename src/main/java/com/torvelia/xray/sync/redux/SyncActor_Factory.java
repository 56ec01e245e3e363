/*
 * Builds SyncActor instances for a Dagger object graph. The factory holds one Provider for each
 * SyncActor constructor argument. Each get() call asks every provider for a value and passes the
 * thirteen results, in constructor order, to newInstance, which calls the SyncActor constructor.
 * The static create method wires the providers into a new factory, and newInstance can be called
 * directly when the dependencies are already at hand. No SyncActor is kept here, so each get()
 * builds a new one; any reuse has to come from whatever wraps this factory.
 */
package com.torvelia.xray.sync.redux;

import com.torvelia.xray.api.Api;
import com.torvelia.xray.repository.BranchRepository;
import com.torvelia.xray.repository.CancelReasonRepository;
import com.torvelia.xray.repository.InspectionRepository;
import com.torvelia.xray.repository.QuestionRepository;
import com.torvelia.xray.repository.RecheckRepository;
import com.torvelia.xray.repository.SettingsRepository;
import com.torvelia.xray.repository.SyncRepository;
import com.torvelia.xray.repository.TaskRepository;
import com.torvelia.xray.repository.UserInputRepository;
import com.torvelia.xray.repository.UserRepository;
import com.torvelia.xray.util.GetNowMillis;
import com.torvelia.xray.util.di.RxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncActor_Factory implements Factory<SyncActor> {
  /**
   * Each field keeps a provider and not a resolved value. Every get() call asks the provider
   * again, so whether dependencies are shared between SyncActor instances depends on how each
   * provider is scoped.
   */
  private final Provider<Api> apiProvider;

  private final Provider<InspectionRepository> inspectionRepositoryProvider;

  private final Provider<RecheckRepository> recheckRepositoryProvider;

  private final Provider<BranchRepository> branchRepositoryProvider;

  private final Provider<TaskRepository> taskRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<QuestionRepository> questionRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<CancelReasonRepository> cancelReasonRepositoryProvider;

  private final Provider<SyncRepository> syncRepositoryProvider;

  private final Provider<UserInputRepository> userInputRepositoryProvider;

  private final Provider<GetNowMillis> nowMillisProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  /**
   * Only stores the providers and calls none of them. No dependency is created until get() runs,
   * so building the factory early costs nothing and cannot fail on a missing dependency.
   */
  public SyncActor_Factory(Provider<Api> apiProvider,
      Provider<InspectionRepository> inspectionRepositoryProvider,
      Provider<RecheckRepository> recheckRepositoryProvider,
      Provider<BranchRepository> branchRepositoryProvider,
      Provider<TaskRepository> taskRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<QuestionRepository> questionRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<CancelReasonRepository> cancelReasonRepositoryProvider,
      Provider<SyncRepository> syncRepositoryProvider,
      Provider<UserInputRepository> userInputRepositoryProvider,
      Provider<GetNowMillis> nowMillisProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.apiProvider = apiProvider;
    this.inspectionRepositoryProvider = inspectionRepositoryProvider;
    this.recheckRepositoryProvider = recheckRepositoryProvider;
    this.branchRepositoryProvider = branchRepositoryProvider;
    this.taskRepositoryProvider = taskRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.questionRepositoryProvider = questionRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.cancelReasonRepositoryProvider = cancelReasonRepositoryProvider;
    this.syncRepositoryProvider = syncRepositoryProvider;
    this.userInputRepositoryProvider = userInputRepositoryProvider;
    this.nowMillisProvider = nowMillisProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public SyncActor get() {
    // The argument order must match the newInstance parameter list. All thirteen parameter types
    // differ, so a misplaced argument fails to compile rather than silently passing the wrong
    // dependency.
    return newInstance(apiProvider.get(), inspectionRepositoryProvider.get(), recheckRepositoryProvider.get(), branchRepositoryProvider.get(), taskRepositoryProvider.get(), userRepositoryProvider.get(), questionRepositoryProvider.get(), settingsRepositoryProvider.get(), cancelReasonRepositoryProvider.get(), syncRepositoryProvider.get(), userInputRepositoryProvider.get(), nowMillisProvider.get(), schedulersProvider.get());
  }

  /**
   * The static entry point used when wiring the graph. It is equivalent to the constructor and
   * adds no checks or caching.
   */
  public static SyncActor_Factory create(Provider<Api> apiProvider,
      Provider<InspectionRepository> inspectionRepositoryProvider,
      Provider<RecheckRepository> recheckRepositoryProvider,
      Provider<BranchRepository> branchRepositoryProvider,
      Provider<TaskRepository> taskRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<QuestionRepository> questionRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<CancelReasonRepository> cancelReasonRepositoryProvider,
      Provider<SyncRepository> syncRepositoryProvider,
      Provider<UserInputRepository> userInputRepositoryProvider,
      Provider<GetNowMillis> nowMillisProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new SyncActor_Factory(apiProvider, inspectionRepositoryProvider, recheckRepositoryProvider, branchRepositoryProvider, taskRepositoryProvider, userRepositoryProvider, questionRepositoryProvider, settingsRepositoryProvider, cancelReasonRepositoryProvider, syncRepositoryProvider, userInputRepositoryProvider, nowMillisProvider, schedulersProvider);
  }

  /**
   * Bypasses providers entirely for callers that already hold every dependency. It forwards the
   * arguments unchanged to the SyncActor constructor.
   */
  public static SyncActor newInstance(Api api, InspectionRepository inspectionRepository,
      RecheckRepository recheckRepository, BranchRepository branchRepository,
      TaskRepository taskRepository, UserRepository userRepository,
      QuestionRepository questionRepository, SettingsRepository settingsRepository,
      CancelReasonRepository cancelReasonRepository, SyncRepository syncRepository,
      UserInputRepository userInputRepository, GetNowMillis getNowMillis,
      RxSchedulers schedulers) {
    return new SyncActor(api, inspectionRepository, recheckRepository, branchRepository, taskRepository, userRepository, questionRepository, settingsRepository, cancelReasonRepository, syncRepository, userInputRepository, getNowMillis, schedulers);
  }
}
