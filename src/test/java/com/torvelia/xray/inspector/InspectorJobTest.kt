/*
 * Adds lookups by shown text, taps and server reads to the base steps, for tests that find rows by
 * what they show. allViews walks every view under the window roots, hidden ones too, and shownText
 * keeps the shown TextViews whose whole text matches. Of those it takes the last, so a dialog's
 * view wins over one in the activity below it. tap climbs from the matched text to a view that can
 * take the click. serverItem reads the stored auth token through a repository component built over
 * the test's application and fetches a list from the backend with it.
 */
package com.torvelia.xray.inspector

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.torvelia.xray.App
import com.torvelia.xray.JobTestSupport
import com.torvelia.xray.R
import com.torvelia.xray.repository.di.DaggerRepositoryComponent
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Steps shared by the inspector's job tests: logged in as the stand-in's inspector, on a tall screen. */
@Config(qualifiers = "w400dp-h1600dp")
abstract class InspectorJobTest : JobTestSupport() {

    fun logInAsInspector() {
        logIn(INSPECTOR)
        // Either the first inspection's id or a day header ends the wait, whichever the list shows
        // first.
        waitUntil("the inspections list") { shownText("insp-1") != null || texts().any { it.startsWith("Today") } }
    }

    /**
     * Only TextViews whose whole text equals text match; a part of a text never does.
     */
    fun shownText(text: String): TextView? = allViews()
        .lastOrNull { it is TextView && it.isShown && it.text.toString() == text } as TextView?

    fun allViews(): List<View> = roots().flatMap { all(it) }

    /**
     * Collects every view, shown or not, parent before its children, so later entries are drawn
     * over earlier ones.
     */
    private fun all(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    /** Taps the row (or the view) that shows [text], as a finger on it does. */
    fun tap(text: String) {
        var v: View = shownText(text) ?: error("no shown \"$text\"; on screen: ${texts()}")
        while (true) {
            // At each level, a compound button or a view with a click listener takes the click.
            if (v is CompoundButton || v.hasOnClickListeners()) { v.performClick(); break }
            // Otherwise a child with the clickOverlay id, or a compound button among the children,
            // takes it.
            val target = (v as? ViewGroup)?.let { g ->
                (0 until g.childCount).map(g::getChildAt).find { it.id == R.id.clickOverlay || it is CompoundButton }
            }
            if (target != null) { target.performClick(); break }
            // With neither found, the search goes up to the parent, and it fails once no parent is
            // a View.
            v = v.parent as? View ?: error("\"$text\" takes no tap")
        }
        step()
    }

    /** An item of a list of the stand-in, as the logged-in user sees it. */
    fun serverItem(list: String, id: String): JsonObject {
        // A new component is built on each call, so the token is read from the settings as stored
        // at that moment.
        val repos = DaggerRepositoryComponent.builder().app(App(RuntimeEnvironment.getApplication())).build()
        val token = repos.settingsRepository.getAuthToken().blockingFirst().value
        val request = Request.Builder().url(backend.apiUrl + list).header("Authorization", "Bearer $token").build()
        // The body is read whole and the response closed by use; first throws if the list has no
        // item with this id.
        return OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()) }
            .asJsonArray.map { it.asJsonObject }.first { it["id"].asString == id }
    }
}
