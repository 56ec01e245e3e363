/*
 * Application entry point that acts as the app's FeatureProvider. At startup it requests the host,
 * auth, session and sync features in turn, and forwards every feature request to a lazily built
 * service locator.
 */
package com.torvelia.xray

import android.app.Application

import com.torvelia.xray.api.di.FeatureProvider
import com.torvelia.xray.auth.redux.AuthFeature
import com.torvelia.xray.host.di.XRayComponent
import com.torvelia.xray.host.di.XRayServiceLocator
import com.torvelia.xray.host.redux.HostFeature
import com.torvelia.xray.session.redux.SessionFeature
import com.torvelia.xray.sync.redux.SyncFeature

class XRayApp : Application(), FeatureProvider {

    /**
     * Lazy, so the component is built on the first getFeature call, which the feature requests
     * made from onCreate trigger.
     */
    private val xRayServiceLocator: XRayServiceLocator by lazy {
        XRayServiceLocator(XRayComponent.build(this))
    }

    override fun onCreate() {
        super.onCreate()
        initFeatures()
    }

    private fun initFeatures() {
        listOf(
            HostFeature::class.java,
            AuthFeature::class.java,
            SessionFeature::class.java,
            SyncFeature::class.java
        ).forEach {
            // The returned instance is ignored; the call is made only to obtain each listed
            // feature during startup.
            getFeature(it)
        }
    }

    override fun <T> getFeature(clazz: Class<T>, vararg args: Any): T {
        return xRayServiceLocator.getFeature(clazz, args)
    }
}
