// Stands in for mvicore-android's com.badoo.mvicore.android.lifecycle.StartStopBinderLifecycle (badoo MVICore, not served by any registry here).
package com.badoo.mvicore.android.lifecycle

import androidx.lifecycle.Lifecycle

/**
 * Connections live from ON_START to ON_STOP.
 */
class StartStopBinderLifecycle(lifecycle: Lifecycle) :
    AndroidBinderLifecycle(lifecycle, Lifecycle.Event.ON_START, Lifecycle.Event.ON_STOP)
