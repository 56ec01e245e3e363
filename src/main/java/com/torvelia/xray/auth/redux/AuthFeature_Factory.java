/*
 * Dagger factory for AuthFeature: get asks the actor provider for an AuthActor on every call and
 * wraps it in a new AuthFeature through newInstance, which callers can also use directly.
 */
package com.torvelia.xray.auth.redux;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthFeature_Factory implements Factory<AuthFeature> {
  private final Provider<AuthActor> actorProvider;

  public AuthFeature_Factory(Provider<AuthActor> actorProvider) {
    this.actorProvider = actorProvider;
  }

  @Override
  public AuthFeature get() {
    return newInstance(
        actorProvider.get());
  }

  public static AuthFeature_Factory create(Provider<AuthActor> actorProvider) {
    return new AuthFeature_Factory(actorProvider);
  }

  public static AuthFeature newInstance(AuthActor actor) {
    return new AuthFeature(actor);
  }
}
