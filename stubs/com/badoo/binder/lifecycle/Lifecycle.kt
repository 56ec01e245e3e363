// Stands in for binder's com.badoo.binder.lifecycle.Lifecycle (badoo binder, not served by any registry here).
package com.badoo.binder.lifecycle

import io.reactivex.ObservableSource

/**
 * Tells a Binder when its connections are to be made (BEGIN) and ended (END).
 */
interface Lifecycle : ObservableSource<Lifecycle.Event> {
    enum class Event { BEGIN, END }
}
