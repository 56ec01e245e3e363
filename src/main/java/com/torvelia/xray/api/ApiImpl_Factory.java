/*
 * Dagger factory that builds an ApiImpl from three providers: an XRayApi, Android Resources and a
 * String passed as the uploads URL. The constructor only stores the providers, and each get() call
 * reads all three and hands the values to newInstance.
 */
package com.torvelia.xray.api;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiImpl_Factory implements Factory<ApiImpl> {
  private final Provider<XRayApi> xRayApiProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<String> uploadsUrlProvider;

  public ApiImpl_Factory(Provider<XRayApi> xRayApiProvider,
                         Provider<Resources> resourcesProvider,
                         Provider<String> uploadsUrlProvider) {
    this.xRayApiProvider = xRayApiProvider;
    this.resourcesProvider = resourcesProvider;
    this.uploadsUrlProvider = uploadsUrlProvider;
  }

  @Override
  public ApiImpl get() {
    // Every call builds a new ApiImpl, and no instance is cached by this factory.
    return newInstance(xRayApiProvider.get(), resourcesProvider.get(), uploadsUrlProvider.get());
  }

  public static ApiImpl_Factory create(Provider<XRayApi> xRayApiProvider,
                                       Provider<Resources> resourcesProvider,
                                       Provider<String> uploadsUrlProvider) {
    return new ApiImpl_Factory(xRayApiProvider, resourcesProvider, uploadsUrlProvider);
  }

  /**
   * Static so that generated component code can construct an ApiImpl directly without a factory
   * instance.
   */
  public static ApiImpl newInstance(XRayApi xRayApi, Resources resources, String uploadsUrl) {
    return new ApiImpl(xRayApi, resources, uploadsUrl);
  }
}
