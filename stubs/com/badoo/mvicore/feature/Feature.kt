// Stands in for MVICore's com.badoo.mvicore.feature.Feature (badoo MVICore, not served by any registry here).
package com.badoo.mvicore.feature

import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer

/**
 * Takes wishes, and is a source of its state: a new subscriber gets the current state first, then
 * every later one. One-off events go out on [news].
 */
interface Feature<Wish : Any, State : Any, News : Any> : Consumer<Wish>, ObservableSource<State> {
    val news: ObservableSource<News>
}
