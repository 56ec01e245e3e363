/*
 * A PIN-entry screen that turns keypad, backspace and "forgot" taps into session actions and
 * redraws the dot field from the session state. Clicks are merged in onViewCreated and pushed into
 * a subject, which the fragment exposes as its action source. The binding created there sends
 * those actions to the feature and sends the feature's states back to accept. Digit and backspace
 * taps change the dot view at once, and each later state overwrites it with the stored pin. The
 * feature must be fetched in onAttach before onViewCreated uses it, and the click subscriptions
 * are dropped in onDestroyView.
 */
package com.torvelia.xray.session.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.badoo.mvicore.android.AndroidBindings
import com.jakewharton.rxbinding2.view.RxView
import com.torvelia.xray.api.di.FeatureProvider
import com.torvelia.xray.session.R
import com.torvelia.xray.session.redux.SessionAction
import com.torvelia.xray.session.redux.SessionFeature
import com.torvelia.xray.session.redux.SessionState
import com.torvelia.xray.session.ui.widget.BigDotPasswordView
import com.torvelia.xray.util.LogHelper
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

class PinInputFragment : Fragment(), Consumer<SessionState>, ObservableSource<SessionAction> {
    /**
     * Kept for the fragment's whole life; each view's binding subscribes to it, and clicks from
     * that view are fed into it.
     */
    private val actions = PublishSubject.create<SessionAction>()

    /**
     * Non-null only between onViewCreated and onDestroyView; it holds the click subscriptions of
     * the current view.
     */
    private var viewDisposables: CompositeDisposable? = null
    /**
     * Set in onAttach; the application must implement FeatureProvider, or the cast there throws.
     */
    private lateinit var feature: SessionFeature

    /**
     * States arrive only while the view exists (the binding follows the view's lifecycle). setPin
     * replaces whatever digits the click handlers already drew.
     */
    override fun accept(state: SessionState) {
        requireView().findViewById<BigDotPasswordView>(R.id.editPin).setPin(state.pinInputState.accessPin)
        //// Disable/Enable delete (backspace)
        val btnDelete = requireView().findViewById<ImageButton>(R.id.btn_backspace)
        // Backspace is enabled only while the stored pin has at least one character; an empty pin
        // disables it.
        if (state.pinInputState.accessPin.isNotEmpty()) {
            btnDelete.isEnabled = true
        } else {
            btnDelete.isEnabled = false
        }
    }

    override fun subscribe(observer: Observer<in SessionAction>) {
        // Every observer subscribes to the same subject, so each one gets only the actions that
        // arrive after it subscribed; earlier clicks are not replayed.
        actions.subscribe(observer)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewDisposables = CompositeDisposable()

        // Clicks are forwarded into the subject rather than exposed directly, so the action source
        // outlives a recreated view while the click streams stay tied to one view.
        viewDisposables!!.add(
            Observable.merge(
                keyboardClicks,
                RxView.clicks(requireView().findViewById<TextView>(R.id.forgotTextView))
                    .map { SessionAction.ForgotPin }
            )
                .subscribe { actions.onNext(it) }
        )

        // Needs the feature set in onAttach; because it follows viewLifecycleOwner, the binding
        // ends with the view.
        Binding(feature, viewLifecycleOwner).setup(this)
    }

    override fun onDestroyView() {
        // Disposing here stops the old view's buttons from sending actions after the view is gone.
        viewDisposables?.clear()
        viewDisposables = null
        super.onDestroyView()
    }

    /**
     * Built fresh on each read from the current view; reading it when there is no view throws from
     * requireView.
     */
    private val keyboardClicks: Observable<SessionAction>
        get() {

            // Each digit button maps to its own character, so tapping 7 draws a dot and then emits
            // AddChar('7'); the dot appears before the state comes back.
            val charClicks = Observable.merge(listOf(
                RxView.clicks(requireView().findViewById<AppCompatButton>(R.id.btn_number_0)).map { '0' },
                RxView.clicks(requireView().findViewById<AppCompatButton>(R.id.btn_number_1)).map { '1' },
                RxView.clicks(requireView().findViewById<AppCompatButton>(R.id.btn_number_2)).map { '2' },
                RxView.clicks(requireView().findViewById<AppCompatButton>(R.id.btn_number_3)).map { '3' },
                RxView.clicks(requireView().findViewById<AppCompatButton>(R.id.btn_number_4)).map { '4' },
                RxView.clicks(requireView().findViewById<AppCompatButton>(R.id.btn_number_5)).map { '5' },
                RxView.clicks(requireView().findViewById<AppCompatButton>(R.id.btn_number_6)).map { '6' },
                RxView.clicks(requireView().findViewById<AppCompatButton>(R.id.btn_number_7)).map { '7' },
                RxView.clicks(requireView().findViewById<AppCompatButton>(R.id.btn_number_8)).map { '8' },
                RxView.clicks(requireView().findViewById<AppCompatButton>(R.id.btn_number_9)).map { '9' }
            )).doOnNext { requireView().findViewById<BigDotPasswordView>(R.id.editPin).addChar(it) }
                .map { SessionAction.AddChar(it) }

            // Deletes the last dot on screen first, then emits RemoveLastChar so the feature can
            // drop it from the stored pin.
            val removeLastChar =
                RxView.clicks(requireView().findViewById<ImageButton>(R.id.btn_backspace))
                    .doOnNext { requireView().findViewById<BigDotPasswordView>(R.id.editPin).deleteChar() }
                    .map { SessionAction.RemoveLastChar }

            return Observable.merge(listOf(charClicks, removeLastChar))
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_pin_input, container, false)
        LogHelper.d("onCreateView!", "onCreateView")
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        feature = (requireActivity().application as FeatureProvider).getFeature(SessionFeature::class.java)
    }

    private class Binding(
        private val feature: SessionFeature,
        lifecycle: LifecycleOwner
    ) : AndroidBindings<PinInputFragment>(lifecycle) {
        override fun setup(view: PinInputFragment) {
            // States from the feature go to accept, and actions from the fragment go to the
            // feature.
            binder.bind(feature to view) // Feature to view
            binder.bind(view to feature) // View to feature
        }
    }
}
