/*
 * A function type, invoked with no arguments, that returns a stream of sync actions.
 */
package com.torvelia.xray.sync

import com.torvelia.xray.sync.redux.SyncAction

import io.reactivex.Observable

interface GetDerivedSyncRequests: () -> Observable<SyncAction>
