/*
 * Base for views whose binder connections are active only between the owner's start and stop
 * events. Subclasses create those connections in setup.
 */
package com.torvelia.xray.common.features.list

import androidx.lifecycle.LifecycleOwner
import com.badoo.binder.Binder
import com.badoo.mvicore.android.lifecycle.StartStopBinderLifecycle

abstract class OnStopBinding<T>(lifecycleOwner: LifecycleOwner) {
    protected val binder = Binder(StartStopBinderLifecycle(lifecycleOwner.lifecycle))

    abstract fun setup(view: T)
}
