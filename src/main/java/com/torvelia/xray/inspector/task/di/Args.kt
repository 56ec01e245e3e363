/*
 * Carries the id of the task that this feature loads.
 */
package com.torvelia.xray.inspector.task.di

data class Args(val taskId: String)
