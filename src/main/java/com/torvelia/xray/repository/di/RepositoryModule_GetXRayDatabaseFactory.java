/*
 * Supplies the XRayDatabase to Dagger by passing a Context, taken from the injected provider on
 * each get call, to the module's getXRayDatabase. The static create method builds the factory, and
 * the static getXRayDatabase lets a component call the module directly.
 */
package com.torvelia.xray.repository.di;

import android.content.Context;

import com.torvelia.xray.repository.XRayDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_GetXRayDatabaseFactory implements Factory<XRayDatabase> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  public RepositoryModule_GetXRayDatabaseFactory(RepositoryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public XRayDatabase get() {
    // Each call reads the context provider again and calls the module again. This class keeps no
    // cached value, so any reuse of one database comes from how the factory is wrapped.
    return getXRayDatabase(module, contextProvider.get());
  }

  public static RepositoryModule_GetXRayDatabaseFactory create(RepositoryModule module,
      Provider<Context> contextProvider) {
    return new RepositoryModule_GetXRayDatabaseFactory(module, contextProvider);
  }

  public static XRayDatabase getXRayDatabase(RepositoryModule instance, Context context) {
    return Preconditions.checkNotNull(instance.getXRayDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
