/*
 * Dagger factory that turns an injected Context into Resources through ToolsModule.getResources.
 * The Context provider is read first, and the module method then derives Resources from that
 * Context. A null from the module raises NullPointerException.
 */
package com.torvelia.xray.host.di;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ToolsModule_GetResourcesFactory implements Factory<Resources> {
  private final ToolsModule module;

  private final Provider<Context> contextProvider;

  public ToolsModule_GetResourcesFactory(ToolsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    // The Context is fetched from its provider on each call rather than stored, so the result
    // follows whatever Context that provider returns at that moment.
    return getResources(module, contextProvider.get());
  }

  public static ToolsModule_GetResourcesFactory create(ToolsModule module,
      Provider<Context> contextProvider) {
    return new ToolsModule_GetResourcesFactory(module, contextProvider);
  }

  public static Resources getResources(ToolsModule instance, Context context) {
    return Preconditions.checkNotNull(instance.getResources(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
