/*
 * Republishes each HostAction effect as news so listeners get the host's navigation commands;
 * other effects produce no news.
 */
package com.torvelia.xray.host.redux

import com.badoo.mvicore.element.NewsPublisher

class HostNewsPublisher : NewsPublisher<Any, Any, HostState, HostAction> {

    override fun invoke(action: Any, effect: Any, state: HostState): HostAction? {
        if (effect is HostAction) { return effect }
        return null
    }
}
