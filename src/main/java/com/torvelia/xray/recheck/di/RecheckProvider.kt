/*
 * Exposes the RecheckFeature that the recheck component builds for consumers.
 */
package com.torvelia.xray.recheck.di

import com.torvelia.xray.recheck.redux.RecheckFeature

interface RecheckProvider {

    val recheckFeature: RecheckFeature
}
