/*
 * Contract for SMS login and session state. It starts and confirms login with a phone code,
 * manages an access PIN, observes the user and login state, and logs out.
 */
package com.torvelia.xray.auth

import com.torvelia.xray.model.User
import com.torvelia.xray.util.Optional
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface AuthService {
    fun initSmsAuth(phone: String): Single<Unit>
    fun confirmSmsAuth(phone: String, smsCode: String): Single<User>
    fun setAccessPin(pin: String): Completable
    fun getAccessPin(): Single<Optional<String>>
    fun getUser(): Observable<Optional<User>>
    fun isLoggedIn(): Observable<Boolean>
    fun logout(): Completable
}
