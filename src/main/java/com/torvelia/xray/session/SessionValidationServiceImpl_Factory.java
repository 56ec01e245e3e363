/*
 * Builds SessionValidationServiceImpl instances for Dagger from four providers: a stream of Unit
 * click events, a stream of SessionNews, a timeout in milliseconds and the RxSchedulers. get pulls
 * one value from each provider and hands them to newInstance, which calls the constructor with the
 * arguments in the same order.
 */
package com.torvelia.xray.session;

import com.torvelia.xray.session.redux.SessionNews;
import com.torvelia.xray.util.di.RxSchedulers;

import dagger.internal.Factory;

import io.reactivex.Observable;

import javax.inject.Provider;

import kotlin.Unit;

public final class SessionValidationServiceImpl_Factory implements Factory<SessionValidationServiceImpl> {
  private final Provider<Observable<Unit>> clicksProvider;

  private final Provider<Observable<SessionNews>> sessionNewsProvider;

  private final Provider<Long> sessionTimeoutMillisProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public SessionValidationServiceImpl_Factory(Provider<Observable<Unit>> clicksProvider,
      Provider<Observable<SessionNews>> sessionNewsProvider,
      Provider<Long> sessionTimeoutMillisProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.clicksProvider = clicksProvider;
    this.sessionNewsProvider = sessionNewsProvider;
    this.sessionTimeoutMillisProvider = sessionTimeoutMillisProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public SessionValidationServiceImpl get() {
    // The Long from the timeout provider is unboxed to long when it is passed to newInstance. A
    // null from that provider would therefore throw a NullPointerException here.
    return newInstance(clicksProvider.get(), sessionNewsProvider.get(), sessionTimeoutMillisProvider.get(), schedulersProvider.get());
  }

  public static SessionValidationServiceImpl_Factory create(
      Provider<Observable<Unit>> clicksProvider,
      Provider<Observable<SessionNews>> sessionNewsProvider,
      Provider<Long> sessionTimeoutMillisProvider, Provider<RxSchedulers> schedulersProvider) {
    return new SessionValidationServiceImpl_Factory(clicksProvider, sessionNewsProvider, sessionTimeoutMillisProvider, schedulersProvider);
  }

  /**
   * Static path for a component that already holds the four values and needs no providers. Each
   * call builds a new service.
   */
  public static SessionValidationServiceImpl newInstance(Observable<Unit> clicks,
      Observable<SessionNews> sessionNews, long sessionTimeoutMillis, RxSchedulers schedulers) {
    return new SessionValidationServiceImpl(clicks, sessionNews, sessionTimeoutMillis, schedulers);
  }
}
