/*
 * One date group of tasks, with header holding that group's label.
 */
package com.torvelia.xray.executor.tasks.redux

import com.torvelia.xray.model.Task

data class DailyTasks(
	var header: String,
	var tasks: List<Task>
)
