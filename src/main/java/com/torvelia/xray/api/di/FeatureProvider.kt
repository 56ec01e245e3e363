/*
 * Returns an instance of the requested class, given optional arguments.
 */
package com.torvelia.xray.api.di

interface FeatureProvider {
    fun <T> getFeature(clazz: Class<T>, vararg args: Any): T
}
