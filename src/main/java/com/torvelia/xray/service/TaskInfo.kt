/*
 * Immutable snapshot of one sync task's place in its queue, its progress, last sync time and
 * outcome.
 */
package com.torvelia.xray.service

data class TaskInfo(
    val name: String,
    val queueIndex: Int, val queueLength: Int,
    val progress: Float,
    val lastSync: Long,
    val state: State = State.Idle,
    val error: String? = null
) {
    enum class State { Idle, InProgress, Complete, Error }
}
