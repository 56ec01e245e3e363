/*
 * Display helpers for a user: name and surname joined by a space, and a localized role label.
 */
@file:JvmName("UserKt")

package com.torvelia.xray.model

import android.content.res.Resources
import com.torvelia.xray.R

fun User.fullName() =
    "$name $surname"

fun User.roleName(resources: Resources) =
    when (role) {
        User.Role.Inspector -> resources.getString(R.string.inspector)
        // Executors are shown with the technician string.
        User.Role.Executor -> resources.getString(R.string.technician)
    }
