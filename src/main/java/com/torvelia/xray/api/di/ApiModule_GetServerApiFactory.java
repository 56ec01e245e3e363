/*
 * Dagger factory that produces the Api binding by calling ApiModule.getServerApi with Resources, a
 * SettingsRepository and two String URLs. The constructor stores the module and four providers. On
 * each call, get() resolves every provider and passes the values to the static getServerApi, which
 * DaggerApiComponent also calls directly. A null result from the module fails at once with
 * NullPointerException.
 */
package com.torvelia.xray.api.di;

import android.content.res.Resources;

import com.torvelia.xray.api.Api;
import com.torvelia.xray.repository.SettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_GetServerApiFactory implements Factory<Api> {
  private final ApiModule module;

  private final Provider<Resources> resourcesProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * Both URL providers are typed String, so only their position tells the API URL from the uploads
   * URL, and swapping them in create() would still compile.
   */
  private final Provider<String> apiUrlProvider;

  private final Provider<String> uploadsUrlProvider;

  public ApiModule_GetServerApiFactory(ApiModule module,
      Provider<Resources> resourcesProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<String> apiUrlProvider,
      Provider<String> uploadsUrlProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.apiUrlProvider = apiUrlProvider;
    this.uploadsUrlProvider = uploadsUrlProvider;
  }

  @Override
  public Api get() {
    // Providers are resolved again in parameter order on every call, so this factory caches no
    // Api.
    return getServerApi(module, resourcesProvider.get(), settingsRepositoryProvider.get(), apiUrlProvider.get(), uploadsUrlProvider.get());
  }

  public static ApiModule_GetServerApiFactory create(ApiModule module,
      Provider<Resources> resourcesProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<String> apiUrlProvider,
      Provider<String> uploadsUrlProvider) {
    return new ApiModule_GetServerApiFactory(module, resourcesProvider, settingsRepositoryProvider, apiUrlProvider, uploadsUrlProvider);
  }

  public static Api getServerApi(ApiModule instance, Resources resources,
      SettingsRepository settingsRepository, String serverApiUrl, String uploadsUrl) {
    return Preconditions.checkNotNull(instance.getServerApi(resources, settingsRepository, serverApiUrl, uploadsUrl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
