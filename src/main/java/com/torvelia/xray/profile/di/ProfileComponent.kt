/*
 * Declares a Dagger component that takes the app, auth and repository providers as dependencies
 * and exposes the profile feature.
 */
package com.torvelia.xray.profile.di

import com.torvelia.xray.api.di.AppProvider
import com.torvelia.xray.auth.di.AuthProvider
import com.torvelia.xray.repository.di.RepositoryProvider
import dagger.Component

@Component(
    dependencies = [AppProvider::class, AuthProvider::class, RepositoryProvider::class]
)
interface ProfileComponent : ProfileProvider
