/*
 * Qualifier marking the shared subject and stream that carry SessionFeature news.
 */
package com.torvelia.xray.session.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
internal annotation class SessionFeatureNews
