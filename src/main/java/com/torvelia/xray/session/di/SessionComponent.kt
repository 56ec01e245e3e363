/*
 * Singleton Dagger component building the session graph from SessionModule and SessionBindings,
 * with App, AppProvider and AuthProvider supplying outside dependencies.
 */
package com.torvelia.xray.session.di

import com.torvelia.xray.App
import com.torvelia.xray.api.di.AppProvider
import com.torvelia.xray.auth.di.AuthProvider
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [SessionModule::class, SessionBindings::class], dependencies = [App::class, AppProvider::class, AuthProvider::class])
interface SessionComponent : SessionProvider
