/*
 * Runs phone login in two ordered steps. initSmsAuth stores the server's sign, and confirmSmsAuth
 * sends it with the SMS code to get a token. The token and the profile are then saved to
 * repositories, which serve user, PIN and login state. Logout clears them.
 */
package com.torvelia.xray.auth

import com.torvelia.xray.api.Api
import com.torvelia.xray.model.User
import com.torvelia.xray.repository.ClearRepositories
import com.torvelia.xray.repository.SettingsRepository
import com.torvelia.xray.repository.UserRepository
import com.torvelia.xray.util.Optional
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class AuthServiceImpl @Inject constructor(
    private val api: Api,
    private val settingsRepository: SettingsRepository,
    private val userRepository: UserRepository,
    private val clearRepositories: ClearRepositories
) : AuthService {

    /**
     * Set by initSmsAuth and read by confirmSmsAuth. It is null until the first successful init,
     * and each later init overwrites it.
     */
    private var lastSign: String? = null

    override fun initSmsAuth(phone: String): Single<Unit> {
        return api
            .initLogin(phone)
            .doOnSuccess { lastSign = it }
            .map { Unit }
    }

    /**
     * Without a sign, this fails with IllegalArgumentException. The token is saved before
     * getProfile runs, so the ApiModule interceptor can attach it. The returned User is read back
     * from userRepository after putSelf.
     */
    override fun confirmSmsAuth(phone: String, smsCode: String): Single<User> {
        return lastSign
            ?.let { sign ->
                api.completeLogin(phone, smsCode, sign).flatMap { token ->
                    settingsRepository.setAuthToken(token)
                        .andThen(api.getProfile().flatMapCompletable { user ->
                            userRepository.putSelf(user)
                        })
                        .andThen(userRepository.getSelf().firstOrError().map { it.value!! })
                }
            }
            ?: Single.error(IllegalArgumentException("Sign is null"))
    }

    override fun setAccessPin(pin: String): Completable {
        return settingsRepository.setAccessPin(pin)
    }

    override fun getUser(): Observable<Optional<User>> {
        return userRepository.getSelf()
    }

    override fun getAccessPin(): Single<Optional<String>> {
        return settingsRepository.getAccessPin().firstOrError()
    }

    override fun isLoggedIn(): Observable<Boolean> {
        return userRepository.getSelf().map { it.isPresent }
    }

    /**
     * The four clears run concurrently, and clearRepositories runs only after all of them
     * complete.
     */
    override fun logout(): Completable {
        return Completable.mergeArray(
            userRepository.putSelf(null),
            settingsRepository.setAccessPin(null),
            settingsRepository.setAuthToken(null),
            settingsRepository.setPushToken(null)
        ).andThen(clearRepositories())
    }
}
