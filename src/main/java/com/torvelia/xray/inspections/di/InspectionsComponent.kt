/*
 * Singleton-scoped Dagger component built from InspectionsBindings plus whatever the app, API and
 * repository provider interfaces expose. It hands out the graph through InspectionsProvider.
 */
package com.torvelia.xray.inspections.di

import com.torvelia.xray.api.di.ApiProvider
import com.torvelia.xray.api.di.AppProvider
import com.torvelia.xray.repository.di.RepositoryProvider
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        InspectionsBindings::class
    ],
    dependencies = [
        AppProvider::class,
        ApiProvider::class,
        RepositoryProvider::class
    ]
)

interface InspectionsComponent : InspectionsProvider {
}
