/*
 * Builds the auth graph from the app, API and repository providers plus both auth modules, and
 * exposes what AuthProvider declares to dependent components.
 */
package com.torvelia.xray.auth.di

import com.torvelia.xray.api.di.ApiProvider
import com.torvelia.xray.api.di.AppProvider
import com.torvelia.xray.repository.di.RepositoryProvider

import dagger.Component

@Component(
    dependencies = [AppProvider::class, ApiProvider::class, RepositoryProvider::class],
    modules = [AuthBindings::class, AuthModule::class]
)
interface AuthComponent : AuthProvider
