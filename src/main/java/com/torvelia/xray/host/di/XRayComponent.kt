/*
 * Assembles the root Dagger component from a graph of smaller components, each built once and
 * passed to the others through its provider interfaces. build first creates the App from a
 * Context. It then builds the tools component, which every later component receives as its
 * AppProvider, and the repository component. After those come the API, auth, inspector tasks and
 * the two sync-related components, and finally the remaining feature components. Because the root
 * both lists every provider as a dependency and extends each provider interface, its accessors
 * resolve through the built sub-components, so callers reach the whole graph through one object.
 */
package com.torvelia.xray.host.di

import android.content.Context

import com.torvelia.xray.App
import com.torvelia.xray.api.di.ApiProvider
import com.torvelia.xray.api.di.AppProvider
import com.torvelia.xray.api.di.DaggerApiComponent
import com.torvelia.xray.auth.di.AuthProvider
import com.torvelia.xray.auth.di.DaggerAuthComponent
import com.torvelia.xray.executor.tasks.di.DaggerExecutorTasksComponent
import com.torvelia.xray.executor.tasks.di.ExecutorTasksProvider
import com.torvelia.xray.inspections.di.DaggerInspectionsComponent
import com.torvelia.xray.inspections.di.InspectionsProvider
import com.torvelia.xray.inspector.tasks.di.DaggerInspectorTasksComponent
import com.torvelia.xray.inspector.tasks.di.InspectorTasksProvider
import com.torvelia.xray.profile.di.DaggerProfileComponent
import com.torvelia.xray.profile.di.ProfileProvider
import com.torvelia.xray.repository.di.DaggerRepositoryComponent
import com.torvelia.xray.repository.di.RepositoryProvider
import com.torvelia.xray.session.di.DaggerSessionComponent
import com.torvelia.xray.session.di.SessionProvider
import com.torvelia.xray.sync.di.DaggerSyncComponent
import com.torvelia.xray.sync.di.SyncProvider

import dagger.Component

/**
 * Each dependency is a component instance handed to the builder; Dagger resolves bindings by
 * calling its provision methods, and every one listed here must be set before build().
 */
@Component(
    dependencies = [
        AppProvider::class,
        ApiProvider::class,
        RepositoryProvider::class,
        AuthProvider::class,
        HostProvider::class,
        SyncProvider::class,
        SessionProvider::class,
        ProfileProvider::class,
        InspectionsProvider::class,
        InspectorTasksProvider::class,
        ExecutorTasksProvider::class
    ]
)
interface XRayComponent :
    AppProvider,
    ApiProvider,
    RepositoryProvider,
    AuthProvider,
    SyncProvider,
    HostProvider,
    SessionProvider,
    ProfileProvider,
    InspectionsProvider,
    InspectorTasksProvider,
    ExecutorTasksProvider {
    companion object {
        /**
         * Each call creates a new App and a separate graph; components from different calls share
         * no instances.
         */
        fun build(context: Context): XRayComponent {

            // The same App instance goes to the tools, repository and session components, so they
            // see one application object.
            val app = App(context)

            // Built first because it is the AppProvider passed to every component below.
            val toolsComponent = DaggerToolsComponent.builder()
                .app(app)
                .build()

            // Needs only the App; this one instance is shared by every later component except
            // session, which takes no RepositoryProvider.
            val repositoryComponent = DaggerRepositoryComponent.builder()
                .app(app)
                .build()

            // Depends on tools and repository, so it must follow both; it then feeds auth,
            // inspector tasks, both sync components, inspections and the root.
            val apiComponent = DaggerApiComponent
                .builder()
                .appProvider(toolsComponent)
                .repositoryProvider(repositoryComponent)
                .build()

            // Must exist before session and profile, which take it as their AuthProvider.
            val authComponent = DaggerAuthComponent.builder()
                .apiProvider(apiComponent)
                .appProvider(toolsComponent)
                .repositoryProvider(repositoryComponent)
                .build()

            // Held in a local because both the executor tasks component and the root receive this
            // same instance.
            val inspectorTasksComponent = DaggerInspectorTasksComponent.builder()
                .appProvider(toolsComponent)
                .apiProvider(apiComponent)
                .repositoryProvider(repositoryComponent)
                .build()

            // Built before sync because the sync component takes it as its
            // GetDerivedSyncRequestsProvider; this is how the GetDerivedSyncRequestsImpl binding
            // reaches sync.
            val firebaseSyncComponent = DaggerFirebaseSyncComponent.builder()
                .appProvider(toolsComponent)
                .apiProvider(apiComponent)
                .repositoryProvider(repositoryComponent)
                .build()

            // Only the root receives this instance, as its SyncProvider.
            val syncComponent = DaggerSyncComponent.builder()
                .appProvider(toolsComponent)
                .apiProvider(apiComponent)
                .repositoryProvider(repositoryComponent)
                .getDerivedSyncRequestsProvider(firebaseSyncComponent)
                .build()

            // Components used in one place (session, host, profile, inspections, executor tasks)
            // are built inline. Every dependency listed on the annotation must be set here, or the
            // generated build() throws at runtime.
            return DaggerXRayComponent.builder()
                .appProvider(toolsComponent)
                .apiProvider(apiComponent)
                .repositoryProvider(repositoryComponent)
                .authProvider(authComponent)
                .sessionProvider(
                    DaggerSessionComponent
                        .builder()
                        .app(app)
                        .appProvider(toolsComponent)
                        .authProvider(authComponent)
                        .build()
                )
                .hostProvider(
                    DaggerHostComponent
                        .builder()
                        .appProvider(toolsComponent)
                        .repositoryProvider(repositoryComponent)
                        .build()
                )
                .syncProvider(syncComponent)
                .profileProvider(
                    DaggerProfileComponent.builder()
                        .appProvider(toolsComponent)
                        .repositoryProvider(repositoryComponent)
                        .authProvider(authComponent)
                        .build()
                )
                .inspectionsProvider(
                    DaggerInspectionsComponent
                        .builder()
                        .appProvider(toolsComponent)
                        .apiProvider(apiComponent)
                        .repositoryProvider(repositoryComponent)
                        .build()
                )
                .inspectorTasksProvider(inspectorTasksComponent)
                .executorTasksProvider(
                    DaggerExecutorTasksComponent
                        .builder()
                        .appProvider(toolsComponent)
                        .inspectorTasksProvider(inspectorTasksComponent)
                        .repositoryProvider(repositoryComponent)
                        .build()
                )
                .build()
        }
    }
}
