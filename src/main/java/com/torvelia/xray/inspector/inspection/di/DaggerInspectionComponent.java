/*
 * Assembles an InspectionFeature from an Args value and three outside sources: an AppProvider for
 * schedulers, a RepositoryProvider for the inspection, question and user-input repositories, and a
 * SyncProvider for the sync feature. A Builder collects these, and build() requires all four. Each
 * getInspectionFeature call builds a new InspectionActor and a new InspectionNewsPublisher, then
 * hands them with args to the module's provision method. Nothing is cached between calls.
 */
package com.torvelia.xray.inspector.inspection.di;

import com.torvelia.xray.api.di.AppProvider;
import com.torvelia.xray.inspector.inspection.redux.InspectionActor;
import com.torvelia.xray.inspector.inspection.redux.InspectionFeature;
import com.torvelia.xray.inspector.inspection.redux.InspectionNewsPublisher;
import com.torvelia.xray.repository.di.RepositoryProvider;
import com.torvelia.xray.sync.di.SyncProvider;

import dagger.internal.Preconditions;

public final class DaggerInspectionComponent implements InspectionComponent {
  private final RepositoryProvider repositoryProvider;

  private final AppProvider appProvider;

  private final SyncProvider syncProvider;

  private final Args args;

  private final InspectionModule inspectionModule;

  private DaggerInspectionComponent(InspectionModule inspectionModuleParam, Args argsParam,
      AppProvider appProviderParam, RepositoryProvider repositoryProviderParam,
      SyncProvider syncProviderParam) {
    this.args = argsParam;
    this.repositoryProvider = repositoryProviderParam;
    this.appProvider = appProviderParam;
    this.syncProvider = syncProviderParam;
    this.inspectionModule = inspectionModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private InspectionActor getInspectionActor() {
    // Each repository and scheduler getter result is null-checked before it reaches the actor
    // constructor, so a source returning null throws a NullPointerException with this message at
    // the point where the feature is built.
    return new InspectionActor(Preconditions.checkNotNull(repositoryProvider.getInspectionsRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(repositoryProvider.getQuestionsRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(repositoryProvider.getUserInputRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appProvider.getSchedulers(), "Cannot return null from a non-@Nullable component method"));
  }

  private InspectionNewsPublisher getInspectionNewsPublisher() {
    // The sync feature is read from the SyncProvider on every call and null-checked in the same
    // way.
    return new InspectionNewsPublisher(Preconditions.checkNotNull(syncProvider.getSyncFeature(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public InspectionFeature getInspectionFeature() {
    // The static helper is called directly with values that are already built, so no Provider
    // objects are created. It also rejects a null feature returned by the module.
    return InspectionModule_GetInspectionFeatureFactory.getInspectionFeature(inspectionModule, args, getInspectionActor(), getInspectionNewsPublisher());
  }

  public static final class Builder {
    private InspectionModule inspectionModule;

    private Args args;

    private AppProvider appProvider;

    private RepositoryProvider repositoryProvider;

    private SyncProvider syncProvider;

    private Builder() {
    }

    public Builder inspectionModule(InspectionModule inspectionModule) {
      // Each setter rejects null at once, so a null argument fails here and not later in build().
      // Calling a setter again replaces the earlier value.
      this.inspectionModule = Preconditions.checkNotNull(inspectionModule);
      return this;
    }

    public Builder args(Args args) {
      this.args = Preconditions.checkNotNull(args);
      return this;
    }

    public Builder appProvider(AppProvider appProvider) {
      this.appProvider = Preconditions.checkNotNull(appProvider);
      return this;
    }

    public Builder repositoryProvider(RepositoryProvider repositoryProvider) {
      this.repositoryProvider = Preconditions.checkNotNull(repositoryProvider);
      return this;
    }

    public Builder syncProvider(SyncProvider syncProvider) {
      this.syncProvider = Preconditions.checkNotNull(syncProvider);
      return this;
    }

    public InspectionComponent build() {
      // The module is the only optional input: when none was set, a default InspectionModule is
      // created.
      if (inspectionModule == null) {
        this.inspectionModule = new InspectionModule();
      }
      // Each required input that was never set makes build() throw an IllegalStateException naming
      // its class, so a missing provider fails here and not when the feature is first requested.
      Preconditions.checkBuilderRequirement(args, Args.class);
      Preconditions.checkBuilderRequirement(appProvider, AppProvider.class);
      Preconditions.checkBuilderRequirement(repositoryProvider, RepositoryProvider.class);
      Preconditions.checkBuilderRequirement(syncProvider, SyncProvider.class);
      // The builder keeps its fields, so calling build() again gives a second component that
      // shares the same module, args and providers.
      return new DaggerInspectionComponent(inspectionModule, args, appProvider, repositoryProvider, syncProvider);
    }
  }
}
