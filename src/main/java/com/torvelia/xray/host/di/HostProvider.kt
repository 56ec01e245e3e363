/*
 * Contract through which a component exposes a HostFeature to its dependents.
 */
package com.torvelia.xray.host.di

import com.torvelia.xray.host.redux.HostFeature

interface HostProvider {
    val hostFeature: HostFeature
}
