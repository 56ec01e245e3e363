/*
 * Dagger component that takes the API, app and repository providers as dependencies and exposes
 * GetDerivedSyncRequestsProvider, which XRayComponent.build passes to the sync component.
 */
package com.torvelia.xray.host.di

import com.torvelia.xray.api.di.ApiProvider
import com.torvelia.xray.api.di.AppProvider
import com.torvelia.xray.repository.di.RepositoryProvider
import com.torvelia.xray.sync.GetDerivedSyncRequestsProvider

import dagger.Component

@Component(
    dependencies = [
        ApiProvider::class,
        AppProvider::class,
        RepositoryProvider::class,
    ],
    modules = [
        FirebaseSyncModule::class
    ]
)
internal interface FirebaseSyncComponent : GetDerivedSyncRequestsProvider {

}
