/*
 * Wraps the module's provision method as a Factory for InspectionFeature. get() pulls args, an
 * actor and a news publisher from their providers on each call. It then delegates to the static
 * getInspectionFeature, which calls the module and refuses a null result. The component shown here
 * calls that static method directly with values it has already built.
 */
package com.torvelia.xray.inspector.inspection.di;

import com.torvelia.xray.inspector.inspection.redux.InspectionActor;
import com.torvelia.xray.inspector.inspection.redux.InspectionFeature;
import com.torvelia.xray.inspector.inspection.redux.InspectionNewsPublisher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InspectionModule_GetInspectionFeatureFactory implements Factory<InspectionFeature> {
  /**
   * The module instance is held directly rather than through a provider, because its method is
   * called on this object.
   */
  private final InspectionModule module;

  private final Provider<Args> argsProvider;

  private final Provider<InspectionActor> actorProvider;

  private final Provider<InspectionNewsPublisher> newsPublisherProvider;

  public InspectionModule_GetInspectionFeatureFactory(InspectionModule module,
      Provider<Args> argsProvider, Provider<InspectionActor> actorProvider,
      Provider<InspectionNewsPublisher> newsPublisherProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
    this.actorProvider = actorProvider;
    this.newsPublisherProvider = newsPublisherProvider;
  }

  @Override
  public InspectionFeature get() {
    // Each call pulls a fresh value from all three providers, so the feature gets whatever actor
    // and publisher they produce at that moment.
    return getInspectionFeature(module, argsProvider.get(), actorProvider.get(), newsPublisherProvider.get());
  }

  public static InspectionModule_GetInspectionFeatureFactory create(InspectionModule module,
      Provider<Args> argsProvider, Provider<InspectionActor> actorProvider,
      Provider<InspectionNewsPublisher> newsPublisherProvider) {
    return new InspectionModule_GetInspectionFeatureFactory(module, argsProvider, actorProvider, newsPublisherProvider);
  }

  public static InspectionFeature getInspectionFeature(InspectionModule instance, Args args,
      InspectionActor actor, InspectionNewsPublisher newsPublisher) {
    // A null from the module method throws a NullPointerException with this message, so callers
    // never receive a null feature.
    return Preconditions.checkNotNull(instance.getInspectionFeature(args, actor, newsPublisher), "Cannot return null from a non-@Nullable @Provides method");
  }
}
