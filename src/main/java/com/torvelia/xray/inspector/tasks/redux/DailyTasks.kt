/*
 * Holds one header with its tasks and their due-date strings.
 */
package com.torvelia.xray.inspector.tasks.redux

import com.torvelia.xray.model.Task

data class DailyTasks(
    val header: String,
    val tasks: List<Task>,
    val dueDateStrings: List<String>,
)
