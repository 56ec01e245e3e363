/*
 * Creates SessionActor objects from three providers, for an auth service, a session validation
 * service and Rx schedulers. get() resolves each provider when it is called. newInstance builds an
 * actor from values the caller has already resolved.
 */
package com.torvelia.xray.session.redux;

import com.torvelia.xray.auth.AuthService;
import com.torvelia.xray.session.SessionValidationService;
import com.torvelia.xray.util.di.RxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionActor_Factory implements Factory<SessionActor> {
  private final Provider<AuthService> authServiceProvider;

  private final Provider<SessionValidationService> sessionValidationServiceProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public SessionActor_Factory(Provider<AuthService> authServiceProvider,
      Provider<SessionValidationService> sessionValidationServiceProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.authServiceProvider = authServiceProvider;
    this.sessionValidationServiceProvider = sessionValidationServiceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public SessionActor get() {
    // Each call reads all three providers afresh and builds a new SessionActor. This class keeps
    // no cache, so whether callers share one actor depends on how the factory is wrapped.
    return newInstance(authServiceProvider.get(), sessionValidationServiceProvider.get(), schedulersProvider.get());
  }

  public static SessionActor_Factory create(Provider<AuthService> authServiceProvider,
      Provider<SessionValidationService> sessionValidationServiceProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new SessionActor_Factory(authServiceProvider, sessionValidationServiceProvider, schedulersProvider);
  }

  /**
   * The arguments go to the SessionActor constructor in the same order as the providers above.
   */
  public static SessionActor newInstance(AuthService authService,
      SessionValidationService sessionValidationService, RxSchedulers schedulers) {
    return new SessionActor(authService, sessionValidationService, schedulers);
  }
}
