/*
 * Extracts the role from a user so the role-based sync actions can be chosen.
 */
package com.torvelia.xray.sync.redux

import com.torvelia.xray.model.User

import io.reactivex.functions.Function

object UserRoleSelector : Function<User, User.Role> {
    override fun apply(user: User): User.Role = user.role
}
