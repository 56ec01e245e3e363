/*
 * Converts between the Task model and the DbTask row by copying the same nine fields each way. A
 * field added to one type must be added in both functions, or it is lost on a round trip.
 */
@file:JvmName("TaskRepositoryKt")

package com.torvelia.xray.repository

import com.torvelia.xray.model.Task

fun Task.toDbTask(): DbTask {
    return DbTask(
        id = id,
        title = title,
        description = description,
        createdAtMillis = createdAtMillis,
        dueByMillis = dueByMillis,
        executedAtMillis = executedAtMillis,
        state = state,
        branchId = branchId,
        executorId = executorId
    )
}

fun DbTask.toTask(): Task {
    return Task(
        id = id,
        title = title,
        description = description,
        createdAtMillis = createdAtMillis,
        dueByMillis = dueByMillis,
        executedAtMillis = executedAtMillis,
        state = state,
        branchId = branchId,
        executorId = executorId
    )
}
