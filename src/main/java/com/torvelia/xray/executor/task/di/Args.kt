/*
 * Carries the task id that the task screen's dependency graph is built for.
 */
package com.torvelia.xray.executor.task.di

data class Args(val taskId: String)
