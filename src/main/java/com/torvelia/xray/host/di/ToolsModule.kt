/*
 * Supplies shared helpers to Dagger: Rx schedulers, time and photo-URI helpers, Android Resources,
 * and one error parser assembled from a multibound set of parsers.
 */
package com.torvelia.xray.host.di

import android.content.Context
import android.content.res.Resources

import com.torvelia.xray.util.GetDayStartMillis
import com.torvelia.xray.util.GetDayStartMillisImpl
import com.torvelia.xray.util.GetNowMillis
import com.torvelia.xray.util.GetNowMillisImpl
import com.torvelia.xray.util.GetPhotoUri
import com.torvelia.xray.util.GetPhotoUriImpl
import com.torvelia.xray.util.di.RxSchedulers
import com.torvelia.xray.util.error.AppError
import com.torvelia.xray.util.error.CompositeErrorParser
import com.torvelia.xray.util.error.ErrorParser
import com.torvelia.xray.util.error.UnknownAppError

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@Module
class ToolsModule {

    /**
     * Unscoped, so each injection gets a new RxSchedulers: UI work on the Android main thread, I/O
     * and computation on RxJava's shared pools.
     */
    @Provides
    fun getRxSchedulers() =
        RxSchedulers(
            ui = AndroidSchedulers.mainThread(),
            io = Schedulers.io(),
            computation = Schedulers.computation()
        )

    /**
     * Contributes a fallback parser to the ErrorParser set; it wraps any throwable as
     * UnknownAppError.
     */
    @Provides
    @IntoSet
    fun getProfileErrorParser(): ErrorParser = object : ErrorParser {
        override fun parseError(e: Throwable): AppError = UnknownAppError(e)
    }

    @Provides
    fun getCompositeErrorParser(errorParsers: Set<@JvmSuppressWildcards ErrorParser>): ErrorParser =
        CompositeErrorParser(errorParsers)

    /**
     * Unscoped, so each injection gets a new instance; the same holds for the two helpers below.
     */
    @Provides
    fun getNowMillis(): GetNowMillis {
        return GetNowMillisImpl()
    }

    @Provides
    fun getDayStartMillis(): GetDayStartMillis {
        return GetDayStartMillisImpl()
    }

    @Provides
    fun getPhotoUri(): GetPhotoUri {
        return GetPhotoUriImpl()
    }

    /**
     * The Context has to come from a dependency of the component, since this module does not
     * provide one.
     */
    @Provides
    fun getResources(context: Context): Resources {
        return context.resources
    }
}
