/*
 * Binds GetDerivedSyncRequestsImpl to GetDerivedSyncRequests, so injecting the interface yields
 * that class through its constructor.
 */
package com.torvelia.xray.host.di

import com.torvelia.xray.host.service.GetDerivedSyncRequestsImpl
import com.torvelia.xray.sync.GetDerivedSyncRequests

import dagger.Binds
import dagger.Module

@Module
internal interface FirebaseSyncModule {
    @Binds fun getDerivedRequests(impl: GetDerivedSyncRequestsImpl): GetDerivedSyncRequests
}
