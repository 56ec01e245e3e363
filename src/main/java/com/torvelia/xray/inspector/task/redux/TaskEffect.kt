/*
 * Results from the actor that the reducer folds into the task state.
 */
package com.torvelia.xray.inspector.task.redux

import com.torvelia.xray.model.Branch
import com.torvelia.xray.model.Task
import com.torvelia.xray.model.User

sealed class TaskEffect {
    class Loaded(val task: Task, val executor: User?, val branch: Branch): TaskEffect()
    object Cancelled : TaskEffect()
}
