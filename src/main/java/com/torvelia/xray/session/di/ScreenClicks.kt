/*
 * Qualifier marking the shared subject and stream that carry screen clicks.
 */
package com.torvelia.xray.session.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
internal annotation class ScreenClicks
