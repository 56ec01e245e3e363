// Stands in for binder's com.badoo.binder.Connection and com.badoo.binder.using (badoo binder, not served by any registry here).
package com.badoo.binder

import com.badoo.binder.connector.Connector
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer

/**
 * A source, a consumer and the connector that carries the source's values to the consumer.
 */
class Connection<Out, In>(
    val from: ObservableSource<out Out>,
    val to: Consumer<in In>,
    val connector: Connector<Out, In>
)

/**
 * Connects through [connector].
 */
infix fun <Out, In> Pair<ObservableSource<out Out>, Consumer<in In>>.using(
    connector: Connector<Out, In>
): Connection<Out, In> = Connection(first, second, connector)

/**
 * Connects through [transformer]; the values it maps to null are dropped.
 */
infix fun <Out, In> Pair<ObservableSource<out Out>, Consumer<in In>>.using(
    transformer: (Out) -> In?
): Connection<Out, In> = using(object : Connector<Out, In> {
    override fun invoke(source: ObservableSource<out Out>): ObservableSource<In> =
        Observable.wrap(source).flatMapMaybe { value: Out ->
            transformer(value)?.let { Maybe.just(it) } ?: Maybe.empty()
        }
})
