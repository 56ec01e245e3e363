/*
 * Dagger component that builds the executor tasks graph from the app, inspector tasks and
 * repository providers plus TasksModule, and exposes it as ExecutorTasksProvider.
 */
package com.torvelia.xray.executor.tasks.di

import com.torvelia.xray.api.di.AppProvider
import com.torvelia.xray.inspector.tasks.di.InspectorTasksProvider
import com.torvelia.xray.repository.di.RepositoryProvider

import dagger.Component

@Component(
  dependencies = [AppProvider::class, InspectorTasksProvider::class, RepositoryProvider::class],
  modules = [TasksModule::class]
)
interface ExecutorTasksComponent : ExecutorTasksProvider
