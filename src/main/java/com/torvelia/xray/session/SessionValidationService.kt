package com.torvelia.xray.session

import io.reactivex.Observable

import kotlin.Unit

/**
 * Service for watching for session invalidation states, see
 * * [setup]
 * * [destroy]
 * * [getSessionInvalidationEvents]
 */
interface SessionValidationService {
    /** Initialize / set up the service. */
    fun setup()

    /** Called to destroy the service, we can clear any observations here **/
    fun destroy()

    /** An observable for listening to the invalidation state */
    fun getSessionInvalidationEvents(): Observable<Unit>
}
