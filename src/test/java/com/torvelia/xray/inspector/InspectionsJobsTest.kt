/*
 * Tests the inspector's inspection screens against the backend. It covers the list split by state
 * and day with its new row mark and navigation badge, the branch filter and search by inspection
 * id. It also covers starting and cancelling an inspection, and the form with its hints, multiple
 * choice options, camera photos and checks, up to finishing it through the assigned tasks. The
 * tests log in with logInAsInspector, switch tabs with tab and tap rows by their visible text.
 * What the app changed on the server is read back through serverItem from the flow/inspections
 * list. Timed behaviour, such as the search delay and the periodic download, is driven by moving
 * the Rx clock with passTime.
 */
package com.torvelia.xray.inspector

import android.Manifest
import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Spinner
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.torvelia.xray.R
import com.torvelia.xray.ui.PhotoPagerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/** Issue 11: the inspector's inspections list, start and cancel, the inspection form and assigned tasks. */
class InspectionsJobsTest : InspectorJobTest() {
    /**
     * The start dialog's date is compared against today's date in dd.MM.yyyy, in the default time
     * zone, so the assertion holds only if the test does not run across midnight.
     */
    private val today = SimpleDateFormat("dd.MM.yyyy").format(Date())

    private fun tab(title: String) {
        // Tabs are picked by title, and first throws if none matches; settle then waits for the
        // filtered list.
        view<TabLayout>(R.id.tabLayout).let { tabs -> (0 until tabs.tabCount).map { tabs.getTabAt(it)!! } }.first { it.text == title }.select()
        settle()
    }

    /** Opens the assigned insp-1 (the one with custom fields) and starts it. */
    private fun startFirstInspection() {
        // shownText matches a TextView's whole text, so the row is found by the exact string it
        // shows for insp-1.
        tap("1 Harbour RoadGate keeper")
        waitUntil("the start dialog") { shown(R.id.dueTimeTextView) }
        click(android.R.id.button1)
        // A question of insp-1's form showing marks the form as open after the start was
        // confirmed.
        waitUntil("the form") { shownText("Is the gate locked?") != null }
    }

    /**
     * True when the view's direct parent has a ColorDrawable background in the error row colour,
     * and false for any other background.
     */
    private fun isErrorRow(id: Int) =
        (view<View>(id).parent as View).background.let { it is ColorDrawable && it.color == activity.getColor(R.color.error_row_background) }

    /** The camera: the app's own request, a picture file in its place, then the app's own result. */
    private fun takePhoto(slot: Int = R.id.photo1ImageView) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        click(slot)
        // The next activity started for a result is the app's camera request; handing its intent
        // back lets the result reach that request.
        val request = shadowOf(activity).nextStartedActivityForResult
        // The result carries no data intent, so the picture is a three-byte file written to the
        // cache path the app reads on the result.
        File(activity.cacheDir, "camera/temp_image.jpg").writeBytes(byteArrayOf(1, 2, 3))
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        // The first slot's delete icon shows once the picture has been taken in.
        waitUntil("the photo") { shown(R.id.deletePhoto1ImageView) }
    }

    @Test
    fun listShowsChecksByStateAndDayWithBadge() {
        logInAsInspector()
        settle()
        val assigned = texts()
        // Day headers start with Today, for today's items; the texts are the message so a failure
        // shows the screen.
        assertTrue(assigned.toString(), assigned.any { it.startsWith("Today, ") })
        assertTrue(assigned.containsAll(listOf("Daily site check", "1 Harbour RoadGate keeper", "Fix wiring")))
        // Not viewed yet: the row is marked new
        val row = generateSequence(shownText("1 Harbour RoadGate keeper") as View) { it.parent as? View }.first { it.background is ColorDrawable }
        assertEquals(activity.getColor(R.color.row_new), (row.background as ColorDrawable).color)
        // The red dot the host adds to the first navigation item
        val firstItem = (view<BottomNavigationView>(R.id.bottomNavigationView).getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
        // The badge is a third child, shown, in the first item view of the bottom navigation.
        assertTrue(firstItem.childCount == 3 && firstItem.getChildAt(2).isShown)
        tab("In progress")
        assertTrue(texts().contains("Weekly safety audit"))
        // Fix wiring is listed under Assigned but not under In progress, so each tab shows only
        // its own state.
        assertFalse(texts().contains("Fix wiring"))
        tab("Cancelled")
        assertTrue(texts().contains("Weekly safety audit"))
        assertFalse(texts().contains("Daily site check"))
    }

    @Test
    fun branchFilterNarrowsItsTab() {
        logInAsInspector()
        settle()
        // The branch is chosen by position, so this test depends on the order of the spinner's
        // entries.
        view<Spinner>(R.id.branchSpinner).setSelection(2)
        settle()
        assertFalse(texts().contains("Fix wiring"))
        assertTrue(texts().containsAll(listOf("Weekly safety audit", "Replace the damaged ladder")))
    }

    @Test
    fun searchMatchesCheckIds() {
        logInAsInspector()
        settle()
        click(R.id.openSearchView)
        // The query is an inspection id, not a title, so search also matches ids.
        type(R.id.searchEditText, "insp-4")
        // The query only applies after time passes on the Rx clock, so 300 ms are moved on at
        // once.
        passTime(300)
        assertTrue(texts().contains("Weekly safety audit"))
        assertFalse(texts().contains("Daily site check"))
    }

    @Test
    fun startOpensTheForm() {
        logInAsInspector()
        settle()
        tap("1 Harbour RoadGate keeper")
        settle()
        // The start dialog shows the inspection's name, today's date and the due time.
        assertTrue(texts().containsAll(listOf("Daily site check", today, "10:00")))
        // Paused and resumed, the dialog still starts the inspection once: one form is opened
        pauseAndResume()
        click(android.R.id.button1)
        waitUntil("the form") { shownText("Is the gate locked?") != null }
        settle()
        assertEquals(1, (activity as FragmentActivity).supportFragmentManager.backStackEntryCount)
        // The server's item reads started, not just the screen.
        assertEquals("started", serverItem("flow/inspections", "insp-1")["state"].asString)
    }

    @Test
    fun cancelSendsTheReason() {
        logInAsInspector()
        settle()
        tap("1 Harbour RoadGate keeper")
        settle()
        // button2 of the start dialog leads to the cancel reasons rather than closing the dialog.
        click(android.R.id.button2)
        waitUntil("the reasons") { shownText("No access") != null }
        // with no reason picked the server refuses the cancel, and the inspection stays assigned
        click(android.R.id.button1)
        // The row is tapped again below, which works only because the refused cancel left insp-1
        // in the list.
        settle()
        tap("1 Harbour RoadGate keeper")
        settle()
        click(android.R.id.button2)
        waitUntil("the reasons") { shownText("No access") != null }
        tap("No access")
        click(android.R.id.button1)
        waitUntil("the cancel on the server") { serverItem("flow/inspections", "insp-1")["state"].asString == "cancelled" }
        // The server keeps the id of the reason that was tapped.
        assertEquals("cr-2", serverItem("flow/inspections", "insp-1")["cancel_reason_id"].asString)
    }

    @Test
    fun hintShowsTextAndImages() {
        logInAsInspector()
        startFirstInspection()
        settle()
        click(R.id.hintTextView)
        settle()
        assertTrue(texts().contains("Look at every lamp by the entrance."))
        // The hint's images show as tabs of R.id.tabs: two here.
        assertEquals(2, view<TabLayout>(R.id.tabs).tabCount)
    }

    @Test
    fun multiOptionsKeepEveryCheck() {
        logInAsInspector()
        startFirstInspection()
        settle()
        tap("A lamp is out")
        settle()
        tap("A lamp flickers")
        settle()
        val checks = listOf("All lamps work", "A lamp is out", "A lamp flickers").map {
            ((shownText(it)!!.parent as View).findViewById<CheckBox>(R.id.optionCheckBox)).isChecked
        }
        // Picking a second option keeps the first pick checked and leaves the unpicked option
        // unchecked.
        assertEquals(listOf(false, true, true), checks)
    }

    @Test
    fun cameraPhotosShowFullScreenAndDelete() {
        logInAsInspector()
        startFirstInspection()
        settle()
        takePhoto()
        settle()
        click(R.id.photo1ImageView)
        // A tap on a taken photo opens PhotoPagerActivity full screen.
        assertEquals(PhotoPagerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        click(R.id.deletePhoto1ImageView)
        // Deleting clears the slot: its delete icon is no longer shown.
        waitUntil("the photo to go") { !shown(R.id.deletePhoto1ImageView) }
    }

    @Test
    fun continueShowsMissingCommentPhotoAndSelection() {
        logInAsInspector()
        // insp-2, Weekly safety audit, is already started, so it is opened from the In progress
        // tab.
        tab("In progress")
        tap("Weekly safety audit")
        waitUntil("the form") { shownText("Are the ladders in good state?") != null }
        settle()
        click(R.id.proceedButton)
        settle()
        // Continuing with no answer picked marks the option row in error and stays on the section.
        assertTrue(isErrorRow(R.id.option1Button))
        tap("Yes")
        settle()
        click(R.id.proceedButton)
        waitUntil("the next section") { shownText("Are the emergency exits clear?") != null }
        settle()
        click(R.id.proceedButton)
        settle()
        assertTrue(isErrorRow(R.id.commentEditText))
        assertTrue(isErrorRow(R.id.photo1ImageView))
        assertTrue(isErrorRow(R.id.option1Button))
        // The second section needs a comment, a photo and a choice; with all three missing each
        // row is marked, and nothing is sent, so insp-2 stays started.
        assertEquals("started", serverItem("flow/inspections", "insp-2")["state"].asString)
    }

    @Test
    fun finishUploadsAndListsAssignedTasks() {
        // The form of insp-2 has a question with no options (q-6)
        logInAsInspector()
        tab("In progress")
        tap("Weekly safety audit")
        waitUntil("the form") { shownText("Are the ladders in good state?") != null }
        settle()
        // Answering the first section lets proceed move on to the next one.
        tap("No")
        settle()
        click(R.id.proceedButton)
        waitUntil("the next section") { shownText("Are the emergency exits clear?") != null }
        settle()
        tap("Blocked")
        // The comment field is focused before typing, as a user taps into it.
        view<View>(R.id.commentEditText).requestFocus()
        type(R.id.commentEditText, "Boxes in the way.")
        takePhoto()
        // The periodic download writes insp-2 again; the answers not yet sent stay
        passTime(61_000)
        assertTrue(texts().contains("Boxes in the way."))
        // The chosen option is still checked after the download; the view found by its text is the
        // CheckBox itself.
        assertTrue((shownText("Blocked") as CheckBox).isChecked)
        click(R.id.proceedButton)
        // Proceeding on the last section shows the tasks this inspection gives rise to, not the
        // list.
        waitUntil("the assigned tasks") { shownText("Clear the emergency exit") != null }
        assertTrue(texts().contains("Replace the damaged ladder"))
        tap("Clear the emergency exit")
        // The task shows the comment typed in the form.
        waitUntil("the task") { shownText("Boxes in the way.") != null }
        activity.onBackPressed()
        // Back from a task returns to the assigned tasks, not to the list.
        waitUntil("the assigned tasks again") { shownText("Clear the emergency exit") != null }
        click(android.R.id.button1)
        waitUntil("the finish on the server") { serverItem("flow/inspections", "insp-2")["state"].asString == "finished" }
        // Once the server has insp-2 as finished, the app goes back to the list with its tabs.
        waitUntil("the list") { shown(R.id.tabLayout) }
    }
}
