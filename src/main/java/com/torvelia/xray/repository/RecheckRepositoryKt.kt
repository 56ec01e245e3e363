/*
 * Converts between the domain Recheck and Task types and their Room rows, field by field. Every
 * constructor call passes its arguments by position, so each argument list must keep the target's
 * parameter order.
 */
package com.torvelia.xray.repository

import com.torvelia.xray.model.Recheck
import com.torvelia.xray.model.Task

/**
 * Arguments are positional, so if two neighbouring parameters of the same type are swapped, such
 * as createdAtMillis and dueByMillis, the values are silently exchanged without a compile error.
 */
fun Recheck.toDbRecheck(): DbRecheck {
    return DbRecheck(
            id,
            taskId,
            originalTaskId,
            branchId,
            name,
            description,
            executorId,
            state,
            createdAtMillis,
            dueByMillis,
            customFields
    )
}

fun DbRecheck.toRecheck(): Recheck {
    return Recheck(
            id,
            taskId,
            originalTaskId,
            branchId,
            name,
            description,
            executorId,
            state,
            createdAtMillis,
            dueByMillis,
            customFields
    )
}

/**
 * Task and DbRecheckTask share the same nine fields in the same order, and the reverse mapping
 * below relies on that.
 */
fun Task.toRecheckDbTask(): DbRecheckTask {
    return DbRecheckTask(
            id,
            title,
            description,
            createdAtMillis,
            dueByMillis,
            executedAtMillis,
            state,
            branchId,
            executorId
    )
}

fun DbRecheckTask.toRecheckTask(): Task {
    return Task(
            id,
            title,
            description,
            createdAtMillis,
            dueByMillis,
            executedAtMillis,
            state,
            branchId,
            executorId
    )
}
