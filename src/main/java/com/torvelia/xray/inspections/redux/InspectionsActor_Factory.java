/*
 * Builds an InspectionsActor from eleven dependencies, each reached through its own Provider. The
 * constructor and create() only store the providers. Each get() call asks every provider for a
 * value, in the order the fields are declared, and passes the results to newInstance, which calls
 * the InspectionsActor constructor. This class caches nothing, so whether two actors share a
 * repository, the schedulers or the resources depends only on what the providers return.
 */
package com.torvelia.xray.inspections.redux;

import android.content.res.Resources;

import com.torvelia.xray.inspections.InspectionService;
import com.torvelia.xray.inspections.util.GetDateString;
import com.torvelia.xray.repository.BranchRepository;
import com.torvelia.xray.repository.CancelReasonRepository;
import com.torvelia.xray.repository.InspectionRepository;
import com.torvelia.xray.repository.RecheckRepository;
import com.torvelia.xray.repository.ViewedRepository;
import com.torvelia.xray.util.GetDayStartMillis;
import com.torvelia.xray.util.GetNowMillis;
import com.torvelia.xray.util.di.RxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InspectionsActor_Factory implements Factory<InspectionsActor> {
  /**
   * The eleven provider fields are final and set once in the constructor, and get() reads all of
   * them on every call.
   */
  private final Provider<InspectionRepository> inspectionRepositoryProvider;

  private final Provider<RecheckRepository> recheckRepositoryProvider;

  private final Provider<BranchRepository> branchRepositoryProvider;

  private final Provider<CancelReasonRepository> cancelReasonRepositoryProvider;

  private final Provider<InspectionService> inspectionServiceProvider;

  private final Provider<ViewedRepository> viewedRepositoryProvider;

  private final Provider<GetDayStartMillis> getDayStartMillisProvider;

  private final Provider<GetNowMillis> nowMillisProvider;

  private final Provider<GetDateString> getDateStringProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  /**
   * None of the providers is checked for null here, so a null provider only fails with a
   * NullPointerException the first time get() calls it.
   */
  public InspectionsActor_Factory(
      Provider<InspectionRepository> inspectionRepositoryProvider,
      Provider<RecheckRepository> recheckRepositoryProvider,
      Provider<BranchRepository> branchRepositoryProvider,
      Provider<CancelReasonRepository> cancelReasonRepositoryProvider,
      Provider<InspectionService> inspectionServiceProvider,
      Provider<ViewedRepository> viewedRepositoryProvider,
      Provider<GetDayStartMillis> getDayStartMillisProvider,
      Provider<GetNowMillis> nowMillisProvider, Provider<GetDateString> getDateStringProvider,
      Provider<Resources> resourcesProvider, Provider<RxSchedulers> schedulersProvider) {
    this.inspectionRepositoryProvider = inspectionRepositoryProvider;
    this.recheckRepositoryProvider = recheckRepositoryProvider;
    this.branchRepositoryProvider = branchRepositoryProvider;
    this.cancelReasonRepositoryProvider = cancelReasonRepositoryProvider;
    this.inspectionServiceProvider = inspectionServiceProvider;
    this.viewedRepositoryProvider = viewedRepositoryProvider;
    this.getDayStartMillisProvider = getDayStartMillisProvider;
    this.nowMillisProvider = nowMillisProvider;
    this.getDateStringProvider = getDateStringProvider;
    this.resourcesProvider = resourcesProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public InspectionsActor get() {
    // Arguments are passed in the same order as the parameters of newInstance and the
    // InspectionsActor constructor. All eleven parameter types differ, so a swapped argument fails
    // to compile instead of injecting the wrong dependency. A constructor that throws, or a
    // provider that fails, propagates out of get() unchanged.
    return newInstance(inspectionRepositoryProvider.get(), recheckRepositoryProvider.get(), branchRepositoryProvider.get(), cancelReasonRepositoryProvider.get(), inspectionServiceProvider.get(), viewedRepositoryProvider.get(), getDayStartMillisProvider.get(), nowMillisProvider.get(), getDateStringProvider.get(), resourcesProvider.get(), schedulersProvider.get());
  }

  /**
   * Static equivalent of the constructor; it only forwards the same eleven providers.
   */
  public static InspectionsActor_Factory create(
      Provider<InspectionRepository> inspectionRepositoryProvider,
      Provider<RecheckRepository> recheckRepositoryProvider,
      Provider<BranchRepository> branchRepositoryProvider,
      Provider<CancelReasonRepository> cancelReasonRepositoryProvider,
      Provider<InspectionService> inspectionServiceProvider,
      Provider<ViewedRepository> viewedRepositoryProvider,
      Provider<GetDayStartMillis> getDayStartMillisProvider,
      Provider<GetNowMillis> nowMillisProvider, Provider<GetDateString> getDateStringProvider,
      Provider<Resources> resourcesProvider, Provider<RxSchedulers> schedulersProvider) {
    return new InspectionsActor_Factory(inspectionRepositoryProvider, recheckRepositoryProvider, branchRepositoryProvider, cancelReasonRepositoryProvider, inspectionServiceProvider, viewedRepositoryProvider, getDayStartMillisProvider, nowMillisProvider, getDateStringProvider, resourcesProvider, schedulersProvider);
  }

  /**
   * Lets a caller that already holds the eleven dependencies build an actor without wrapping them
   * in providers.
   */
  public static InspectionsActor newInstance(
      InspectionRepository inspectionRepository, RecheckRepository recheckRepository,
      BranchRepository branchRepository, CancelReasonRepository cancelReasonRepository,
      InspectionService inspectionService, ViewedRepository viewedRepository,
      GetDayStartMillis getDayStartMillis, GetNowMillis nowMillis, GetDateString getDateString,
      Resources resources, RxSchedulers schedulers) {
    return new InspectionsActor(inspectionRepository, recheckRepository, branchRepository, cancelReasonRepository, inspectionService, viewedRepository, getDayStartMillis, nowMillis, getDateString, resources, schedulers);
  }
}
