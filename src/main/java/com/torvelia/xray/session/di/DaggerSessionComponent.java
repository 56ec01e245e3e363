/*
 * Wires the session feature graph by hand. getSessionFeature builds a SessionActor from the
 * AuthProvider's auth service, a new SessionValidationServiceImpl and the AppProvider's
 * schedulers, then passes the actor to the module together with the screen-click and SessionNews
 * subjects. The two subjects are created once per component through DoubleCheck, and the
 * validation service's streams are derived from those same subjects. The actor and the validation
 * service are built anew on each call. Instances come only from Builder.
 */
package com.torvelia.xray.session.di;

import com.torvelia.xray.App;
import com.torvelia.xray.api.di.AppProvider;
import com.torvelia.xray.auth.di.AuthProvider;
import com.torvelia.xray.session.SessionValidationServiceImpl;
import com.torvelia.xray.session.redux.SessionActor;
import com.torvelia.xray.session.redux.SessionFeature;
import com.torvelia.xray.session.redux.SessionNews;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

import kotlin.Unit;

public final class DaggerSessionComponent implements SessionComponent {
  private final SessionModule sessionModule;

  /**
   * Set in initialize and wrapped in DoubleCheck, so every get returns the same PublishSubject for
   * the life of this component.
   */
  private Provider<PublishSubject<Unit>> getScreenClicksSubjectProvider;

  private Provider<PublishSubject<SessionNews>> getSessionNewsSubjectProvider;

  private final AuthProvider authProvider;

  private final AppProvider appProvider;

  private DaggerSessionComponent(SessionModule sessionModuleParam, App appParam,
      AppProvider appProviderParam, AuthProvider authProviderParam) {
    this.authProvider = authProviderParam;
    this.sessionModule = sessionModuleParam;
    this.appProvider = appProviderParam;
    initialize(sessionModuleParam, appParam, appProviderParam, authProviderParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Asks the module to turn the cached click subject into an Observable, so each call starts from
   * the same subject that getSessionFeature passes to the feature.
   */
  private Observable<Unit> getScreenClicksObservableOfUnit() {
    return SessionModule_GetScreenClicksStreamFactory.getScreenClicksStream(sessionModule, getScreenClicksSubjectProvider.get());
  }

  private Observable<SessionNews> getSessionFeatureNewsObservableOfSessionNews() {
    return SessionModule_GetSessionNewsStreamFactory.getSessionNewsStream(sessionModule, getSessionNewsSubjectProvider.get());
  }

  /**
   * Builds a new validation service on each call. The timeout is read directly from the module
   * rather than through a provider, and a null schedulers object from AppProvider fails the check
   * with a NullPointerException.
   */
  private SessionValidationServiceImpl getSessionValidationServiceImpl() {
    return new SessionValidationServiceImpl(getScreenClicksObservableOfUnit(), getSessionFeatureNewsObservableOfSessionNews(), sessionModule.getSessionInvalidationTimeoutInMillis(), Preconditions.checkNotNull(appProvider.getSchedulers(), "Cannot return null from a non-@Nullable component method"));
  }

  private SessionActor getSessionActor() {
    // The arguments follow the SessionActor constructor order: auth service, validation service,
    // schedulers. Both getters on the dependency components are null-checked.
    return new SessionActor(Preconditions.checkNotNull(authProvider.getAuthService(), "Cannot return null from a non-@Nullable component method"), getSessionValidationServiceImpl(), Preconditions.checkNotNull(appProvider.getSchedulers(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final SessionModule sessionModuleParam, final App appParam,
      final AppProvider appProviderParam, final AuthProvider authProviderParam) {
    // Must run in the constructor before any getter, because the stream and feature methods
    // dereference these two providers.
    this.getScreenClicksSubjectProvider = DoubleCheck.provider(SessionModule_GetScreenClicksSubjectFactory.create(sessionModuleParam));
    this.getSessionNewsSubjectProvider = DoubleCheck.provider(SessionModule_GetSessionNewsSubjectFactory.create(sessionModuleParam));
  }

  @Override
  public SessionFeature getSessionFeature() {
    // The subjects passed here come from the same cached providers that
    // getSessionValidationServiceImpl uses. The feature and its actor therefore share one click
    // subject and one news subject.
    return SessionModule_GetFeatureFactory.getFeature(sessionModule, getSessionActor(), getScreenClicksSubjectProvider.get(), getSessionNewsSubjectProvider.get());
  }

  public static final class Builder {
    private SessionModule sessionModule;

    private App app;

    private AppProvider appProvider;

    private AuthProvider authProvider;

    private Builder() {
    }

    public Builder sessionModule(SessionModule sessionModule) {
      this.sessionModule = Preconditions.checkNotNull(sessionModule);
      return this;
    }

    public Builder app(App app) {
      this.app = Preconditions.checkNotNull(app);
      return this;
    }

    public Builder appProvider(AppProvider appProvider) {
      this.appProvider = Preconditions.checkNotNull(appProvider);
      return this;
    }

    public Builder authProvider(AuthProvider authProvider) {
      this.authProvider = Preconditions.checkNotNull(authProvider);
      return this;
    }

    public SessionComponent build() {
      // SessionModule is optional. When it was not supplied, a default instance is created here.
      if(sessionModule == null) {
        this.sessionModule = new SessionModule();
      }
      // The other three dependencies are required. checkBuilderRequirement throws an
      // IllegalStateException naming the class of whichever one was not set.
      Preconditions.checkBuilderRequirement(app, App.class);
      Preconditions.checkBuilderRequirement(appProvider, AppProvider.class);
      Preconditions.checkBuilderRequirement(authProvider, AuthProvider.class);
      return new DaggerSessionComponent(sessionModule, app, appProvider, authProvider);
    }
  }
}
