/*
 * Supplies an InspectionNewsPublisher bound to a SyncFeature; get() asks the provider for the sync
 * feature on each call, and newInstance accepts one directly.
 */
package com.torvelia.xray.inspector.inspection.redux;

import com.torvelia.xray.sync.redux.SyncFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InspectionNewsPublisher_Factory implements Factory<InspectionNewsPublisher> {
  private final Provider<SyncFeature> syncFeatureProvider;

  public InspectionNewsPublisher_Factory(Provider<SyncFeature> syncFeatureProvider) {
    this.syncFeatureProvider = syncFeatureProvider;
  }

  @Override
  public InspectionNewsPublisher get() {
    // Whether successive publishers share a SyncFeature depends only on what the provider returns.
    return newInstance(syncFeatureProvider.get());
  }

  public static InspectionNewsPublisher_Factory create(
      Provider<SyncFeature> syncFeatureProvider) {
    return new InspectionNewsPublisher_Factory(syncFeatureProvider);
  }

  public static InspectionNewsPublisher newInstance(SyncFeature syncFeature) {
    return new InspectionNewsPublisher(syncFeature);
  }
}
