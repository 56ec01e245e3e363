/*
 * Binds AuthServiceImpl as the implementation that Dagger injects wherever AuthService is
 * requested.
 */
package com.torvelia.xray.auth.di

import com.torvelia.xray.auth.AuthService
import com.torvelia.xray.auth.AuthServiceImpl

import dagger.Binds
import dagger.Module

@Module
internal interface AuthBindings {

    @Binds
    fun bindAuthService(impl: AuthServiceImpl): AuthService
}
