/*
 * Hands out MVICore features by class, creating each on its first request and caching it so that
 * later calls return the same instance. Most features have their news bound into HostFeature as
 * they are built, and AuthFeature's news also drives SyncFeature and SessionFeature. Inspection,
 * recheck and the two task features are built from a new Dagger component over the root
 * XRayComponent. They are cached under their Args object, so equal arguments reuse one feature.
 * The cache is a plain mutable map with no locking.
 */
package com.torvelia.xray.host.di

import com.badoo.binder.Binder
import com.badoo.binder.using
import com.badoo.mvicore.feature.Feature
import com.torvelia.xray.api.di.FeatureProvider
import com.torvelia.xray.auth.redux.AuthFeature
import com.torvelia.xray.auth.redux.AuthNews
import com.torvelia.xray.executor.task.di.DaggerExecutorTaskComponent
import com.torvelia.xray.host.redux.HostFeature
import com.torvelia.xray.inspections.redux.InspectionsFeature
import com.torvelia.xray.inspector.inspection.di.Args
import com.torvelia.xray.inspector.inspection.di.DaggerInspectionComponent
import com.torvelia.xray.inspector.inspection.redux.InspectionFeature
import com.torvelia.xray.inspector.task.di.DaggerInspectorTaskComponent
import com.torvelia.xray.inspector.task.redux.TaskFeature
import com.torvelia.xray.inspector.tasks.redux.TasksFeature
import com.torvelia.xray.profile.redux.ProfileFeature
import com.torvelia.xray.recheck.di.DaggerRecheckComponent
import com.torvelia.xray.recheck.redux.RecheckFeature
import com.torvelia.xray.session.redux.SessionAction
import com.torvelia.xray.session.redux.SessionFeature
import com.torvelia.xray.sync.redux.SyncAction
import com.torvelia.xray.sync.redux.SyncFeature
import com.torvelia.xray.util.LogHelper

internal class XRayServiceLocator(
    private val xRayComponent: XRayComponent,
) : FeatureProvider {

    /**
     * Keys are a feature's Class for single features or an Args object for per-argument ones;
     * values are feature instances.
     */
    private val features: MutableMap<Any, Any> = mutableMapOf()

    /**
     * Per-argument features read args[0] as an array and take its first element as their Args, so
     * that shape is required; other features ignore args. Any unlisted class throws
     * IllegalArgumentException.
     */
    override fun <T> getFeature(clazz: Class<T>, vararg args: Any): T {
        // Each branch yields Any from the map; the unchecked cast to T at the end relies on the
        // branch matching the requested class.
        return when (clazz) {
            // Other branches request HostFeature to bind into, so this branch is often first
            // reached through them rather than by a caller.
            HostFeature::class.java -> features.getOrPut(HostFeature::class.java) {
                xRayComponent.hostFeature
            }
            AuthFeature::class.java -> features.getOrPut(AuthFeature::class.java) {
                // getOrPut stores the value only after this block returns, so the recursive calls
                // for Host, Sync and Session run before AuthFeature is cached. If any of them
                // requested AuthFeature, it would be built a second time.
                xRayComponent.getAuthFeature().also { feature ->
                    Binder().bind(
                        feature.news to getFeature(HostFeature::class.java)
                    )

                    // Start downloading essential data once the user has logged in
                    Binder().bind((feature.news to getFeature(SyncFeature::class.java)) using { news: AuthNews ->
                        when (news) {
                            // Only UserLoggedIn maps to an action; Binder drops the null result,
                            // so other AuthNews never reach SyncFeature.
                            AuthNews.UserLoggedIn -> SyncAction.DownloadEssentialData
                            else -> null
                        }
                    })

                    // A freshly set PIN starts the session, so its inactivity lock is armed too
                    Binder().bind((feature.news to getFeature(SessionFeature::class.java)) using { news: AuthNews ->
                        if (news == AuthNews.AuthPinSet) SessionAction.InitSession else null
                    })
                }
            }
            SyncFeature::class.java -> features.getOrPut(SyncFeature::class.java) {
                // Logged once per locator, since getOrPut runs this block only on the first
                // request.
                LogHelper.d("DEB", "SYNC FEATURE CONSTRUCTION")
                xRayComponent.syncFeature
            }
            // Binding to HostFeature happens inside the block, so it runs once, when the feature
            // is first created.
            SessionFeature::class.java -> features.getOrPut(SessionFeature::class.java) {
                xRayComponent.sessionFeature.also { feature ->
                    Binder().bind(
                        feature.news to getFeature(HostFeature::class.java)
                    )
                }
            }
            ProfileFeature::class.java -> features.getOrPut(ProfileFeature::class.java) {
                xRayComponent.profileFeature
            }
            InspectionsFeature::class.java -> features.getOrPut(InspectionsFeature::class.java) {
                xRayComponent.getInspectionsFeature().also { feature ->
                    Binder().bind(
                        feature.news to getFeature(HostFeature::class.java)
                    )
                }
            }
            // Cached under the Args object, not the class, so each distinct Args (by equals) gets
            // its own component and feature.
            InspectionFeature::class.java -> {
                val args = (args[0] as Array<*>)[0] as Args
                features.getOrPut(args) {
                    // New component per Args with the root as app, repository and sync provider;
                    // bindToHost connects its news before it is cached.
                    DaggerInspectionComponent.builder()
                        .args(args)
                        .appProvider(xRayComponent)
                        .repositoryProvider(xRayComponent)
                        .syncProvider(xRayComponent)
                        .build()
                        .inspectionFeature
                        .bindToHost()
                }
            }
            // Same per-Args pattern as inspection, with the root also serving as ApiProvider.
            RecheckFeature::class.java -> {
                val args = (args[0] as Array<*>)[0] as com.torvelia.xray.recheck.di.Args
                features.getOrPut(args) {
                    DaggerRecheckComponent.builder()
                        .args(args)
                        .appProvider(xRayComponent)
                        .apiProvider(xRayComponent)
                        .repositoryProvider(xRayComponent)
                        .syncProvider(xRayComponent)
                        .build()
                        .recheckFeature
                        .bindToHost()
                }
            }
            // Cached by class; bindToHost attaches its news to HostFeature on the first build
            // only.
            TasksFeature::class.java -> features.getOrPut(TasksFeature::class.java) {
                xRayComponent.inspectorTasksFeature.bindToHost()
            }
            TaskFeature::class.java -> {
                val args = (args[0] as Array<*>)[0] as com.torvelia.xray.inspector.task.di.Args
                features.getOrPut(args) {
                    DaggerInspectorTaskComponent.builder()
                        .args(args)
                        .appProvider(xRayComponent)
                        .syncProvider(xRayComponent)
                        .repositoryProvider(xRayComponent)
                        .build()
                        .inspectorTaskFeature
                        .bindToHost()
                }
            }
            // Shares its simple name with the inspector TasksFeature, so the fully qualified class
            // serves as both match and cache key.
            com.torvelia.xray.executor.tasks.redux.TasksFeature::class.java -> features.getOrPut(com.torvelia.xray.executor.tasks.redux.TasksFeature::class.java) {
                xRayComponent.executorTasksFeature.bindToHost()
            }
            // Same per-Args pattern as the inspector task, using the executor Args type and
            // component.
            com.torvelia.xray.executor.task.redux.TaskFeature::class.java -> {
                val args = (args[0] as Array<*>)[0] as com.torvelia.xray.executor.task.di.Args
                features.getOrPut(args) {
                    DaggerExecutorTaskComponent.builder()
                        .args(args)
                        .appProvider(xRayComponent)
                        .syncProvider(xRayComponent)
                        .repositoryProvider(xRayComponent)
                        .build()
                        .executorTaskFeature
                        .bindToHost()
                }
            }
            else -> throw IllegalArgumentException("No feature found")
        } as T
    }

    /**
     * Binds the receiver's news to HostFeature, creating HostFeature if needed, and returns the
     * receiver so getOrPut caches it. The Binder is not kept, so this connection, like the others
     * here, is never disposed.
     */
    private fun <T : Feature<*, *, *>> T.bindToHost(): T = apply {
        Binder().bind(
            news to getFeature(HostFeature::class.java)
        )
    }
}
