/*
 * Maps each auth action plus the current state to a stream of effects. Service calls run on the io
 * scheduler, deliver on ui, and turn errors into error effects so the stream keeps going. A shared
 * subject links sending to the resend countdown, and the resend timer in state gates sending.
 */
package com.torvelia.xray.auth.redux

import android.content.res.Resources

import com.torvelia.xray.auth.AuthService
import com.torvelia.xray.auth.R
import com.torvelia.xray.auth.di.SmsResendTimeoutInSeconds
import com.torvelia.xray.util.di.RxSchedulers

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class AuthActor @Inject constructor(
    private val authService: AuthService,
    @SmsResendTimeoutInSeconds private val smsResendTimeoutSeconds: Long,
    private val resources: Resources,
    private val schedulers: RxSchedulers
) : Function2<AuthState, AuthAction, Observable<out AuthEffect>> {

    companion object {
        /**
         * Matches a string of exactly four digits, such as "1234" but not "123" or "12a4"; the
         * anchors make containsMatchIn test the whole string.
         */
        private val only4digits = Regex("^(\\d){4}+$")
    }

    /**
     * Stops running countdowns: sendSms emits here on subscribe and on failure, and each
     * InitSmsTimeout stream ends at its first emission.
     */
    private val cancelTimeoutSubject = PublishSubject.create<Unit>()

    override fun invoke(state: AuthState, action: AuthAction): Observable<out AuthEffect> =
        when (action) {
            is AuthAction.InitAuth -> {
                if (state.resendTimer.resendSmsAvailable) {
                    sendSms(action.phone)
                } else {
                    Observable.empty()
                }
            }

            // With a 30 second timeout, interval ticks 0..30, the first at once and then one per
            // second, giving secondsLeft 30 down to 0; only the last tick makes resend available.
            AuthAction.InitSmsTimeout -> {
                Observable
                    .interval(0, 1, TimeUnit.SECONDS, schedulers.computation)
                    .take(smsResendTimeoutSeconds + 1)
                    .map {
                        val secondsLeft = (smsResendTimeoutSeconds - it).toInt()
                        return@map ResendTimer(
                            resendSmsAvailable = secondsLeft <= 0,
                            secondsUntilResendAvailable = secondsLeft,
                            resendLabel = getResendTimerString(secondsLeft)
                        )
                    }
                    .map { AuthEffect.SmsAvailabilityUpdate(it) }
                    .observeOn(schedulers.ui)
                    .takeUntil(cancelTimeoutSubject)
            }

            AuthAction.ResendSmsCode -> {
                // Resends to the phone already in state, and only once the countdown has made
                // resending available.
                if (state.phone != null && state.resendTimer.resendSmsAvailable) {
                    sendSms(state.phone)
                } else {
                    Observable.empty()
                }
            }

            is AuthAction.ConfirmSmsCode -> {
                // Expects state.phone to be set; emits SmsConfirmStarted first, then success or
                // SmsConfirmError carrying the message, or an empty string when there is none.
                authService.confirmSmsAuth(state.phone!!, action.sms)
                    .map { AuthEffect.SmsConfirmSuccess(it) as AuthEffect }
                    .onErrorReturn { AuthEffect.SmsConfirmError(it.message ?: "") }
                    .toObservable()
                    .startWith(AuthEffect.SmsConfirmStarted)
                    .subscribeOn(schedulers.io)
                    .observeOn(schedulers.ui)
            }

            is AuthAction.UpdatePinText -> {
                // No scheduler is applied, so validation runs on the subscribing thread.
                Observable.fromCallable {
                    AuthEffect.UpdatedPinText(
                        pinText = action.pinText,
                        pinTextRepeated = action.pinTextRepeated,
                        pinSetupValid = isPinSetupValid(action.pinText, action.pinTextRepeated),
                        pinConfirmError = getPinConfirmError(action.pinText, action.pinTextRepeated)
                    )
                }
            }

            AuthAction.SetAuthPin -> {
                // Saves the PIN only when state marks the setup valid; AuthPinSet is emitted after
                // the save completes.
                if (state.pinSetupValid) {
                    authService.setAccessPin(state.pinText!!)
                        .andThen(Observable.just(AuthEffect.AuthPinSet as AuthEffect))
                        .subscribeOn(schedulers.io)
                        .observeOn(schedulers.ui)
                } else {
                    Observable.empty()
                }
            }
        }

    /**
     * Emits SmsInitStarted(phone) first, then SmsInitSuccess or SmsInitError; the failure is
     * caught here so the action stream survives.
     */
    private fun sendSms(phone: String): Observable<AuthEffect> = authService
        .initSmsAuth(phone)
        .toObservable()
        .doOnSubscribe { cancelTimeoutSubject.onNext(Unit) }
        .map { AuthEffect.SmsInitSuccess as AuthEffect }
        .onErrorReturn {
            // Also stops the countdown when sending fails.
            cancelTimeoutSubject.onNext(Unit)
            AuthEffect.SmsInitError(it.message ?: "")
        }
        .startWith(AuthEffect.SmsInitStarted(phone))
        .subscribeOn(schedulers.io)
        .observeOn(schedulers.ui)

    /**
     * True only for a four-digit PIN equal to its repetition; a null repetition fails the equality
     * check.
     */
    private fun isPinSetupValid(pinText: String?, pinTextRepeated: String?): Boolean = pinText != null &&
            only4digits.containsMatchIn(pinText) &&
            pinText == pinTextRepeated

    /**
     * Returns a single-space string only when both entries are four digits and differ, as with
     * "1234" and "1235"; incomplete entries such as "12" give null.
     */
    private fun getPinConfirmError(pinText: String?, pinTextRepeated: String?): String? {
        return if (pinText != null &&
            pinTextRepeated != null &&
            only4digits.containsMatchIn(pinText) &&
            only4digits.containsMatchIn(pinTextRepeated) &&
            pinText != pinTextRepeated
        ) {
            " "
        } else {
            null
        }
    }


    /**
     * Splits seconds into minutes and the remaining seconds for the two format arguments; for
     * example, 75 gives 1 and 15.
     */
    private fun getResendTimerString(secondsLeft: Int): String {
        return String.format(
            resources.getString(R.string.resend_label),
            TimeUnit.SECONDS.toMinutes(secondsLeft.toLong()),
            TimeUnit.SECONDS.toSeconds(secondsLeft.toLong()) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.SECONDS.toMinutes(secondsLeft.toLong())
            )
        )
    }
}
