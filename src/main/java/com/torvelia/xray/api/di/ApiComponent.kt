/*
 * Dagger component exposing ApiProvider, built from ApiModule with AppProvider and
 * RepositoryProvider dependencies.
 */
package com.torvelia.xray.api.di

import com.torvelia.xray.repository.di.RepositoryProvider
import dagger.Component

@Component(
    modules = [ApiModule::class],
    dependencies = [AppProvider::class, RepositoryProvider::class]
)
interface ApiComponent : ApiProvider
