/*
 * Dagger factory that wraps a HostActor from its provider in a new HostFeature on each get().
 * Separate features share an actor only if the actor provider itself returns the same instance.
 */
package com.torvelia.xray.host.redux;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HostFeature_Factory implements Factory<HostFeature> {
  private final Provider<HostActor> actorProvider;

  public HostFeature_Factory(Provider<HostActor> actorProvider) {
    this.actorProvider = actorProvider;
  }

  @Override
  public HostFeature get() {
    return newInstance(actorProvider.get());
  }

  public static HostFeature_Factory create(Provider<HostActor> actorProvider) {
    return new HostFeature_Factory(actorProvider);
  }

  public static HostFeature newInstance(HostActor actor) {
    return new HostFeature(actor);
  }
}
