// Stands in for binder's com.badoo.binder.Binder (badoo binder, not served by any registry here).
package com.badoo.binder

import com.badoo.binder.connector.Connector
import com.badoo.binder.lifecycle.Lifecycle
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

/**
 * Subscribes consumers to sources. Without a [lifecycle] each connection is made at once and kept.
 * With one, connections are made while it is between BEGIN and END (a connection bound before
 * BEGIN waits for it); END disposes and forgets them all, so whoever binds again for the next
 * BEGIN gets each connection once.
 */
class Binder(lifecycle: Lifecycle? = null) {
    private val connections = mutableListOf<Connection<*, *>>()
    private val subscriptions = CompositeDisposable()
    private var active = lifecycle == null

    init {
        lifecycle?.let {
            Observable.wrap(it).subscribe { event ->
                when (event) {
                    Lifecycle.Event.BEGIN -> begin()
                    Lifecycle.Event.END -> end()
                }
            }
        }
    }

    fun <T> bind(connection: Pair<ObservableSource<out T>, Consumer<in T>>) {
        bind(connection using object : Connector<T, T> {
            override fun invoke(source: ObservableSource<out T>): ObservableSource<T> =
                Observable.wrap(source).map { it }
        })
    }

    fun <Out, In> bind(connection: Connection<Out, In>) {
        connections += connection
        if (active) connect(connection)
    }

    private fun begin() {
        if (active) return
        active = true
        connections.forEach { connect(it) }
    }

    private fun end() {
        active = false
        subscriptions.clear()
        connections.clear()
    }

    private fun <Out, In> connect(connection: Connection<Out, In>) {
        subscriptions.add(Observable.wrap(connection.connector(connection.from)).subscribe(connection.to))
    }
}
