/*
 * Gives code that depends on this graph the executor tasks feature.
 */
package com.torvelia.xray.executor.tasks.di

import com.torvelia.xray.executor.tasks.redux.TasksFeature

interface ExecutorTasksProvider {
    val executorTasksFeature: TasksFeature
}
