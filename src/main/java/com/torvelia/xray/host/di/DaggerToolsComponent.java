/*
 * Supplies tools such as the App, schedulers, time helpers, a photo URI helper and Resources,
 * delegating all but the App to a ToolsModule. The builder requires only the App; when no module
 * is given, build() creates one with its no-argument constructor.
 */
package com.torvelia.xray.host.di;

import android.content.res.Resources;

import com.torvelia.xray.App;
import com.torvelia.xray.util.GetDayStartMillis;
import com.torvelia.xray.util.GetNowMillis;
import com.torvelia.xray.util.GetPhotoUri;
import com.torvelia.xray.util.di.RxSchedulers;

import dagger.internal.Preconditions;

public final class DaggerToolsComponent implements ToolsComponent {
  private final App app;

  private final ToolsModule toolsModule;

  private DaggerToolsComponent(ToolsModule toolsModuleParam, App appParam) {
    this.app = appParam;
    this.toolsModule = toolsModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public App getApp() {
    // Returned exactly as passed to the builder, with no null check here, because build() already
    // refuses a missing App.
    return app;
  }

  @Override
  public RxSchedulers getSchedulers() {
    // The module's factory is asked again on each call. Whether repeated calls share one instance
    // depends on the module.
    return ToolsModule_GetRxSchedulersFactory.getRxSchedulers(toolsModule);
  }

  @Override
  public GetDayStartMillis getDayStartMillis() {
    return ToolsModule_GetDayStartMillisFactory.getDayStartMillis(toolsModule);
  }

  @Override
  public GetNowMillis getGetNowMillis() {
    return ToolsModule_GetNowMillisFactory.getNowMillis(toolsModule);
  }

  @Override
  public GetPhotoUri getPhotoUri() {
    return ToolsModule_GetPhotoUriFactory.getPhotoUri(toolsModule);
  }

  @Override
  public Resources getResources() {
    // Resources are derived from the App's context, so this throws NullPointerException when
    // App.getContext() returns null.
    return ToolsModule_GetResourcesFactory.getResources(toolsModule, Preconditions.checkNotNull(app.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  public static final class Builder {
    private ToolsModule toolsModule;

    private App app;

    private Builder() {
    }

    public Builder toolsModule(ToolsModule toolsModule) {
      this.toolsModule = Preconditions.checkNotNull(toolsModule);
      return this;
    }

    public Builder app(App app) {
      this.app = Preconditions.checkNotNull(app);
      return this;
    }

    public ToolsComponent build() {
      // The default module lets callers skip toolsModule(). app() has no such fallback, and
      // build() throws IllegalStateException without it.
      if (toolsModule == null) {
        this.toolsModule = new ToolsModule();
      }
      Preconditions.checkBuilderRequirement(app, App.class);
      return new DaggerToolsComponent(toolsModule, app);
    }
  }
}
