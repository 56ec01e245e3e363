/*
 * Holds the latest request state for each sync action.
 */
package com.torvelia.xray.sync.redux

import com.torvelia.xray.arch.RequestState

data class SyncState(
    val requestStateMap: Map<SyncAction, RequestState> = emptyMap()
)
