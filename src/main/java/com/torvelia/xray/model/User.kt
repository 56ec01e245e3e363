/*
 * Describes an app user with a role, an optional photo Uri and an optional branch id.
 */
package com.torvelia.xray.model

import android.net.Uri

data class User(
    val id: String,
    val name: String,
    val surname: String,
    val role: Role,
    val photo: Uri?,
    val phone: String,
    val branchId: String?,
) {
    enum class Role { Inspector, Executor }
}
