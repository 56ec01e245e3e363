/*
 * Turns each HostAction from HostFeature's news into a fragment transaction on R.id.content.
 * onCreate looks up HostFeature and SessionFeature through the application, which must implement
 * FeatureProvider. It sends SessionAction.Bootstrap and then binds the news stream to this
 * activity's accept. Login and the main screen are put in place without back stack entries. The
 * pin overlay and task, inspection and recheck screens are pushed as entries named after their
 * fragment class, so they can later be popped by that name. Every touch is reported to the session
 * feature, and back presses are swallowed while the pin overlay is on top.
 */
package com.torvelia.xray.host.ui

import android.os.Bundle
import android.view.MotionEvent

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LifecycleOwner

import com.badoo.mvicore.android.AndroidBindings
import com.torvelia.xray.api.di.FeatureProvider
import com.torvelia.xray.auth.ui.AuthParentFragment
import com.torvelia.xray.auth.ui.PinSetupFragment
import com.torvelia.xray.executor.task.ui.ExecutorTaskParentFragment
import com.torvelia.xray.host.R
import com.torvelia.xray.host.redux.HostAction
import com.torvelia.xray.host.redux.HostFeature
import com.torvelia.xray.inspector.inspection.ui.InspectionParentFragment
import com.torvelia.xray.inspector.task.ui.InspectorTaskFragment
import com.torvelia.xray.model.User
import com.torvelia.xray.profile.ui.Navigator
import com.torvelia.xray.profile.ui.PinUpdateDialogFragment
import com.torvelia.xray.recheck.ui.RecheckParentFragment
import com.torvelia.xray.session.redux.SessionAction
import com.torvelia.xray.session.redux.SessionFeature
import com.torvelia.xray.session.ui.PinInputFragment
import com.torvelia.xray.util.LogHelper

import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

class HostActivity : AppCompatActivity(), Consumer<HostAction>, Navigator {
    /**
     * Assigned in onCreate before the lazy binding is first read, because Binding captures this
     * value when it is built.
     */
    private lateinit var feature: HostFeature
    /**
     * This is the session feature's subject; every touch event on the activity emits Unit into it.
     */
    private lateinit var screenClicksSubject: PublishSubject<Unit>

    /**
     * Lazy, so the Binding is built on first access in onCreate, after feature has been assigned.
     */
    private val binding: Binding by lazy {
        Binding(feature, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_host)

        // The cast throws ClassCastException if the application class does not implement
        // FeatureProvider.
        feature = (application as FeatureProvider).getFeature(HostFeature::class.java)
        screenClicksSubject =
            (application as FeatureProvider)
                .getFeature(SessionFeature::class.java)
                .screenClicksSubject

        (application as FeatureProvider)
            .getFeature(SessionFeature::class.java)
            .accept(SessionAction.Bootstrap)

        // Connects feature.news to this activity as a Consumer, scoped to this activity's
        // lifecycle through AndroidBindings.
        binding.setup(this)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Emitted before normal dispatch, so touches are reported even when a child view consumes
        // them.
        screenClicksSubject.onNext(Unit)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Показать авторизационное окно
     */
    private fun showBaseAuth() {
        with(supportFragmentManager) {
            // Pops back stack entries so overlays and content screens are dropped before the login
            // screen is added.
            for (i in 0..backStackEntryCount) {
                popBackStack()
            }

            beginTransaction().apply {
                val authParentFragment = AuthParentFragment()
                // Being the primary navigation fragment lets the login fragment's own child
                // fragment manager take part in back navigation.
                setPrimaryNavigationFragment(authParentFragment)
                add(R.id.content, authParentFragment, AuthParentFragment::class.java.name)
            }.commit()
        }
    }

    /**
     * Показать оверлей запроса на авторизацию по пин-коду
     */
    private fun showSessionAuth() {
        supportFragmentManager.beginTransaction().apply {
            // The entry name is what onBackPressed checks to block back while this overlay is on
            // top.
            addToBackStack(PinInputFragment::class.java.name)
            add(R.id.content, PinInputFragment())
        }.commit()
    }

    /**
     * Скрыть оверлей запроса на авторизацию по пин-коду
     */
    private fun hideSessionAuth() {
        with(supportFragmentManager) {
            // Pops only the topmost entry, which is the pin overlay when nothing has been pushed
            // after showSessionAuth.
            popBackStack()
        }
    }

    /**
     * Перейти на основное окно приложения с возможностью запроса пин-кода
     *
     * @param showPinSetupDialog - признак вывода диалога установки пин-кода
     * поверх основного окна
     */
    private fun showMainScreen(showPinSetupDialog: Boolean, role: User.Role) {
        supportFragmentManager.beginTransaction().apply {
            // replace removes every fragment currently in R.id.content, then the role host is
            // added. There is no back stack entry, so back cannot return to login.
            replace(
                R.id.content, when (role) {
                    User.Role.Inspector -> InspectorRoleHostFragment()
                    User.Role.Executor -> ExecutorRoleHostFragment()
                }
            )
            if (showPinSetupDialog)
                // Added in the same transaction above the role host and tagged, so hidePinSetup
                // can find it by tag.
                add(R.id.content, PinSetupFragment(), PinSetupFragment::class.java.name)
        }.commit()
    }

    /**
     * Скрыть диалог установки пин-кода
     */
    private fun hidePinSetup() {
        // If no fragment carries the tag, nothing is removed.
        supportFragmentManager.findFragmentByTag(PinSetupFragment::class.java.name)?.let {
            supportFragmentManager.beginTransaction()
                .remove(it).commit()
        }
    }

    /**
     * Implements Navigator; the dialog is shown over the current content and tagged with its class
     * name.
     */
    override fun showPinUpdateDialog() {
        PinUpdateDialogFragment().show(
            supportFragmentManager,
            PinUpdateDialogFragment::class.java.name
        )
    }

    /**
     * Подключить фрагмент для работы с проверками
     */
    private fun showInspectorTask(id: String) = addContent(InspectorTaskFragment.build(id))

    private fun showInspection(id: String) = addContent(InspectionParentFragment.build(id))
    private fun showRecheck(id: String) = addContent(RecheckParentFragment.build(id))
    /**
     * These names match the entry names that addContent gives these fragments, so the pop reaches
     * the right entry.
     */
    private fun closeInspection() = popContent(InspectionParentFragment::class.java.name)
    private fun closeRecheck() = popContent(RecheckParentFragment::class.java.name)
    private fun closeLogin() {
        LogHelper.d("DEB", "closeLogin")
        // The login screen is added with no back stack entry (showBaseAuth), so it is removed by its tag.
        supportFragmentManager.findFragmentByTag(AuthParentFragment::class.java.name)?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
    }

    /**
     * Pushed like the other content screens and later closed by CloseExecutorTask.
     */
    private fun showExecutorTask(id: String) {
        addContent(ExecutorTaskParentFragment.build(id))
    }

    /**
     * Добавить контент
     */
    private fun addContent(
        fragment: Fragment,
        before: FragmentTransaction.() -> Unit = {}
    ) {
        // The before block runs first inside the same transaction; every call here uses the empty
        // default.
        supportFragmentManager.beginTransaction().apply {
            before()
            // Back stack entry name and fragment tag are both the class name; popContent relies on
            // this to close the screen.
            addToBackStack(fragment::class.java.name)
            setPrimaryNavigationFragment(fragment)
            add(R.id.content, fragment, fragment::class.java.name)
        }.commit()
    }

    /**
     * Убрать контент
     */
    private fun popContent(entry: String) {
        // If no entry with that name exists, nothing is popped.
        with(supportFragmentManager) {
            // POP_BACK_STACK_INCLUSIVE: the named entry and everything above it are popped.
            popBackStack(entry, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    /**
     * Called by the binding for each news item; each action maps to one show, hide or close step.
     */
    override fun accept(action: HostAction) {
        when (action) {
            HostAction.ShowAuthOverlay -> showSessionAuth()
            HostAction.HideAuthOverlay -> hideSessionAuth()
            HostAction.ShowLogin -> showBaseAuth()
            is HostAction.ShowMainScreen -> showMainScreen(action.showInitialPinSetup, action.role)
            is HostAction.HidePinSetupScreen -> hidePinSetup()

            is HostAction.ShowInspectorTask -> showInspectorTask(action.id)
            is HostAction.ShowInspection -> showInspection(action.id)
            is HostAction.ShowRecheck -> showRecheck(action.id)
            is HostAction.ShowExecutorTask -> showExecutorTask(action.id)

            HostAction.CloseInspection -> closeInspection()
            HostAction.CloseRecheck -> closeRecheck()
            HostAction.CloseLogin -> closeLogin()
            HostAction.CloseInspectorTask -> popContent(InspectorTaskFragment::class.java.name)
            HostAction.CloseExecutorTask -> popContent(ExecutorTaskParentFragment::class.java.name)
        }
    }

    override fun onBackPressed() {
        with(supportFragmentManager) {
            // Example: with entries [InspectionParentFragment, PinInputFragment], the count is 2
            // and the entry at index 1 is the pin overlay, so back is ignored. With an empty
            // stack, 0 - 1 < 0 and the default handling runs.
            if (backStackEntryCount - 1 >= 0 && getBackStackEntryAt(backStackEntryCount - 1).name == PinInputFragment::class.java.name) {
                return
            }
            super.onBackPressed()
        }
    }

    /**
     * The binder comes from AndroidBindings; setup wires the feature's news stream to the activity
     * as the consumer.
     */
    private class Binding(val feature: HostFeature, lifecycleOwner: LifecycleOwner) :
        AndroidBindings<HostActivity>(lifecycleOwner) {

        override fun setup(view: HostActivity) {
            binder.bind(feature.news to view)
        }
    }
}
