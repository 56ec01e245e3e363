/*
 * Creates a new ProfileFeature around a ProfileActor on every get(), taking the actor from the
 * stored provider; newInstance does the same for a caller that already holds an actor.
 */
package com.torvelia.xray.profile.redux;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileFeature_Factory implements Factory<ProfileFeature> {
  private final Provider<ProfileActor> actorProvider;

  public ProfileFeature_Factory(Provider<ProfileActor> actorProvider) {
    this.actorProvider = actorProvider;
  }

  @Override
  public ProfileFeature get() {
    return newInstance(actorProvider.get());
  }

  public static ProfileFeature_Factory create(Provider<ProfileActor> actorProvider) {
    return new ProfileFeature_Factory(actorProvider);
  }

  public static ProfileFeature newInstance(ProfileActor actor) {
    return new ProfileFeature(actor);
  }
}
