/*
 * Supplies an InspectionsFeature built around one InspectionsActor; get() asks the actor provider
 * for an actor on every call, and newInstance accepts an actor directly.
 */
package com.torvelia.xray.inspections.redux;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InspectionsFeature_Factory implements Factory<InspectionsFeature> {
  private final Provider<InspectionsActor> actorProvider;

  public InspectionsFeature_Factory(Provider<InspectionsActor> actorProvider) {
    this.actorProvider = actorProvider;
  }

  @Override
  public InspectionsFeature get() {
    return newInstance(actorProvider.get());
  }

  public static InspectionsFeature_Factory create(Provider<InspectionsActor> actorProvider) {
    return new InspectionsFeature_Factory(actorProvider);
  }

  public static InspectionsFeature newInstance(InspectionsActor actor) {
    return new InspectionsFeature(actor);
  }
}
