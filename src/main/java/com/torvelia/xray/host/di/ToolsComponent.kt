/*
 * Dagger component built from the App instance that exposes AppProvider's members using
 * ToolsModule's bindings.
 */
package com.torvelia.xray.host.di

import com.torvelia.xray.App
import com.torvelia.xray.api.di.AppProvider

import dagger.Component

@Component(
    dependencies = [App::class],
    modules = [ToolsModule::class]
)
interface ToolsComponent : AppProvider {

}
