// Stands in for mvicore-android's com.badoo.mvicore.android.AndroidBindings (badoo MVICore, not served by any registry here).
package com.badoo.mvicore.android

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.badoo.binder.Binder
import com.badoo.mvicore.android.lifecycle.AndroidBinderLifecycle

/**
 * Bindings of a view made in [setup]; they live from ON_CREATE to ON_DESTROY of the owner.
 */
abstract class AndroidBindings<T : Any>(lifecycleOwner: LifecycleOwner) {
    protected val binder = Binder(
        AndroidBinderLifecycle(lifecycleOwner.lifecycle, Lifecycle.Event.ON_CREATE, Lifecycle.Event.ON_DESTROY)
    )

    abstract fun setup(view: T)
}
