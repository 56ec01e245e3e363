package com.torvelia.xray.executor.tasks.redux

import com.torvelia.xray.model.Task

/**
 * Branch id value meaning no branch filter applies.
 */
const val allBranchesId = "-1"

// Every task state starts out showing tasks from all branches
val defaultBranchFilterMap: Map<Task.State, String> = mapOf(
    Task.State.Created to allBranchesId,
    Task.State.Started to allBranchesId,
    Task.State.Finished to allBranchesId
)
