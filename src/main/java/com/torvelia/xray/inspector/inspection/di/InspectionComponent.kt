/*
 * Dagger component that builds the inspection feature from InspectionModule, taking the id through
 * Args and its other bindings from three provider interfaces.
 */
package com.torvelia.xray.inspector.inspection.di

import com.torvelia.xray.api.di.AppProvider
import com.torvelia.xray.repository.di.RepositoryProvider
import com.torvelia.xray.sync.di.SyncProvider
import dagger.Component

@Component(
  modules = [InspectionModule::class],
  dependencies = [Args::class, AppProvider::class, RepositoryProvider::class, SyncProvider::class]
)
interface InspectionComponent : InspectionProvider
