/*
 * Rx SingleTransformer that leaves successful values untouched and rewrites failures into
 * user-readable AppError messages. A connection failure maps to a fixed "server unavailable"
 * string. An HTTP error maps to the message configured for its status code, and every other error
 * passes through unchanged.
 */
package com.torvelia.xray.api

import android.content.res.Resources

import com.torvelia.xray.R
import com.torvelia.xray.util.error.AppError

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer

import java.net.ConnectException

import retrofit2.HttpException

class HttpErrorTransformer<T> constructor(
    private val httpCodesToMessageIds: Map<Int, Int>,
    private val resources: Resources
) : SingleTransformer<T, T> {

    override fun apply(upstream: Single<T>): SingleSource<T> {
        return upstream.onErrorResumeNext { throwable: Throwable ->
            Single.error(
                when (throwable) {
                    is ConnectException -> AppError(
                        resources.getString(R.string.error_server_unavailable)
                    )
                    is HttpException -> {
                        // Example: if the map holds 401 to a string id, a 401 response becomes an
                        // AppError with that text, while an unmapped code such as 500 rethrows the
                        // original HttpException.
                        httpCodesToMessageIds[throwable.code()]
                            ?.let { messageId -> AppError(resources.getString(messageId)) }
                            ?: throwable
                    }
                    else -> throwable
                }
            )
        }
    }

}
