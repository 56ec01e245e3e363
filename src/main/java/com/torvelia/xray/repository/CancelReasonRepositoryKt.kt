/*
 * Field-for-field conversions between the domain CancelReason and its DbCancelReason row, copying
 * id and name.
 */
@file:JvmName("CancelReasonRepositoryKt")

package com.torvelia.xray.repository

import com.torvelia.xray.model.CancelReason

fun CancelReason.toDbCancelReason() = DbCancelReason(
    id = id,
    name = name
)

fun DbCancelReason.toCancelReason() = CancelReason(
    id = id,
    name = name
)
