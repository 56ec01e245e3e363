/*
 * Dagger component that gets app, API and repository objects from provider dependencies and builds
 * the tasks feature and TaskService.
 */
package com.torvelia.xray.inspector.tasks.di

import com.torvelia.xray.api.di.ApiProvider
import com.torvelia.xray.api.di.AppProvider
import com.torvelia.xray.repository.di.RepositoryProvider

import dagger.Component

@Component(
    dependencies = [
        AppProvider::class,
        ApiProvider::class,
        RepositoryProvider::class
    ],
    modules = [
        TasksModule::class,
        TasksBindings::class
    ]
)
interface InspectorTasksComponent : InspectorTasksProvider
