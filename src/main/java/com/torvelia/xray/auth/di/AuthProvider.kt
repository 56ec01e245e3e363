/*
 * Declares what the auth component exposes to others: the auth service and the auth feature.
 */
package com.torvelia.xray.auth.di

import com.torvelia.xray.auth.AuthService
import com.torvelia.xray.auth.redux.AuthFeature

interface AuthProvider {
    fun getAuthService(): AuthService

    fun getAuthFeature(): AuthFeature
}
