/*
 * Qualifier for the session invalidation timeout, a Long in milliseconds.
 */
package com.torvelia.xray.session.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SessionInvalidationTimeoutInMillis
