/*
 * Keeps three nullable strings in RxSharedPreferences, each under its own key: the auth token, the
 * access PIN and the push token. Every setter stores null as an empty string through putString.
 * Every getter reads through toOptionalStream, which turns an empty value back into an empty
 * Optional. So writing null and writing "" read back the same, and an empty string can never be
 * kept as a real value.
 */
package com.torvelia.xray.repository

import com.torvelia.xray.util.Optional
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton
import com.f2prateek.rx.preferences2.RxSharedPreferences

@Singleton
class SettingsRepositoryImpl @Inject constructor(
    private val prefs: RxSharedPreferences
) : SettingsRepository {

    companion object {
        private const val tokenKey = "token"
        private const val pinKey = "pin"
        private const val pushKey = "push"
    }

    /**
     * Nothing is written until the returned Completable is subscribed, because putString defers
     * the set call.
     */
    override fun setAuthToken(token: String?): Completable {
        return prefs.getString(tokenKey).putString(token.orEmpty())
    }

    override fun getAuthToken(): Observable<Optional<String>> {
        return prefs.getString(tokenKey).toOptionalStream()
    }

    override fun setAccessPin(pin: String?): Completable {
        return prefs.getString(pinKey).putString(pin.orEmpty())
    }

    override fun getAccessPin(): Observable<Optional<String>> {
        return prefs.getString(pinKey).toOptionalStream()
    }

    override fun getPushToken(): Observable<Optional<String>> {
        return prefs.getString(pushKey).toOptionalStream()
    }

    override fun setPushToken(token: String?): Completable {
        return prefs.getString(pushKey).putString(token.orEmpty())
    }
}
