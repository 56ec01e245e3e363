/*
 * Exposes the session feature to components that depend on this one.
 */
package com.torvelia.xray.session.di

import com.torvelia.xray.session.redux.SessionFeature

interface SessionProvider {

    val sessionFeature: SessionFeature

}
