/*
 * Produces a TaskNewsPublisher from a SyncFeature that it obtains from the held provider on every
 * get() call. The static create and newInstance methods build the factory and construct a
 * publisher directly, with no provider needed.
 */
package com.torvelia.xray.inspector.task.redux;

import com.torvelia.xray.sync.redux.SyncFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskNewsPublisher_Factory implements Factory<TaskNewsPublisher> {
  private final Provider<SyncFeature> syncFeatureProvider;

  public TaskNewsPublisher_Factory(Provider<SyncFeature> syncFeatureProvider) {
    this.syncFeatureProvider = syncFeatureProvider;
  }

  @Override
  public TaskNewsPublisher get() {
    return newInstance(syncFeatureProvider.get());
  }

  public static TaskNewsPublisher_Factory create(Provider<SyncFeature> syncFeatureProvider) {
    return new TaskNewsPublisher_Factory(syncFeatureProvider);
  }

  public static TaskNewsPublisher newInstance(SyncFeature syncFeature) {
    return new TaskNewsPublisher(syncFeature);
  }
}
