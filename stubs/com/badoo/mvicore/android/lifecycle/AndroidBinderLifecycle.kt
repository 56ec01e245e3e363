// Stands in for mvicore-android's binder lifecycles over an androidx Lifecycle (badoo MVICore, not served by any registry here).
package com.badoo.mvicore.android.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import io.reactivex.Observable
import io.reactivex.Observer
import com.badoo.binder.lifecycle.Lifecycle as BinderLifecycle

/**
 * Emits BEGIN on [begin] and END on [end] of an Android lifecycle. A lifecycle already past
 * [begin] when subscribed gives BEGIN at once (androidx replays the events to a new observer).
 */
open class AndroidBinderLifecycle(
    private val lifecycle: Lifecycle,
    private val begin: Lifecycle.Event,
    private val end: Lifecycle.Event
) : BinderLifecycle {
    override fun subscribe(observer: Observer<in BinderLifecycle.Event>) {
        Observable.create<BinderLifecycle.Event> { emitter ->
            val lifecycleObserver = LifecycleEventObserver { _, event ->
                when (event) {
                    begin -> emitter.onNext(BinderLifecycle.Event.BEGIN)
                    end -> emitter.onNext(BinderLifecycle.Event.END)
                    else -> Unit
                }
            }
            lifecycle.addObserver(lifecycleObserver)
            emitter.setCancellable { lifecycle.removeObserver(lifecycleObserver) }
        }.subscribe(observer)
    }
}
