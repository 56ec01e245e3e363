/*
 * Bridges the RecheckModule's provider method into a Dagger Factory. The instance form resolves
 * the args, actor and sync feature from providers on each get(), and the static
 * getRecheckFeature() calls the module with them and rejects a null result.
 */
package com.torvelia.xray.recheck.di;

import com.torvelia.xray.recheck.redux.RecheckActor;
import com.torvelia.xray.recheck.redux.RecheckFeature;
import com.torvelia.xray.sync.redux.SyncFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecheckModule_GetRecheckFeatureFactory implements Factory<RecheckFeature> {
  /**
   * Held directly rather than through a Provider, so every get() calls the same module instance.
   */
  private final RecheckModule module;

  /**
   * Each of these providers is called on every get(), and no result is kept here.
   */
  private final Provider<Args> argsProvider;

  private final Provider<RecheckActor> actorProvider;

  private final Provider<SyncFeature> syncFeatureProvider;

  public RecheckModule_GetRecheckFeatureFactory(RecheckModule module,
      Provider<Args> argsProvider, Provider<RecheckActor> actorProvider,
      Provider<SyncFeature> syncFeatureProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
    this.actorProvider = actorProvider;
    this.syncFeatureProvider = syncFeatureProvider;
  }

  @Override
  public RecheckFeature get() {
    return getRecheckFeature(module, argsProvider.get(), actorProvider.get(), syncFeatureProvider.get());
  }

  public static RecheckModule_GetRecheckFeatureFactory create(RecheckModule module,
      Provider<Args> argsProvider, Provider<RecheckActor> actorProvider,
      Provider<SyncFeature> syncFeatureProvider) {
    return new RecheckModule_GetRecheckFeatureFactory(module, argsProvider, actorProvider, syncFeatureProvider);
  }

  public static RecheckFeature getRecheckFeature(RecheckModule instance, Args args,
      RecheckActor actor, SyncFeature syncFeature) {
    // A null return from the module throws NullPointerException with this message instead of
    // reaching callers.
    return Preconditions.checkNotNull(instance.getRecheckFeature(args, actor, syncFeature), "Cannot return null from a non-@Nullable @Provides method");
  }
}
