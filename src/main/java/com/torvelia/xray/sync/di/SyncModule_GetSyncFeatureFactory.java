/*
 * Creates a SyncFeature by passing a SyncActor and a GetDerivedSyncRequests, both read from
 * providers, to SyncModule.getSyncFeature. get() resolves both providers and calls the module on
 * every invocation. The static getSyncFeature accepts values that are already resolved and turns a
 * null from the module into a NullPointerException.
 */
package com.torvelia.xray.sync.di;

import com.torvelia.xray.sync.GetDerivedSyncRequests;
import com.torvelia.xray.sync.redux.SyncActor;
import com.torvelia.xray.sync.redux.SyncFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncModule_GetSyncFeatureFactory implements Factory<SyncFeature> {
  private final SyncModule module;

  private final Provider<SyncActor> actorProvider;

  private final Provider<GetDerivedSyncRequests> getDerivedSyncRequestsProvider;

  public SyncModule_GetSyncFeatureFactory(SyncModule module, Provider<SyncActor> actorProvider,
      Provider<GetDerivedSyncRequests> getDerivedSyncRequestsProvider) {
    this.module = module;
    this.actorProvider = actorProvider;
    this.getDerivedSyncRequestsProvider = getDerivedSyncRequestsProvider;
  }

  @Override
  public SyncFeature get() {
    // The actor provider is read before the derived-request provider, so if both would fail, the
    // actor's failure is the one reported.
    return getSyncFeature(module, actorProvider.get(), getDerivedSyncRequestsProvider.get());
  }

  public static SyncModule_GetSyncFeatureFactory create(SyncModule module,
      Provider<SyncActor> actorProvider,
      Provider<GetDerivedSyncRequests> getDerivedSyncRequestsProvider) {
    return new SyncModule_GetSyncFeatureFactory(module, actorProvider, getDerivedSyncRequestsProvider);
  }

  public static SyncFeature getSyncFeature(SyncModule instance, SyncActor actor,
      GetDerivedSyncRequests getDerivedSyncRequests) {
    // The module's own method does the construction. This wrapper only enforces a non-null result,
    // naming the @Provides contract in the message.
    return Preconditions.checkNotNull(instance.getSyncFeature(actor, getDerivedSyncRequests), "Cannot return null from a non-@Nullable @Provides method");
  }
}
