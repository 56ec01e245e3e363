/*
 * Exposes the TaskFeature built by the component to whoever holds the provider.
 */
package com.torvelia.xray.executor.task.di

import com.torvelia.xray.executor.task.redux.TaskFeature

interface ExecutorTaskProvider {

    val executorTaskFeature: TaskFeature
}
