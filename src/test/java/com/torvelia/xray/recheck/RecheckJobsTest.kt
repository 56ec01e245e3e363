/*
 * Tests an inspector's recheck page through the shared UI helpers: opening a recheck from the
 * list, accepting it, rejecting it with a comment and a camera photo, the form's errors when both
 * are missing, and the history chain. openRecheck logs in and taps a recheck by title, waiting
 * until the accept control and the executor's name appear; openRejection builds on it for the
 * recheck that the server checks read as rck-1. Results are read both on screen and from the
 * server through recheck, which looks a recheck up by id in the flow/rechecks list.
 */
package com.torvelia.xray.recheck

import android.Manifest
import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.torvelia.xray.R
import com.torvelia.xray.inspector.InspectorJobTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Issue 14: an inspector's recheck, accepting it, rejecting it with comment and photos, its history. */
class RecheckJobsTest : InspectorJobTest() {

    private fun openRecheck(title: String) {
        logInAsInspector()
        settle()
        tap(title)
        waitUntil("the recheck") { shown(R.id.acceptTextView) && shownText("Tom Fisher") != null }
    }

    private fun recheck(id: String) = serverItem("flow/rechecks", id)

    private fun openRejection() {
        openRecheck("Fix wiring")
        click(R.id.rejectTextView)
        waitUntil("the rejection form") { shown(R.id.proceedButton) }
    }

    /**
     * A field is in error when the view around it has a plain ColorDrawable background in the
     * error row colour; any other background, or none at all, counts as no error.
     */
    private fun isErrorRow(id: Int) =
        (view<View>(id).parent as View).background.let { it is ColorDrawable && it.color == activity.getColor(R.color.error_row_background) }

    @Test
    fun recheckShowsTaskExecutorAndDates() {
        openRecheck("Replace the damaged ladder")
        val shown = texts()
        assertTrue(shown.toString(), shown.containsAll(listOf("Branch: South depot", "Replace the damaged ladder", "Brought a taller ladder.", "07:20", "12:00")))
        // The executor's image view must be visible as well.
        assertTrue(shown(R.id.executorTaskImageView))
    }

    @Test
    fun acceptSyncsAndCloses() {
        openRecheck("Fix wiring")
        click(R.id.acceptTextView)
        // Accepting moves the server's copy to finished; the next wait checks that the page closed
        // back to the tabbed list.
        waitUntil("the accept on the server") { recheck("rck-1")["state"].asString == "finished" }
        waitUntil("the list") { shown(R.id.tabLayout) && !shown(R.id.acceptTextView) }
    }

    @Test
    fun rejectUploadsCommentAndPhotosAndCloses() {
        openRejection()
        // Granting camera and storage up front lets the photo slot start the camera instead of
        // asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        click(R.id.photo1ImageView)
        // Waits until the app has launched an activity for result, the camera request, and then
        // takes it off the queue.
        waitUntil("the camera") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val request = shadowOf(activity).nextStartedActivityForResult
        // Puts three bytes in the cache file the app expects the camera to fill, then returns
        // RESULT_OK with no data, so the photo is taken from that file.
        File(activity.cacheDir, "camera/temp_image.jpg").writeBytes(byteArrayOf(1, 2, 3))
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        // The slot's delete icon appears once the photo is attached.
        waitUntil("the photo") { shown(R.id.deletePhoto1ImageView) }
        view<View>(R.id.commentEditText).requestFocus()
        type(R.id.commentEditText, "Still loose.")
        view<View>(R.id.commentEditText).clearFocus()
        passTime(100)
        click(R.id.proceedButton)
        // The server's copy must end rejected, with the typed comment and exactly one upload, the
        // attached photo.
        waitUntil("the reject on the server") { recheck("rck-1")["state"].asString == "rejected" }
        assertEquals("Still loose.", recheck("rck-1")["comment"].asString)
        assertEquals(1, recheck("rck-1")["uploads"].asJsonArray.size())
        waitUntil("the list") { shown(R.id.tabLayout) && !shown(R.id.acceptTextView) }
    }

    @Test
    fun rejectShowsMissingCommentAndPhoto() {
        openRejection()
        // Proceeding with neither comment nor photo flags both rows and sends nothing, so the
        // server still holds the recheck as created.
        click(R.id.proceedButton)
        waitUntil("the errors") { isErrorRow(R.id.commentEditText) && isErrorRow(R.id.photo1ImageView) }
        assertEquals("created", recheck("rck-1")["state"].asString)
        // The comment left empty twice, then written: its error goes
        repeat(2) {
            view<View>(R.id.commentEditText).requestFocus()
            view<View>(R.id.commentEditText).clearFocus()
            settle()
        }
        view<View>(R.id.commentEditText).requestFocus()
        type(R.id.commentEditText, "Still loose.")
        view<View>(R.id.commentEditText).clearFocus()
        // With text in it, leaving the field removes its error flag.
        waitUntil("the comment error to go") { !isErrorRow(R.id.commentEditText) }
    }

    @Test
    fun historyShowsTheChainWithComments() {
        openRecheck("Replace the damaged ladder")
        // Opens the history of the recheck that belongs to the ladder task.
        click(R.id.history)
        // The rejected rck-2 and the follow-up task-7 carry the review, below the screen's own copy
        waitUntil("the history") { texts().count { it == "The new ladder is too short." } == 3 }
    }
}
