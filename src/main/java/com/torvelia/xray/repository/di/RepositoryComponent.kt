/*
 * Builds the repository graph from both modules, taking anything they need but don't provide, such
 * as Context, from App.
 */
package com.torvelia.xray.repository.di

import com.torvelia.xray.App

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = [RepositoryBindings::class, RepositoryModule::class], dependencies = [App::class])
interface RepositoryComponent : RepositoryProvider
