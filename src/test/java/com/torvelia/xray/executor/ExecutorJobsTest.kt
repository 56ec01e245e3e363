/*
 * Tests the executor's task screens against the backend. It covers the list split by state and day
 * with its badge, the branch filter and search, starting a task from its dialog, the task
 * description and the completion form. The tests log in through logInAsExecutor and find rows by
 * their visible text with tap, which comes from the inspector base class along with its tall
 * screen setting. Changes on the server are read back through task, which fetches the flow/tasks
 * list with the logged-in user's token and picks one item by id. The form tests enter through
 * openForm, which opens task-2 from the In progress tab.
 */
package com.torvelia.xray.executor

import android.Manifest
import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.torvelia.xray.R
import com.torvelia.xray.inspector.InspectorJobTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Issue 13: the executor's tasks list, starting a task, its description and its completion form. */
class ExecutorJobsTest : InspectorJobTest() {

    private fun logInAsExecutor() {
        logIn(EXECUTOR)
        // The login ends after the PIN setup; waiting for a known task title makes sure the list
        // has come from the server before the screen settles.
        waitUntil("the tasks") { shownText("Repair the gate lock") != null }
        settle()
    }

    private fun tab(title: String) {
        // Tabs are picked by their shown title; first throws if no tab has that text, so a renamed
        // tab fails here and not at a later assertion.
        view<TabLayout>(R.id.tabLayout).run { (0 until tabCount).map { getTabAt(it)!! }.first { it.text == title }.select() }
        settle()
    }

    /**
     * The item is read from the server, not the screen; it throws if the list has no task with
     * this id.
     */
    private fun task(id: String) = serverItem("flow/tasks", id)

    /** Opens the started task-2 and its completion form. */
    private fun openForm() {
        logInAsExecutor()
        tab("In progress")
        tap("Replace lamps")
        waitUntil("the description") { shown(R.id.proceedButton) }
        click(R.id.proceedButton)
        waitUntil("the form") { shown(R.id.commentEditText) }
        settle()
    }

    /**
     * A row counts as marked in error when the view's direct parent has a ColorDrawable background
     * in the error row colour; any other drawable or colour gives false.
     */
    private fun isErrorRow(id: Int) =
        (view<View>(id).parent as View).background.let { it is ColorDrawable && it.color == activity.getColor(R.color.error_row_background) }

    @Test
    fun listShowsTasksByStateAndDayWithBadge() {
        logInAsExecutor()
        // The texts are passed as the message so that a failure shows what was on screen.
        assertTrue(texts().toString(), texts().any { it.startsWith("Today, ") })
        assertFalse(texts().contains("Replace lamps"))
        val firstItem = (view<BottomNavigationView>(R.id.bottomNavigationView).getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
        // The badge is a third child, shown, in the first item view of the bottom navigation.
        assertTrue(firstItem.childCount == 3 && firstItem.getChildAt(2).isShown)
        tab("In progress")
        assertTrue(texts().contains("Replace lamps"))
        tab("Finished")
        assertTrue(texts().containsAll(listOf("Fix wiring", "Replace the damaged ladder")))
        assertFalse(texts().contains("Clear the emergency exit"))
    }

    @Test
    fun branchFilterAndSearchNarrowTheList() {
        logInAsExecutor()
        tab("Finished")
        val spinner = view<Spinner>(R.id.branchSpinner)
        // The branch is picked by adapter item, not by position, so the order of branches does not
        // matter; the listener only hears of it after the layout passes of settle.
        spinner.setSelection((0 until spinner.count).first { spinner.adapter.getItem(it) == "South depot" })
        settle()
        assertFalse(texts().contains("Fix wiring"))
        assertTrue(texts().contains("Replace the damaged ladder"))
        tab("In progress")
        click(R.id.openSearchView)
        type(R.id.searchEditText, "gate")
        // The query only applies after time passes on the Rx clock, so 300 ms are moved on at
        // once.
        passTime(300)
        assertFalse(texts().contains("Replace lamps"))
        tab("Assigned")
        // The query stays when tabs change: the gate task shows under Assigned, while Replace
        // lamps stayed hidden under In progress.
        assertTrue(texts().contains("Repair the gate lock"))
    }

    @Test
    fun startChangesTheServerStateAndOpensTheTask() {
        logInAsExecutor()
        tap("Repair the gate lock")
        waitUntil("the start dialog") { shown(R.id.dueTimeTextView) }
        assertTrue(texts().toString(), texts().containsAll(listOf("Repair the gate lock", "The lock jams.", "18:00")))
        click(android.R.id.button1)
        waitUntil("the task") { shown(R.id.proceedButton) }
        // The task screen opening does not prove the request went out, so the server's item is
        // polled until its state reads started.
        waitUntil("the start on the server") { task("task-1")["state"].asString == "started" }
    }

    @Test
    fun descriptionShowsTheTaskAndOpensTheTappedPhoto() {
        logInAsExecutor()
        tap("Repair the gate lock")
        waitUntil("the start dialog") { shown(R.id.dueTimeTextView) }
        click(android.R.id.button1)
        waitUntil("the inspector's photo") { shown(R.id.photo1ImageView) }
        assertTrue(texts().toString(), texts().containsAll(listOf("Branch: North depot", "Repair the gate lock", "Complete task")))
        assertTrue(texts().any { it.startsWith("Assigned on ") } && texts().any { it.startsWith("Complete by ") })
        click(R.id.photo1ImageView)
        // The photo_index extra must be 0 for the first photo; the default of -1 makes a missing
        // extra fail.
        assertEquals(0, shadowOf(activity).nextStartedActivity.getIntExtra("photo_index", -1))
    }

    @Test
    fun submitUploadsFinishesAndCloses() {
        openForm()
        // The comment field is focused while it is typed into and then left, as a user moves on
        // from it.
        view<View>(R.id.commentEditText).requestFocus()
        type(R.id.commentEditText, "New lamps in.")
        view<View>(R.id.commentEditText).clearFocus()
        // Both permissions are granted before the tap, so the photo slot goes straight to the
        // camera request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        click(R.id.photo1ImageView)
        val request = shadowOf(activity).nextStartedActivityForResult
        // The camera's result carries no data; the picture is a three-byte file placed at the
        // cache path the app reads after the result.
        File(activity.cacheDir, "camera/temp_image.jpg").writeBytes(byteArrayOf(1, 2, 3))
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        waitUntil("the photo") { shown(R.id.deletePhoto1ImageView) }
        click(R.id.proceedButton)
        waitUntil("the finish on the server") { task("task-2")["state"].asString == "finished" }
        assertEquals("New lamps in.", task("task-2")["answer"].asJsonObject["comment"].asString)
        // The answer holds exactly one upload, for the one picture taken.
        assertEquals(1, task("task-2")["answer"].asJsonObject["uploads"].asJsonArray.size())
        // Once finished, the form closes: the tabs show again and the proceed button is gone.
        waitUntil("the list") { shown(R.id.tabLayout) && !shown(R.id.proceedButton) }
    }

    @Test
    fun submitShowsMissingCommentAndPhoto() {
        openForm()
        click(R.id.proceedButton)
        settle()
        assertTrue(isErrorRow(R.id.commentEditText))
        assertTrue(isErrorRow(R.id.photo1ImageView))
        // Failed checks send nothing: the server still has task-2 as started.
        assertEquals("started", task("task-2")["state"].asString)
    }
}
