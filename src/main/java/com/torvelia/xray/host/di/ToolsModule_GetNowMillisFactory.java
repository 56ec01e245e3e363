/*
 * Dagger factory that yields GetNowMillis by calling ToolsModule.getNowMillis on every get() and
 * keeps no cached value. Its static helper does the call directly and throws NullPointerException
 * when the module returns null.
 */
package com.torvelia.xray.host.di;

import com.torvelia.xray.util.GetNowMillis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ToolsModule_GetNowMillisFactory implements Factory<GetNowMillis> {
  private final ToolsModule module;

  public ToolsModule_GetNowMillisFactory(ToolsModule module) {
    this.module = module;
  }

  @Override
  public GetNowMillis get() {
    return getNowMillis(module);
  }

  public static ToolsModule_GetNowMillisFactory create(ToolsModule module) {
    return new ToolsModule_GetNowMillisFactory(module);
  }

  public static GetNowMillis getNowMillis(ToolsModule instance) {
    return Preconditions.checkNotNull(instance.getNowMillis(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
