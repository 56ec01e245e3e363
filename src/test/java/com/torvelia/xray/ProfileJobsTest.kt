/*
 * Drives the app from login through the bottom navigation and the profile screen. It checks which
 * tabs each role gets, the user details, the PIN change dialog and logout. Each test starts from
 * the base class's login steps, which launch the activity if none is running yet. The tests wait
 * on shown views or on feature state, never on fixed delays. typePin compares the profile
 * feature's state before and after each input, so the next field is typed only once the last one
 * has been taken in. The logout test subscribes to the profile feature's news to count the logout
 * events a single click sends.
 */
package com.torvelia.xray

import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torvelia.xray.api.di.FeatureProvider
import com.torvelia.xray.profile.redux.ProfileFeature
import com.torvelia.xray.profile.redux.ProfileNews
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Role navigation and the profile (user, PIN change, logout), from HostActivity. */
class ProfileJobsTest : JobTestSupport() {
    /**
     * Titles are read in menu order, so the assertions also check the order of the role's tabs,
     * not just which ones exist.
     */
    private fun tabs() = view<BottomNavigationView>(R.id.bottomNavigationView).menu.let { menu ->
        (0 until menu.size()).map { menu.getItem(it).title.toString() }
    }

    private fun openProfile() {
        // click waits for the navigation button to be enabled first, so this also works right
        // after login while the host is still loading.
        click(R.id.profileNavigationButton)
        // The logout button only exists on the profile screen, so its showing marks the screen as
        // open; settle then lets the user details arrive before any text is asserted.
        waitUntil("the profile") { shown(R.id.logoutButton) }
        settle()
    }

    /**
     * Types into a field of the PIN dialog, as a user does: the next key comes after this input has
     * reached the profile feature (each input is checked on its own io thread, so inputs typed at once
     * may come back out of order and an older one would win).
     */
    private fun typePin(id: Int, text: String) {
        val profile = (activity.application as FeatureProvider).getFeature(ProfileFeature::class.java)
        // Each call takes the first value the wrapped feature gives, so two calls compare the
        // state before and after an input.
        fun state() = Observable.wrap(profile).blockingFirst()
        val before = state()
        type(id, text)
        // If the typed text leaves the state unchanged, as when a field gets the value it already
        // holds, this wait runs into its 15 s timeout and fails.
        waitUntil("\"$text\" to reach the profile") { state() != before }
    }

    @Test
    fun navigatesByRoleWithTheNewBadge() {
        logIn(EXECUTOR)
        assertEquals(listOf("Tasks", "Profile"), tabs())
        openProfile()
        click(R.id.logoutButton)
        waitUntil("the login screen") { shown(R.id.phoneEditText) }
        // The Rx clock moves on 30 s at once before the second login, so timers left by the first
        // session have fired while the login screen shows.
        passTime(30_000)
        logIn(INSPECTOR)
        assertEquals(listOf("Inspections", "Tasks", "Profile"), tabs())
        // The first item view of the menu sits two levels down in the bottom navigation; a third
        // child shown in it counts as the new badge.
        val firstTab = (view<ViewGroup>(R.id.bottomNavigationView).getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
        waitUntil("the new badge") { firstTab.childCount == 3 && firstTab.getChildAt(2).isShown }
    }

    @Test
    fun profileShowsTheUserChangesThePinAndLogsOut() {
        logIn(INSPECTOR)
        openProfile()
        assertTrue(texts().containsAll(listOf("Anna Berg", "Inspector", "+1 555 010 0001", "North depot")))
        click(R.id.updatePinTextView)
        waitUntil("the PIN dialog") { shown(R.id.currentPinEditText) }
        typePin(R.id.currentPinEditText, PIN)
        typePin(R.id.newPinEditText, "4321")
        typePin(R.id.pinRepeatEditText, "4321")
        settle()
        // button1 is the dialog's positive button; the third test shows that it stays disabled
        // while an input is wrong.
        click(android.R.id.button1)
        waitUntil("the dialog to close") { !shown(R.id.currentPinEditText) }
        assertTrue(texts().contains("North depot"))
        restart()
        // The session outlives the restart, so the PIN overlay shows instead of login, and only
        // the new PIN is entered to pass it.
        waitUntil("the PIN overlay") { shown(R.id.editPin) }
        enterPin("4321")
        waitUntil("the overlay to go") { !shown(R.id.editPin) }
        openProfile()
        // Resumed once more, the screen still sends one logout
        pauseAndResume()
        val profile = (activity.application as FeatureProvider).getFeature(ProfileFeature::class.java)
        // The subscription is made before the click so every Logout news from then on is counted;
        // exactly one must arrive even after the extra pause and resume.
        val logouts = Observable.wrap(profile.news).filter { it == ProfileNews.Logout }.test()
        click(R.id.logoutButton)
        waitUntil("the login screen") { shown(R.id.phoneEditText) }
        settle()
        assertEquals(1, logouts.valueCount())
        restart()
        // The logout must also hold after a restart: the app starts on the login screen again, not
        // on the PIN overlay.
        waitUntil("the login screen after a restart") { shown(R.id.phoneEditText) }
    }

    @Test
    fun wrongCurrentPinKeepsOkDisabled() {
        logIn(INSPECTOR)
        openProfile()
        click(R.id.updatePinTextView)
        waitUntil("the PIN dialog") { shown(R.id.currentPinEditText) }
        typePin(R.id.currentPinEditText, "9999")
        typePin(R.id.newPinEditText, "4321")
        typePin(R.id.pinRepeatEditText, "4321")
        settle()
        // With 9999 as the current PIN, the current PIN row shows the invalid PIN error and OK
        // stays disabled.
        assertEquals(activity.getString(R.string.invalid_pin), errorOf(R.id.currentPinView))
        assertFalse(view<View>(android.R.id.button1).isEnabled)
        typePin(R.id.currentPinEditText, PIN)
        // Once the current PIN is right, a repeat that differs from the new PIN moves the error to
        // the repeat row, and OK stays disabled.
        typePin(R.id.pinRepeatEditText, "4322")
        settle()
        assertEquals(activity.getString(R.string.pins_do_not_match), errorOf(R.id.repeatView))
        assertFalse(view<View>(android.R.id.button1).isEnabled)
    }
}
