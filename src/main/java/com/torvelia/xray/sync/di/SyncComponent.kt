/*
 * A Dagger singleton component that builds SyncModule's feature from four provider dependencies.
 * The bindings those dependencies expose, such as GetDerivedSyncRequests, satisfy the module's
 * parameters, and the component exposes the feature through SyncProvider.
 */
package com.torvelia.xray.sync.di

import com.torvelia.xray.api.di.ApiProvider
import com.torvelia.xray.api.di.AppProvider
import com.torvelia.xray.repository.di.RepositoryProvider
import com.torvelia.xray.sync.GetDerivedSyncRequestsProvider

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(
    dependencies = [GetDerivedSyncRequestsProvider::class,
        AppProvider::class,
        ApiProvider::class,
        RepositoryProvider::class],
    modules = [SyncModule::class])
interface SyncComponent: SyncProvider
