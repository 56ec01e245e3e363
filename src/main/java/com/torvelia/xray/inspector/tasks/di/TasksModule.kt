/*
 * Builds a TasksFeature around the injected TasksActor. There is no scope annotation, so Dagger
 * creates a new feature for each request.
 */
package com.torvelia.xray.inspector.tasks.di

import com.torvelia.xray.inspector.tasks.redux.TasksActor
import com.torvelia.xray.inspector.tasks.redux.TasksFeature

import dagger.Module
import dagger.Provides

@Module
internal class TasksModule {


    @Provides
    fun getFeature(tasksActor: TasksActor) =
        TasksFeature(tasksActor)

}
