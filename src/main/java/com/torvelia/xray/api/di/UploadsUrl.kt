/*
 * Dagger qualifier marking the String holding the uploads base URL.
 */
package com.torvelia.xray.api.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class UploadsUrl
