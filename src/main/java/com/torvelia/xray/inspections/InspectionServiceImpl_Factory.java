/*
 * Dagger factory that builds an InspectionServiceImpl from an Api and an InspectionRepository.
 * Each get() resolves both providers and constructs a new service. DaggerInspectionsComponent
 * wraps this factory so that one service serves the whole component.
 */
package com.torvelia.xray.inspections;

import com.torvelia.xray.api.Api;
import com.torvelia.xray.repository.InspectionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InspectionServiceImpl_Factory implements Factory<InspectionServiceImpl> {
  private final Provider<Api> apiProvider;

  private final Provider<InspectionRepository> inspectionRepositoryProvider;

  public InspectionServiceImpl_Factory(Provider<Api> apiProvider,
      Provider<InspectionRepository> inspectionRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.inspectionRepositoryProvider = inspectionRepositoryProvider;
  }

  @Override
  public InspectionServiceImpl get() {
    // The Api is resolved before the repository, matching the constructor order.
    return newInstance(apiProvider.get(), inspectionRepositoryProvider.get());
  }

  public static InspectionServiceImpl_Factory create(Provider<Api> apiProvider,
      Provider<InspectionRepository> inspectionRepositoryProvider) {
    return new InspectionServiceImpl_Factory(apiProvider, inspectionRepositoryProvider);
  }

  public static InspectionServiceImpl newInstance(Api api,
      InspectionRepository inspectionRepository) {
    return new InspectionServiceImpl(api, inspectionRepository);
  }
}
