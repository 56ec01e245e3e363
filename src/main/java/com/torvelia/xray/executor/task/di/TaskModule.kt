/*
 * Dagger module that builds TaskFeature from the injected TaskActor and SyncFeature; with no scope
 * annotation, each request gets a new feature.
 */
package com.torvelia.xray.executor.task.di

import com.torvelia.xray.executor.task.redux.TaskActor
import com.torvelia.xray.executor.task.redux.TaskFeature
import com.torvelia.xray.sync.redux.SyncFeature
import dagger.Module
import dagger.Provides

@Module
class TaskModule {

    @Provides
    fun getTaskFeature(
        actor: TaskActor,
        syncFeature: SyncFeature
    ) = TaskFeature(actor, syncFeature)
}
