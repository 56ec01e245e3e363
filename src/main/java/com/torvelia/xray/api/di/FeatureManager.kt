/*
 * Looks up features by class with extra arguments, and offers a Completable dispose.
 */
package com.torvelia.xray.api.di

import io.reactivex.Completable

interface FeatureManager {
    fun <T> getFeature(clazz: Class<T>, vararg args: Any): T

    fun dispose(): Completable
}
