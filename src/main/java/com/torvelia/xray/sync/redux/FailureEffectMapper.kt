/*
 * Logs a sync error and turns it into a single SyncEffect that carries RequestState.Failed for the
 * same action, so a failing stream can emit a failure effect instead of an error.
 */
package com.torvelia.xray.sync.redux

import com.torvelia.xray.arch.RequestState
import com.torvelia.xray.util.LogHelper
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class FailureEffectMapper(private val action: SyncAction) :
        Function<Throwable, ObservableSource<out SyncEffect>> {

    override fun apply(error: Throwable): Observable<SyncEffect> {
        LogHelper.e("SyncFeature", error.localizedMessage, error)

        return RequestState.Failed(error)
                .let { SyncEffect(action, it) }
                .let { Observable.just(it) }
    }
}
