/*
 * Exposes the derived sync request source that SyncComponent takes as a dependency.
 */
package com.torvelia.xray.sync

interface GetDerivedSyncRequestsProvider {

    val derivedRequests: GetDerivedSyncRequests
}
