/*
 * Screen state; every field stays null until the first Loaded effect arrives.
 */
package com.torvelia.xray.inspector.task.redux

import com.torvelia.xray.model.Branch
import com.torvelia.xray.model.Task
import com.torvelia.xray.model.User

data class TaskState(
    val task: Task? = null,
    val executor: User? = null,
    val branch: Branch? = null
)
