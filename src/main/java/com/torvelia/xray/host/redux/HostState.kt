/*
 * Host state holds just the new-item badge flag, initially off.
 */
package com.torvelia.xray.host.redux

data class HostState(
    val showNewBadge: Boolean = false
)
