/*
 * Defines a shared Executor-role User whose name, surname and phone all read Unknown.
 */
@file:JvmName("TaskKt")

package com.torvelia.xray.model

val emptyExecutor = User(
    id = "",
    name = "Unknown",
    surname = "Unknown",
    role = User.Role.Executor,
    photo = null,
    phone = "Unknown",
    branchId = null
)
