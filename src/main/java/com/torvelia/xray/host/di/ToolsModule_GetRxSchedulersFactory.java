/*
 * Dagger factory that yields RxSchedulers by calling ToolsModule.getRxSchedulers on every get(),
 * with no caching here. Its static helper does the call directly and throws NullPointerException
 * if the module returns null.
 */
package com.torvelia.xray.host.di;

import com.torvelia.xray.util.di.RxSchedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ToolsModule_GetRxSchedulersFactory implements Factory<RxSchedulers> {
  private final ToolsModule module;

  public ToolsModule_GetRxSchedulersFactory(ToolsModule module) {
    this.module = module;
  }

  @Override
  public RxSchedulers get() {
    return getRxSchedulers(module);
  }

  public static ToolsModule_GetRxSchedulersFactory create(ToolsModule module) {
    return new ToolsModule_GetRxSchedulersFactory(module);
  }

  public static RxSchedulers getRxSchedulers(ToolsModule instance) {
    return Preconditions.checkNotNull(instance.getRxSchedulers(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
