/*
 * Dagger component that joins the task id with app, sync and repository dependencies to build the
 * task feature.
 */
package com.torvelia.xray.inspector.task.di

import com.torvelia.xray.api.di.AppProvider
import com.torvelia.xray.repository.di.RepositoryProvider
import com.torvelia.xray.sync.di.SyncProvider
import dagger.Component

@Component(dependencies = [Args::class, AppProvider::class, SyncProvider::class, RepositoryProvider::class])
interface InspectorTaskComponent : InspectorTaskProvider
