/*
 * Exposes the Api instance to components that depend on it.
 */
package com.torvelia.xray.api.di

import com.torvelia.xray.api.Api

interface ApiProvider {
    val api: Api
}
