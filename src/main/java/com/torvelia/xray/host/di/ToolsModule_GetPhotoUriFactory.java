/*
 * Dagger factory that yields GetPhotoUri by calling ToolsModule.getPhotoUri on every get() and
 * keeps no cached value. Its static helper does the call directly and throws NullPointerException
 * when the module returns null.
 */
package com.torvelia.xray.host.di;

import com.torvelia.xray.util.GetPhotoUri;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ToolsModule_GetPhotoUriFactory implements Factory<GetPhotoUri> {
  private final ToolsModule module;

  public ToolsModule_GetPhotoUriFactory(ToolsModule module) {
    this.module = module;
  }

  @Override
  public GetPhotoUri get() {
    return getPhotoUri(module);
  }

  public static ToolsModule_GetPhotoUriFactory create(ToolsModule module) {
    return new ToolsModule_GetPhotoUriFactory(module);
  }

  public static GetPhotoUri getPhotoUri(ToolsModule instance) {
    return Preconditions.checkNotNull(instance.getPhotoUri(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
