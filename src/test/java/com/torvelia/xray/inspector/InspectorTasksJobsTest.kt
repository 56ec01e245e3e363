/*
 * Tests the inspector's tasks screen end to end through the UI helpers inherited from
 * InspectorJobTest. Every test starts with openTasks, which logs in, switches the bottom
 * navigation to the tasks tab and waits for a known task before reading anything. The checks read
 * the shown texts: the grouping by due day, the search box, the completion and production date
 * filters set through filterByDay, a task's detail page, and cancelling, whose result is also read
 * back from the server through serverItem.
 */
package com.torvelia.xray.inspector

import android.view.View
import android.widget.CalendarView
import android.widget.ImageView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torvelia.xray.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Date

/** Issue 12: the inspector's tasks list, its search and day filters, a task and its cancelling. */
class InspectorTasksJobsTest : InspectorJobTest() {
    /**
     * One day in milliseconds, 24 × 60 × 60 × 1000 = 86,400,000; adding it to the current time
     * gives the same clock time on the next day, so date(now + day) formats tomorrow.
     */
    private val day = 24L * 60 * 60 * 1000
    /**
     * Formats in the default locale and time zone as day.month.year with two-digit day and month,
     * e.g. day 5 of month 3 gives "05.03." followed by the four-digit year, the form the screens
     * show for days other than today.
     */
    private fun date(millis: Long) = SimpleDateFormat("dd.MM.yyyy").format(Date(millis))

    private fun openTasks() {
        logInAsInspector()
        view<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.tasksNavigationButton
        // The list fills asynchronously, so it waits for a title known to be in the test data;
        // settle then lets the remaining layout finish.
        waitUntil("the tasks") { shownText("Replace lamps") != null }
        settle()
    }

    /** The executor's avatar in the row of the task titled [title]. */
    private fun avatar(title: String) = (shownText(title)!!.parent.parent as View).findViewById<ImageView>(R.id.photoImageView).drawable

    /**
     * kind is the view id of the date row to pick in the filter sheet, the completion or the
     * production date; the first CalendarView found in the view tree receives the day, and
     * selectTextView applies the choice.
     */
    private fun filterByDay(kind: Int, millis: Long) {
        click(R.id.filterImageView)
        click(kind)
        (allViews().first { it is CalendarView } as CalendarView).date = millis
        click(R.id.selectTextView)
        settle()
    }

    @Test
    fun listShowsTasksByDayWithDueStrings() {
        openTasks()
        val shown = texts()
        // The whole text list is the failure message; tasks due today are labelled with a "Today,
        // " prefix, while a task due tomorrow shows its full date and time, as the next check
        // expects.
        assertTrue(shown.toString(), shown.any { it.startsWith("Today, ") })
        assertTrue(shown.containsAll(listOf("Repair the gate lock", "The lock jams.", date(System.currentTimeMillis() + day) + " 18:00")))
        // A task from the test data that this list must not show.
        assertFalse(shown.contains("Clear the emergency exit"))
    }

    @Test
    fun searchAndDayFiltersNarrowTheList() {
        openTasks()
        // Waits until an executor's avatar has loaded, so rows that later reuse this row's views
        // really start out holding an image.
        waitUntil("Tom Fisher's avatar") { avatar("Replace lamps") != null }
        click(R.id.openSearchView)
        type(R.id.searchEditText, "lamps")
        // Gives the search 300 ms to apply the query before the list is read.
        passTime(300)
        assertTrue(texts().contains("Replace lamps"))
        assertFalse(texts().contains("Repair the gate lock"))
        // Clearing the query brings back the full list before the day filter is tried.
        type(R.id.searchEditText, "")
        passTime(300)
        // Filters on completion date two days ahead, which keeps the task due then and drops one
        // due earlier.
        filterByDay(R.id.dateCompletedLinearLayout, System.currentTimeMillis() + 2 * day)
        assertTrue(texts().contains("Install a fire extinguisher"))
        assertFalse(texts().contains("Replace lamps"))
        // Lena Novak has no avatar: her row shows none, also where it reuses a row of Tom Fisher's
        assertNull(avatar("Install a fire extinguisher"))
        // Resetting before the next filter makes it start from the whole list.
        click(R.id.resetDateFilterTextView)
        settle()
        // Filters on production date tomorrow, which drops the task due in two days.
        filterByDay(R.id.dateProductionLinearLayout, System.currentTimeMillis() + day)
        assertFalse(texts().contains("Install a fire extinguisher"))
        click(R.id.resetDateFilterTextView)
        settle()
        // After the last reset both tasks are listed again.
        assertTrue(texts().containsAll(listOf("Replace lamps", "Install a fire extinguisher")))
    }

    @Test
    fun taskShowsExecutorBranchAndDue() {
        openTasks()
        tap("Install a fire extinguisher")
        // The cancel button shows only on the task page, so its presence marks the page as open.
        waitUntil("the task") { shown(R.id.cancelTaskButton) }
        settle()
        // The due moment appears as separate date and time texts: the date two days ahead and
        // 12:00.
        assertTrue(texts().containsAll(listOf("Lena Novak", "South depot", date(System.currentTimeMillis() + 2 * day), "12:00",
            "Install a fire extinguisher", "Mount a fire extinguisher by the storage door.")))
    }

    @Test
    fun cancelCancelsOnTheServerAndCloses() {
        openTasks()
        tap("Repair the gate lock")
        waitUntil("the task") { shown(R.id.cancelTaskButton) }
        click(R.id.cancelTaskButton)
        // The page closing and the server change are awaited separately; the server's copy, found
        // by its id, must end in the cancelled state.
        waitUntil("the task to close") { !shown(R.id.cancelTaskButton) }
        waitUntil("the cancel on the server") { serverItem("flow/tasks", "task-1")["state"].asString == "cancelled" }
        settle()
        // Once settled, the cancelled task no longer appears in the list.
        assertFalse(texts().contains("Repair the gate lock"))
    }
}
