/*
 * Contract for the stored access PIN, auth token and push token. Getters emit an Optional, and
 * setters accept nullable values.
 */
package com.torvelia.xray.repository

import com.torvelia.xray.util.Optional
import io.reactivex.Completable
import io.reactivex.Observable

interface SettingsRepository {

    fun getAccessPin(): Observable<Optional<String>>

    fun setAccessPin(pin: String?): Completable

    fun getAuthToken(): Observable<Optional<String>>

    fun setAuthToken(token: String?): Completable

    fun getPushToken(): Observable<Optional<String>>

    fun setPushToken(token: String?): Completable
}
