/*
 * Builds the composite ErrorParser for Dagger. Each get() pulls the current set of ErrorParser
 * instances from the injected provider and passes it to ToolsModule.getCompositeErrorParser. The
 * static helper lets a component call the module method without a factory instance, and it turns a
 * null result into a NullPointerException carrying the message shown.
 */
package com.torvelia.xray.host.di;

import com.torvelia.xray.util.error.ErrorParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class ToolsModule_GetCompositeErrorParserFactory implements Factory<ErrorParser> {
  private final ToolsModule module;

  private final Provider<Set<ErrorParser>> errorParsersProvider;

  public ToolsModule_GetCompositeErrorParserFactory(ToolsModule module,
      Provider<Set<ErrorParser>> errorParsersProvider) {
    this.module = module;
    this.errorParsersProvider = errorParsersProvider;
  }

  @Override
  public ErrorParser get() {
    // Nothing is cached here, so every call asks the set provider and then the module again.
    return getCompositeErrorParser(module, errorParsersProvider.get());
  }

  public static ToolsModule_GetCompositeErrorParserFactory create(ToolsModule module,
      Provider<Set<ErrorParser>> errorParsersProvider) {
    return new ToolsModule_GetCompositeErrorParserFactory(module, errorParsersProvider);
  }

  public static ErrorParser getCompositeErrorParser(ToolsModule instance,
      Set<ErrorParser> errorParsers) {
    return Preconditions.checkNotNull(instance.getCompositeErrorParser(errorParsers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
