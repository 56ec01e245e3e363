package com.torvelia.xray

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.torvelia.xray.backend.StandInBackend
import com.torvelia.xray.api.di.FeatureProvider
import com.torvelia.xray.session.redux.SessionFeature
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import androidx.core.content.FileProvider
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * Shared steps of the job tests. Each test gets a fresh stand-in backend on 127.0.0.1, and the API
 * address setting points at it before XRayApp is created (the application is created lazily, on
 * first use). Rx timers (the computation scheduler) run on [clock], which each wait step moves on
 * by 50 ms, as it does the main looper's clock; io work runs on real threads.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
abstract class JobTestSupport {
    lateinit var backend: StandInBackend
    val clock = TestScheduler()
    lateinit var activity: Activity
    private lateinit var controller: ActivityController<Activity>

    /**
     * As on a device: a spinner tells its listener of a selection after layout (not inside
     * setSelection), and the FileProvider finds this test's own cache folder (not the one an earlier
     * test's app cached).
     */
    @Before
    fun startBackend() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        backend = StandInBackend.start()
        System.setProperty("xray.apiUrl", backend.apiUrl)
        System.setProperty("xray.uploadsUrl", backend.uploadsUrl)
    }

    @After
    fun stopBackend() {
        backend.stop()
        RxJavaPlugins.reset()
    }

    /** Starts the app's launcher activity through its launcher intent, as Android does. */
    fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        controller = Robolectric.buildActivity(type, intent).setup()
        activity = controller.get()
        return activity
    }

    /** Closes the activity and starts it again from the launcher, as after the app was left. */
    fun restart(): Activity {
        controller.pause().stop().destroy()
        return launch()
    }

    /** The activity is paused and resumed, as when the app is left for a moment and come back to. */
    fun pauseAndResume() {
        controller.pause().resume()
        step()
    }

    /** One step of time: the main looper and the Rx clock move on 50 ms; io threads get a moment. */
    fun step() {
        Thread.sleep(2)
        clock.advanceTimeBy(50, TimeUnit.MILLISECONDS)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    fun waitUntil(what: String = "condition", timeoutMs: Long = 15_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what; on screen: ${texts()}" }
            step()
        }
    }

    /** Waits until some texts show and stay the same for a second of looper time and 300 ms. */
    fun settle() {
        var last = texts()
        var since = System.currentTimeMillis()
        var same = 0
        waitUntil("the screen to settle") {
            val now = texts()
            if (now != last) { same = 0; since = System.currentTimeMillis() } else same++
            last = now
            now.isNotEmpty() && same >= 20 && System.currentTimeMillis() - since >= 300
        }
    }

    /** Moves the Rx clock on by [millis] at once (timeouts, countdowns), then lets the screen settle. */
    fun passTime(millis: Long) {
        clock.advanceTimeBy(millis, TimeUnit.MILLISECONDS)
        settle()
    }

    /** The window roots: the activity's, then a showing dialog's (on top). */
    fun roots(): List<View> = listOfNotNull(
        activity.window.decorView,
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
    )

    private fun shownViews(): List<View> {
        val out = mutableListOf<View>()
        fun walk(v: View) {
            if (!v.isShown) return
            out += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        roots().forEach(::walk)
        return out
    }

    /** The shown view with this id that is drawn last, i.e. the one on top. */
    fun <T : View> find(id: Int): T? {
        @Suppress("UNCHECKED_CAST")
        return shownViews().lastOrNull { it.id == id } as T?
    }

    fun <T : View> view(id: Int): T = find(id) ?: error("no shown view ${name(id)}; on screen: ${texts()}")

    fun shown(id: Int) = find<View>(id) != null

    fun type(id: Int, text: String) = view<EditText>(id).setText(text)

    /** Clicks the view once it is shown and enabled, as a user can. */
    fun click(id: Int) {
        waitUntil("${name(id)} to be enabled") { find<View>(id)?.isEnabled == true }
        check(view<View>(id).performClick()) { "${name(id)} did not take the click" }
        step()
    }

    /** A touch on the screen, as the user's finger gives it to the activity. */
    fun touch() {
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1f, 1f, 0))
        }
        step()
    }

    fun errorOf(id: Int): CharSequence? = view<TextInputLayout>(id).error

    /** The texts of the shown views, top to bottom; an empty field gives its hint. */
    fun texts(): List<String> = shownViews().mapNotNull {
        when (it) {
            is TextInputLayout -> it.hint
            is TextInputEditText -> it.text
            is EditText -> it.text.ifEmpty { it.hint }
            is TextView -> it.text
            else -> null
        }?.toString()?.takeIf(String::isNotBlank)
    }

    private fun name(id: Int) = activity.resources.getResourceEntryName(id)

    /** Logs in by phone and the code the stand-in "sent by SMS"; then sets [pin] unless it is null. */
    fun logIn(phone: String, pin: String? = PIN) {
        if (!::activity.isInitialized) launch()
        waitUntil("the phone field") { shown(R.id.phoneEditText) }
        type(R.id.phoneEditText, phone)
        click(R.id.submitButton)
        waitUntil("the SMS code field") { shown(R.id.smsEditText) }
        type(R.id.smsEditText, backend.lastSmsCode(phone)!!)
        click(R.id.submitButton)
        waitUntil("the PIN setup") { shown(R.id.pinEditText) }
        if (pin != null) setPin(pin, pin)
    }

    fun setPin(pin: String, repeat: String) {
        type(R.id.pinEditText, pin)
        type(R.id.pinRepeatEditText, repeat)
        settle()
        if (view<View>(R.id.submitButton).isEnabled) {
            click(R.id.submitButton)
            waitUntil("the PIN setup to close") { !shown(R.id.pinEditText) }
        }
    }

    /** Taps the digits on the PIN overlay, each after the previous one has reached the feature. */
    fun enterPin(pin: String) {
        val keys = listOf(R.id.btn_number_0, R.id.btn_number_1, R.id.btn_number_2, R.id.btn_number_3, R.id.btn_number_4,
            R.id.btn_number_5, R.id.btn_number_6, R.id.btn_number_7, R.id.btn_number_8, R.id.btn_number_9)
        val session = (activity.application as FeatureProvider).getFeature(SessionFeature::class.java)
        fun entered() = Observable.wrap(session).blockingFirst().pinInputState.accessPin
        for ((i, digit) in pin.withIndex()) {
            val before = entered()
            click(keys[digit - '0'])
            waitUntil("digit ${i + 1} of the PIN") { entered() != before }
        }
        settle()
    }

    companion object {
        const val INSPECTOR = "15550100001"
        const val EXECUTOR = "15550100002"
        const val PIN = "1234"
    }
}
