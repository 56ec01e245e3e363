/*
 * One-off event reported after a loaded task is cancelled.
 */
package com.torvelia.xray.inspector.task.redux

sealed class TaskNews {
    object CancelledTask : TaskNews()
}
