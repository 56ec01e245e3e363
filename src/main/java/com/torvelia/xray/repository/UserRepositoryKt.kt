/*
 * Converts between the model User and the database DbUser by copying the same seven fields in the
 * same order.
 */
package com.torvelia.xray.repository

import com.torvelia.xray.model.User

fun User.toDbUser(): DbUser {
    return DbUser(
        id,
        name,
        surname,
        role,
        photo,
        phone,
        branchId
    )
}

fun DbUser.toUser(): User {
    return User(
        id,
        name,
        surname,
        role,
        photo,
        phone,
        branchId
    )
}
