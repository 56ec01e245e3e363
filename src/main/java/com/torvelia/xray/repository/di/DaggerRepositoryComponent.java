/*
 * Builds the app's repository objects and hands them out, wiring each one to its DAO, to the
 * database or to shared preferences. The Builder requires an App and uses a default
 * RepositoryModule if none is given. The constructor then runs initialize once to chain the
 * providers: a context provider feeds the database provider, the database feeds every DAO
 * provider, and the DAO providers feed the repository providers. Providers wrapped in
 * DoubleCheck.provider create their value on the first get() and return that same instance
 * afterwards, so the database, each DAO, the preferences and six repositories are shared for the
 * component's lifetime. The user, cancel reason, sync, viewed, user input and clear-repositories
 * objects are built anew on each call, but they still receive the shared DAOs or the shared
 * database.
 */
package com.torvelia.xray.repository.di;

import android.content.Context;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.torvelia.xray.App;
import com.torvelia.xray.repository.BranchDao;
import com.torvelia.xray.repository.BranchRepository;
import com.torvelia.xray.repository.BranchRepositoryImpl;
import com.torvelia.xray.repository.BranchRepositoryImpl_Factory;
import com.torvelia.xray.repository.CancelReasonDao;
import com.torvelia.xray.repository.CancelReasonRepository;
import com.torvelia.xray.repository.CancelReasonRepositoryImpl;
import com.torvelia.xray.repository.ClearRepositories;
import com.torvelia.xray.repository.ClearRepositoriesImpl;
import com.torvelia.xray.repository.InspectionDao;
import com.torvelia.xray.repository.InspectionRepository;
import com.torvelia.xray.repository.InspectionRepositoryImpl;
import com.torvelia.xray.repository.InspectionRepositoryImpl_Factory;
import com.torvelia.xray.repository.QuestionDao;
import com.torvelia.xray.repository.QuestionRepository;
import com.torvelia.xray.repository.QuestionRepositoryImpl;
import com.torvelia.xray.repository.QuestionRepositoryImpl_Factory;
import com.torvelia.xray.repository.RecheckDao;
import com.torvelia.xray.repository.RecheckRepository;
import com.torvelia.xray.repository.RecheckRepositoryImpl;
import com.torvelia.xray.repository.RecheckRepositoryImpl_Factory;
import com.torvelia.xray.repository.SettingsRepository;
import com.torvelia.xray.repository.SettingsRepositoryImpl;
import com.torvelia.xray.repository.SettingsRepositoryImpl_Factory;
import com.torvelia.xray.repository.SyncRepository;
import com.torvelia.xray.repository.SyncRepositoryImpl;
import com.torvelia.xray.repository.SyncedEntityDao;
import com.torvelia.xray.repository.TaskDao;
import com.torvelia.xray.repository.TaskRepository;
import com.torvelia.xray.repository.TaskRepositoryImpl;
import com.torvelia.xray.repository.TaskRepositoryImpl_Factory;
import com.torvelia.xray.repository.UserDao;
import com.torvelia.xray.repository.UserInputDao;
import com.torvelia.xray.repository.UserInputRepository;
import com.torvelia.xray.repository.UserInputRepositoryImpl;
import com.torvelia.xray.repository.UserRepository;
import com.torvelia.xray.repository.UserRepositoryImpl;
import com.torvelia.xray.repository.ViewedEntityDao;
import com.torvelia.xray.repository.ViewedRepository;
import com.torvelia.xray.repository.ViewedRepositoryImpl;
import com.torvelia.xray.repository.XRayDatabase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRepositoryComponent implements RepositoryComponent {
  private Provider<Context> getContextProvider;

  /**
   * Holds one database instance for the whole component, and every DAO provider reads from it, so
   * the database is built once no matter which repository is requested first.
   */
  private Provider<XRayDatabase> getXRayDatabaseProvider;

  private Provider<InspectionDao> getInspectionDaoProvider;

  private Provider<QuestionDao> getQuestionDaoProvider;

  private Provider<UserInputDao> getUserInputDaoProvider;

  private Provider<InspectionRepositoryImpl> inspectionRepositoryImplProvider;

  private Provider<QuestionRepositoryImpl> questionRepositoryImplProvider;

  private Provider<TaskDao> getTasksDaoProvider;

  private Provider<TaskRepositoryImpl> taskRepositoryImplProvider;

  private Provider<RecheckDao> getRechecksDaoProvider;

  private Provider<RecheckRepositoryImpl> recheckRepositoryImplProvider;

  private Provider<RxSharedPreferences> getRxSharedPreferencesProvider;

  private Provider<SettingsRepositoryImpl> settingsRepositoryImplProvider;

  private Provider<UserDao> getUserDaoProvider;

  private Provider<BranchDao> getBranchDaoProvider;

  private Provider<BranchRepositoryImpl> branchRepositoryImplProvider;

  private Provider<CancelReasonDao> getCancelReasonDaoProvider;

  private Provider<SyncedEntityDao> getSyncedEntityDaoProvider;

  private Provider<ViewedEntityDao> getViewedEntityDaoProvider;

  /**
   * Kept so getUserInputRepositoryImpl can read the context straight from the app, outside the
   * provider chain.
   */
  private final App app;

  /**
   * Only reachable through Builder.build, which ensures that both arguments are non-null before
   * initialize runs.
   */
  private DaggerRepositoryComponent(RepositoryModule repositoryModuleParam, App appParam) {
    this.app = appParam;
    initialize(repositoryModuleParam, appParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new UserRepositoryImpl on each call, but its DAO and RxSharedPreferences are the
   * cached shared ones, so separate instances work on the same data.
   */
  private UserRepositoryImpl getUserRepositoryImpl() {
    return new UserRepositoryImpl(getUserDaoProvider.get(), getRxSharedPreferencesProvider.get());
  }

  /**
   * Like the sync and viewed helpers below, this creates a fresh object per call around a DAO that
   * is cached in this component.
   */
  private CancelReasonRepositoryImpl getCancelReasonRepositoryImpl() {
    return new CancelReasonRepositoryImpl(getCancelReasonDaoProvider.get());
  }

  private SyncRepositoryImpl getSyncRepositoryImpl() {
    return new SyncRepositoryImpl(getSyncedEntityDaoProvider.get());
  }

  private ViewedRepositoryImpl getViewedRepositoryImpl() {
    return new ViewedRepositoryImpl(getViewedEntityDaoProvider.get());
  }

  /**
   * Takes the context from app.getContext() directly instead of from getContextProvider. A null
   * context throws NullPointerException with the given message.
   */
  private UserInputRepositoryImpl getUserInputRepositoryImpl() {
    return new UserInputRepositoryImpl(Preconditions.checkNotNull(
        app.getContext(), "Cannot return null from a non-@Nullable component method"), getUserInputDaoProvider.get());
  }

  /**
   * Receives the shared database itself rather than a DAO.
   */
  private ClearRepositoriesImpl getClearRepositoriesImpl() {
    return new ClearRepositoriesImpl(getXRayDatabaseProvider.get());
  }

  private void initialize(final RepositoryModule repositoryModuleParam,
      final App appParam) {
    // Is not wrapped in DoubleCheck, so each get asks the app again. Only the cached database and
    // preferences providers consume it, so in practice it is called about once for each of them.
    this.getContextProvider = new AppContextProvider(appParam);
    // Order matters here: each factory stores the provider it is handed at create time. A provider
    // must therefore be assigned before any factory that depends on it, or that factory captures
    // null and fails on its first get(). Nothing is built yet, because values are created lazily
    // on the first get().
    this.getXRayDatabaseProvider = DoubleCheck.provider(RepositoryModule_GetXRayDatabaseFactory.create(repositoryModuleParam, getContextProvider));
    this.getInspectionDaoProvider = DoubleCheck.provider(RepositoryModule_GetInspectionDaoFactory.create(repositoryModuleParam, getXRayDatabaseProvider));
    this.getQuestionDaoProvider = DoubleCheck.provider(RepositoryModule_GetQuestionDaoFactory.create(repositoryModuleParam, getXRayDatabaseProvider));
    // Must come before the assignment of inspectionRepositoryImplProvider, which consumes this
    // provider.
    this.questionRepositoryImplProvider = DoubleCheck.provider(QuestionRepositoryImpl_Factory.create(getQuestionDaoProvider));
    this.getUserInputDaoProvider = DoubleCheck.provider(RepositoryModule_GetUserInputDaoFactory.create(repositoryModuleParam, getXRayDatabaseProvider));
    // The inspection repository gets the same cached question repository that
    // getQuestionsRepository returns, plus the shared user input DAO.
    this.inspectionRepositoryImplProvider = DoubleCheck.provider(InspectionRepositoryImpl_Factory.create(getInspectionDaoProvider, (Provider) questionRepositoryImplProvider, getUserInputDaoProvider));
    this.getTasksDaoProvider = DoubleCheck.provider(RepositoryModule_GetTasksDaoFactory.create(repositoryModuleParam, getXRayDatabaseProvider));
    this.taskRepositoryImplProvider = DoubleCheck.provider(TaskRepositoryImpl_Factory.create(getTasksDaoProvider));
    this.getRechecksDaoProvider = DoubleCheck.provider(RepositoryModule_GetRechecksDaoFactory.create(repositoryModuleParam, getXRayDatabaseProvider));
    this.recheckRepositoryImplProvider = DoubleCheck.provider(RecheckRepositoryImpl_Factory.create(getRechecksDaoProvider));
    // Built from the context, not the database. It is shared by the settings repository and by
    // every UserRepositoryImpl.
    this.getRxSharedPreferencesProvider = DoubleCheck.provider(RepositoryModule_GetRxSharedPreferencesFactory.create(repositoryModuleParam, getContextProvider));
    this.settingsRepositoryImplProvider = DoubleCheck.provider(SettingsRepositoryImpl_Factory.create(getRxSharedPreferencesProvider));
    this.getUserDaoProvider = DoubleCheck.provider(RepositoryModule_GetUserDaoFactory.create(repositoryModuleParam, getXRayDatabaseProvider));
    this.getBranchDaoProvider = DoubleCheck.provider(RepositoryModule_GetBranchDaoFactory.create(repositoryModuleParam, getXRayDatabaseProvider));
    this.branchRepositoryImplProvider = DoubleCheck.provider(BranchRepositoryImpl_Factory.create(getBranchDaoProvider));
    this.getCancelReasonDaoProvider = DoubleCheck.provider(RepositoryModule_GetCancelReasonDaoFactory.create(repositoryModuleParam, getXRayDatabaseProvider));
    this.getSyncedEntityDaoProvider = DoubleCheck.provider(RepositoryModule_GetSyncedEntityDaoFactory.create(repositoryModuleParam, getXRayDatabaseProvider));
    this.getViewedEntityDaoProvider = DoubleCheck.provider(RepositoryModule_GetViewedEntityDaoFactory.create(repositoryModuleParam, getXRayDatabaseProvider));
  }

  @Override
  public InspectionRepository getInspectionsRepository() {
    // The first call builds this repository and, through the chain, the database, the DAOs it
    // needs and the question repository. Later calls return the same instance.
    return inspectionRepositoryImplProvider.get();
  }

  @Override
  public QuestionRepository getQuestionsRepository() {
    return questionRepositoryImplProvider.get();
  }

  @Override
  public TaskRepository getTaskRepository() {
    return taskRepositoryImplProvider.get();
  }

  @Override
  public RecheckRepository getRechecksRepository() {
    return recheckRepositoryImplProvider.get();
  }

  @Override
  public SettingsRepository getSettingsRepository() {
    return settingsRepositoryImplProvider.get();
  }

  @Override
  public UserRepository getUserRepository() {
    // Unlike the cached getters above, this returns a different object on each call.
    return getUserRepositoryImpl();
  }

  @Override
  public BranchRepository getBranchRepository() {
    return branchRepositoryImplProvider.get();
  }

  @Override
  public CancelReasonRepository getCancelReasonRepository() {
    return getCancelReasonRepositoryImpl();
  }

  @Override
  public SyncRepository getSyncRepository() {
    return getSyncRepositoryImpl();
  }

  @Override
  public ViewedRepository getViewedRepository() {
    return getViewedRepositoryImpl();
  }

  @Override
  public UserInputRepository getUserInputRepository() {
    return getUserInputRepositoryImpl();
  }

  @Override
  public ClearRepositories clearRepositories() {
    // Each call wraps the same shared database in a new ClearRepositoriesImpl.
    return getClearRepositoriesImpl();
  }

  /**
   * Collects the inputs before construction: app is required and repositoryModule is optional.
   */
  public static final class Builder {
    private RepositoryModule repositoryModule;

    private App app;

    private Builder() {
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      // A null argument fails here, at the setter, rather than later at build().
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder app(App app) {
      this.app = Preconditions.checkNotNull(app);
      return this;
    }

    public RepositoryComponent build() {
      // Falls back to a default module when none was supplied.
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // Throws IllegalStateException if app() was never called.
      Preconditions.checkBuilderRequirement(app, App.class);
      return new DaggerRepositoryComponent(repositoryModule, app);
    }
  }

  /**
   * Adapts App into a Provider<Context> without caching. A null context throws
   * NullPointerException with the message below.
   */
  private static class AppContextProvider implements Provider<Context> {
    private final App app;

    AppContextProvider(App app) {
      this.app = app;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(app.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
