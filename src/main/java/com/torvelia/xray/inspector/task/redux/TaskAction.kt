/*
 * Inputs the task feature accepts: load the task, or cancel it.
 */
package com.torvelia.xray.inspector.task.redux

sealed class TaskAction {
    object Load : TaskAction()
    object Cancel : TaskAction()
}
