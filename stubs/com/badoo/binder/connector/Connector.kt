// Stands in for binder's com.badoo.binder.connector.Connector (badoo binder, not served by any registry here).
package com.badoo.binder.connector

import io.reactivex.ObservableSource

/**
 * Turns the stream from a connection's source into the stream its consumer receives.
 */
interface Connector<Out, In> {
    operator fun invoke(source: ObservableSource<out Out>): ObservableSource<In>
}
