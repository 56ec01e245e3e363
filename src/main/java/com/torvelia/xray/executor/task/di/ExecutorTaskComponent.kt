/*
 * Dagger component that builds the task screen graph from the app, sync and repository providers
 * plus Args, and exposes TaskFeature through ExecutorTaskProvider.
 */
package com.torvelia.xray.executor.task.di

import com.torvelia.xray.api.di.AppProvider
import com.torvelia.xray.repository.di.RepositoryProvider
import com.torvelia.xray.sync.di.SyncProvider
import dagger.Component

@Component(
    dependencies = [
        AppProvider::class,
        SyncProvider::class,
        RepositoryProvider::class,
        Args::class
    ],
    modules = [TaskModule::class]
)
interface ExecutorTaskComponent: ExecutorTaskProvider
