/*
 * Dagger factory for the profile ErrorParser, taken from ToolsModule.getProfileErrorParser, which
 * needs no inputs, unlike the composite parser built from a set. Each get() calls the module
 * again, and a null result raises NullPointerException.
 */
package com.torvelia.xray.host.di;

import com.torvelia.xray.util.error.ErrorParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ToolsModule_GetProfileErrorParserFactory implements Factory<ErrorParser> {
  private final ToolsModule module;

  public ToolsModule_GetProfileErrorParserFactory(ToolsModule module) {
    this.module = module;
  }

  @Override
  public ErrorParser get() {
    return getProfileErrorParser(module);
  }

  public static ToolsModule_GetProfileErrorParserFactory create(ToolsModule module) {
    return new ToolsModule_GetProfileErrorParserFactory(module);
  }

  public static ErrorParser getProfileErrorParser(ToolsModule instance) {
    return Preconditions.checkNotNull(instance.getProfileErrorParser(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
