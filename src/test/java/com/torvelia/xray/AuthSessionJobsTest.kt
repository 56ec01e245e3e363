package com.torvelia.xray

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.torvelia.xray.api.di.FeatureProvider
import com.torvelia.xray.auth.ui.PinSetupFragment
import com.torvelia.xray.host.redux.HostAction
import com.torvelia.xray.host.redux.HostFeature
import com.torvelia.xray.session.ui.PinInputFragment
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Start routing, login, PIN setup, unlock, session lock and forgot PIN, from HostActivity. */
class AuthSessionJobsTest : JobTestSupport() {
    private val hours3 = 3 * 60 * 60 * 1000L

    @Test
    fun startRoutesByLoginAndPin() {
        launch()
        waitUntil("the login screen") { shown(R.id.phoneEditText) }
        logIn(INSPECTOR, pin = null)
        assertTrue(shown(R.id.bottomNavigationView))
        setPin(PIN, PIN)
        restart()
        waitUntil("the PIN overlay") { shown(R.id.editPin) }
        assertTrue(shown(R.id.bottomNavigationView))
    }

    @Test
    fun logsInWithTheSmsCodeAndResendsAfterTheCountdown() {
        launch()
        waitUntil("the login screen") { shown(R.id.phoneEditText) }
        type(R.id.phoneEditText, INSPECTOR)
        click(R.id.submitButton)
        waitUntil("the SMS code field") { shown(R.id.smsEditText) }
        assertTrue(shown(R.id.timerTextView) && !shown(R.id.resendTextView))
        passTime(30_000)
        assertTrue(shown(R.id.resendTextView) && !shown(R.id.timerTextView))
        click(R.id.resendTextView)
        waitUntil("the countdown of the new code") { shown(R.id.timerTextView) }
        type(R.id.smsEditText, backend.lastSmsCode(INSPECTOR)!!)
        click(R.id.submitButton)
        waitUntil("the PIN setup") { shown(R.id.pinEditText) }
    }

    @Test
    fun unlocksWithThePinAndBlocksBack() {
        logIn(INSPECTOR)
        restart()
        waitUntil("the PIN overlay") { shown(R.id.editPin) }
        activity.onBackPressed()
        settle()
        assertTrue(shown(R.id.editPin))
        // Digits tapped at once each build on the one before
        listOf(R.id.btn_number_1, R.id.btn_number_2, R.id.btn_number_3, R.id.btn_number_4).forEach { view<View>(it).performClick() }
        waitUntil("the overlay to go") { !shown(R.id.editPin) }
        assertTrue(shown(R.id.bottomNavigationView))
    }

    /** Detaches the fragment (its view is destroyed, the fragment lives on) and attaches it again. */
    private fun recreateView(fragment: (Fragment) -> Boolean) {
        val manager = (activity as FragmentActivity).supportFragmentManager
        val found = manager.fragments.first(fragment)
        manager.beginTransaction().detach(found).commitNow()
        passTime(2_000)
        manager.beginTransaction().attach(found).commitNow()
        settle()
    }

    @Test
    fun pinScreensWorkAfterTheirViewIsRecreated() {
        // The SMS countdown's states go on while the PIN setup has no view
        val crashes = mutableListOf<Throwable>()
        RxJavaPlugins.setErrorHandler { crashes += it }
        logIn(INSPECTOR, pin = null)
        recreateView { it is PinSetupFragment }
        setPin(PIN, PIN)
        restart()
        waitUntil("the PIN overlay") { shown(R.id.editPin) }
        recreateView { it is PinInputFragment }
        enterPin(PIN)
        waitUntil("the overlay to go") { !shown(R.id.editPin) }
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun closeLoginRemovesTheLoginScreen() {
        launch()
        waitUntil("the login screen") { shown(R.id.phoneEditText) }
        (activity.application as FeatureProvider).getFeature(HostFeature::class.java).accept(HostAction.CloseLogin)
        waitUntil("the login screen to close") { !shown(R.id.phoneEditText) }
    }

    @Test
    fun locksAfterThreeIdleHoursAfterLoginAndAfterUnlock() {
        logIn(INSPECTOR)
        // The hours passed also run the periodic syncs; without a server they end at once
        backend.stop()
        passTime(hours3 - 60_000)
        touch()
        passTime(hours3 - 60_000)
        assertFalse(shown(R.id.editPin))
        passTime(120_000)
        waitUntil("the PIN overlay") { shown(R.id.editPin) }
        enterPin(PIN)
        waitUntil("the overlay to go") { !shown(R.id.editPin) }
        passTime(hours3)
        waitUntil("the PIN overlay again") { shown(R.id.editPin) }
    }

    @Test
    fun forgotPinLogsOutAndClearsTheData() {
        logIn(INSPECTOR)
        restart()
        waitUntil("the PIN overlay") { shown(R.id.editPin) }
        click(R.id.forgotTextView)
        waitUntil("the login screen") { shown(R.id.phoneEditText) && !shown(R.id.editPin) }
        restart()
        waitUntil("the login screen after a restart") { shown(R.id.phoneEditText) }
        // The next login's PIN setup starts empty, with Save disabled, and keeps only what is typed
        passTime(30_000)
        logIn(EXECUTOR, pin = null)
        settle()
        assertFalse(view<View>(R.id.submitButton).isEnabled)
        setPin("2580", "2580")
        restart()
        waitUntil("the PIN overlay") { shown(R.id.editPin) }
        enterPin("2580")
        waitUntil("the overlay to go") { !shown(R.id.editPin) }
    }

    @Test
    fun loginErrors() {
        launch()
        waitUntil("the login screen") { shown(R.id.phoneEditText) }
        type(R.id.phoneEditText, INSPECTOR.dropLast(1))
        settle()
        assertFalse(view<View>(R.id.submitButton).isEnabled)
        type(R.id.phoneEditText, "15559999999")
        click(R.id.submitButton)
        waitUntil("the unknown phone error") { errorOf(R.id.phoneInputView) != null }
        assertEquals(activity.getString(R.string.error_phone_not_found), errorOf(R.id.phoneInputView))
        type(R.id.phoneEditText, INSPECTOR)
        click(R.id.submitButton)
        waitUntil("the SMS code field") { shown(R.id.smsEditText) }
        val wrong = if (backend.lastSmsCode(INSPECTOR) == "0000") "1111" else "0000"
        type(R.id.smsEditText, wrong)
        click(R.id.submitButton)
        waitUntil("the wrong code error") { errorOf(R.id.smsInputView) != null }
        assertEquals(activity.getString(R.string.error_sms_invalid), errorOf(R.id.smsInputView))
        type(R.id.smsEditText, backend.lastSmsCode(INSPECTOR)!!)
        click(R.id.submitButton)
        waitUntil("the PIN setup") { shown(R.id.pinEditText) }
        setPin(PIN, "4321")
        assertFalse(view<View>(R.id.submitButton).isEnabled)
        assertTrue(shown(R.id.errorView) && errorOf(R.id.pinEditView) != null && errorOf(R.id.repeatView) != null)
        assertTrue(shown(R.id.pinEditText))
    }

    @Test
    fun wrongPinClearsTheInput() {
        logIn(INSPECTOR)
        restart()
        waitUntil("the PIN overlay") { shown(R.id.editPin) }
        enterPin("987")
        assertTrue(view<View>(R.id.btn_backspace).isEnabled)
        enterPin("6")
        assertFalse(view<View>(R.id.btn_backspace).isEnabled)
        assertTrue(shown(R.id.editPin))
    }
}
