/*
 * Supplies a factory function that creates a presenter of type P.
 */
package com.torvelia.xray.arch.mvp

interface PresenterProvider<P : Presenter<*>> {
    val presenterFactory: () -> P
}
