/*
 * Dagger module that builds a TasksFeature around an injected TasksActor, using the feature's
 * default bootstrapper.
 */
package com.torvelia.xray.executor.tasks.di

import com.torvelia.xray.executor.tasks.redux.TasksActor
import com.torvelia.xray.executor.tasks.redux.TasksFeature

import dagger.Module
import dagger.Provides

@Module
class TasksModule {

    @Provides
    fun getTasksFeature(actor: TasksActor) = TasksFeature(actor)
}
