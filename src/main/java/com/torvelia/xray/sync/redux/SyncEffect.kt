/*
 * Pairs a sync action with its current request state.
 */
package com.torvelia.xray.sync.redux

import com.torvelia.xray.arch.RequestState

data class SyncEffect(val action: SyncAction, val requestState: RequestState)
