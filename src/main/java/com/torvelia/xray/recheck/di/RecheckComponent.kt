/*
 * Dagger component that builds the recheck graph from Args and the app, API, repository and sync
 * providers, plus RecheckModule, and exposes RecheckProvider's feature.
 */
package com.torvelia.xray.recheck.di

import com.torvelia.xray.api.di.ApiProvider
import com.torvelia.xray.api.di.AppProvider
import com.torvelia.xray.repository.di.RepositoryProvider
import com.torvelia.xray.sync.di.SyncProvider

import dagger.Component

@Component(
    dependencies = [Args::class,
        AppProvider::class, ApiProvider::class, RepositoryProvider::class, SyncProvider::class],
    modules = [RecheckModule::class]
)
interface RecheckComponent : RecheckProvider
