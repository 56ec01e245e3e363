/*
 * Tells Dagger to supply TaskServiceImpl, created through its injected constructor, wherever a
 * TaskService is requested.
 */
package com.torvelia.xray.inspector.tasks.di

import com.torvelia.xray.inspector.tasks.TaskService
import com.torvelia.xray.inspector.tasks.TaskServiceImpl

import dagger.Binds
import dagger.Module

@Module
internal interface TasksBindings {
    @Binds
    fun taskService(impl: TaskServiceImpl): TaskService
}
