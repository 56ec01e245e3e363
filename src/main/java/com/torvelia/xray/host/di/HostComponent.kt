/*
 * Dagger component built from the app and repository providers that exposes HostProvider's
 * hostFeature to the root graph.
 */
package com.torvelia.xray.host.di

import com.torvelia.xray.api.di.AppProvider
import com.torvelia.xray.repository.di.RepositoryProvider

import dagger.Component

@Component(
    dependencies = [
        AppProvider::class,
        RepositoryProvider::class
    ]
)
internal interface HostComponent : HostProvider {

}
