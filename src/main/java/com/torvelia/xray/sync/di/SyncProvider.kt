/*
 * Exposes the SyncFeature, which SyncComponent provides as a singleton.
 */
package com.torvelia.xray.sync.di

import com.torvelia.xray.sync.redux.SyncFeature

interface SyncProvider {

    val syncFeature: SyncFeature
}
