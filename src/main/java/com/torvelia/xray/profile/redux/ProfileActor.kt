/*
 * Turns each profile action into effects, using the current state, the auth service and the branch
 * repository. PIN input is checked against the stored PIN and a fixed length of four, and
 * submission writes the PIN that was validated in state. Every resulting stream subscribes on the
 * io scheduler and delivers its effects on the ui scheduler.
 */
package com.torvelia.xray.profile.redux

import android.content.res.Resources
import com.badoo.mvicore.element.Actor
import com.torvelia.xray.auth.AuthService
import com.torvelia.xray.model.Branch
import com.torvelia.xray.profile.R
import com.torvelia.xray.repository.BranchRepository
import com.torvelia.xray.util.di.RxSchedulers
import io.reactivex.Maybe
import io.reactivex.Observable
import javax.inject.Inject

class ProfileActor @Inject constructor(
    private val service: AuthService,
    private val branchRepository: BranchRepository,
    private val resources: Resources,
    private val schedulers: RxSchedulers
) : Actor<ProfileState, ProfileAction, ProfileEffect> {
    companion object {
        private const val pinLength = 4
    }
    override fun invoke(state: ProfileState, action: ProfileAction): Observable<out ProfileEffect> =
        when (action) {
            // Empty user values are skipped, and switchMapMaybe drops a pending branch lookup when
            // a newer user arrives; a missing or unknown branch becomes a Branch with blank
            // fields.
            ProfileAction.GetUser -> service.getUser()
                .filter { it.isPresent }
                .map { it.value!! }
                .switchMapMaybe { user ->
                    when (val branchId = user.branchId) {
                        null -> Maybe.just(Branch("", ""))
                        else -> branchRepository.getBranchMaybe(branchId).switchIfEmpty(Maybe.just(Branch("", "")))
                    }.map { user to it }.subscribeOn(schedulers.io)
                }.map { ProfileEffect.SetUser(it.first, it.second) }
            is ProfileAction.UpdatePinInput -> service.getAccessPin().map { currentExistingPin ->
                // Once a full-length flag is set in the state it stays set
                val doesInputCurrentHavePinLength = state.inputCurrentAtFullLength?.takeIf { it }
                    ?: (action.currentPin.length == pinLength)
                // takeIf turns a stored false into null, so only a true flag is kept: once the
                // current PIN has reached 1234 and is edited to 12, the invalid PIN error still
                // shows.
                val doesInputNewHaveCorrectPinLengths = state.inputBothNewAtFullLength?.takeIf { it }
                    ?: (action.newPin.length == pinLength && action.newPinRepeated.length == pinLength)
                val newPinValid = action.currentPin == currentExistingPin.value
                        && action.newPin.length == pinLength
                        && action.newPin == action.newPinRepeated
                // The change is enabled only for a matching current PIN and two equal
                // four-character new PINs; the mismatch error appears once either new field has
                // four characters, e.g. 1234 versus 12.
                ProfileEffect.SetPinChangeAllowed(
                    enabled = newPinValid,
                    inputCurrentAtFullLength = doesInputCurrentHavePinLength,
                    currentPinError = resources.getString(R.string.invalid_pin).takeIf {
                        doesInputCurrentHavePinLength && currentExistingPin.value != action.currentPin
                    },
                    inputBothNewAtFullLength = doesInputNewHaveCorrectPinLengths,
                    newPinError = resources.getString(R.string.pins_do_not_match).takeIf {
                        (action.newPin.length == pinLength || action.newPinRepeated.length == pinLength)
                                && action.newPin != action.newPinRepeated
                    },
                    validatedPin = action.newPin.takeIf { newPinValid }
                )
            }.toObservable()
            // Without a validated PIN in state nothing is emitted; PinSet follows only after the
            // write completes.
            ProfileAction.UpdatePin -> state.newValidatedPin?.run {
                service.setAccessPin(this).andThen(Observable.just(ProfileEffect.PinSet))
            } ?: Observable.empty()
            ProfileAction.DiscardPinInputState -> Observable.just(ProfileEffect.DiscardPinInputState)
            // After logout completes, PIN input is discarded before the Logout effect, and the two
            // arrive in that order.
            ProfileAction.Logout -> service.logout().andThen(
                Observable.fromArray(
                    ProfileEffect.DiscardPinInputState,
                    ProfileEffect.Logout
                )
            )
        }.subscribeOn(schedulers.io).observeOn(schedulers.ui)
}
