@file:JvmName("TypeFilterTaskDialogKt")

package com.torvelia.xray.ui.dialogs

import androidx.fragment.app.Fragment

/** Returns the nearest parent fragment implementing [T], else the activity if it does, else null. */
inline fun <reified T> Fragment.getListener(): T? {
    // The closest implementing ancestor wins, so an outer fragment or the activity is reached only
    // when none nearer implements T.
    var parent = parentFragment
    while (parent != null) {
        if (parent is T) return parent
        parent = parent.parentFragment
    }
    return when {
        activity is T -> activity as T
        else -> null
    }
}
