/*
 * Dagger factory that yields GetDayStartMillis by calling ToolsModule.getDayStartMillis on every
 * get(), with no caching of its own. The static helper makes the same call for components that
 * hold the module directly, and it throws NullPointerException if the module returns null.
 */
package com.torvelia.xray.host.di;

import com.torvelia.xray.util.GetDayStartMillis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ToolsModule_GetDayStartMillisFactory implements Factory<GetDayStartMillis> {
  private final ToolsModule module;

  public ToolsModule_GetDayStartMillisFactory(ToolsModule module) {
    this.module = module;
  }

  @Override
  public GetDayStartMillis get() {
    return getDayStartMillis(module);
  }

  public static ToolsModule_GetDayStartMillisFactory create(ToolsModule module) {
    return new ToolsModule_GetDayStartMillisFactory(module);
  }

  public static GetDayStartMillis getDayStartMillis(ToolsModule instance) {
    return Preconditions.checkNotNull(instance.getDayStartMillis(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
