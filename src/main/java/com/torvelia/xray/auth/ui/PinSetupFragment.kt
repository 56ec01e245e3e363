/*
 * Runs a screen where the user enters a PIN twice and submits it to the auth feature. Keystrokes
 * in both fields are merged into one debounced UpdatePinText action, and taps on submit send
 * SetAuthPin. Both go straight to the feature. Feature states come back through accept, which
 * enables the button and shows the confirm error. The feature is fetched in onAttach, before any
 * view exists. The Rx subscriptions in viewDisposables last from onViewCreated until
 * onDestroyView.
 */
package com.torvelia.xray.auth.ui

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

import com.badoo.mvicore.android.AndroidBindings
import com.google.android.material.textfield.TextInputEditText
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.torvelia.xray.api.di.FeatureProvider
import com.torvelia.xray.auth.R
import com.torvelia.xray.auth.redux.AuthAction
import com.torvelia.xray.auth.redux.AuthFeature
import com.torvelia.xray.auth.redux.AuthState
import com.torvelia.xray.auth.ui.helpers.TextInputLayout
import com.torvelia.xray.util.showKeyboard
import com.torvelia.xray.util.visible

import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

class PinSetupFragment : Fragment(), Consumer<AuthState>, ObservableSource<AuthAction> {

    /**
     * Assigned in onAttach; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var feature: AuthFeature

    /**
     * Backs the ObservableSource side: subscribe hands each observer to this subject.
     */
    private val actions: PublishSubject<AuthAction> = PublishSubject.create()

    /**
     * Null while the fragment has no view.
     */
    private var viewDisposables: CompositeDisposable? = null

    /**
     * Called for each feature state; requireView() throws without a view, so it must only be
     * called while the view lives.
     */
    override fun accept(state: AuthState) {

        requireView().findViewById<AppCompatButton>(
            R.id.submitButton
        ).isEnabled = state.pinSetupValid

        // The same error is set on both layouts so a mismatch marks both fields; a null error
        // clears them.
        requireView().findViewById<TextInputLayout>(R.id.pinEditView).error =
            state.pinConfirmError
        requireView().findViewById<TextInputLayout>(R.id.repeatView).error =
            state.pinConfirmError
        // The error text shows only while pinConfirmError is non-null.
        requireView().findViewById<TextView>(R.id.errorView).visible(state.pinConfirmError != null)
    }

    override fun subscribe(observer: Observer<in AuthAction>) {
        actions.subscribe(observer)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Example: typing "1234" fast emits after every key, but debounce forwards only
        // UpdatePinText("1234", repeat text) once 200 ms pass with no change. Debounce emits on a
        // background scheduler, hence observeOn before reaching the feature.
        viewDisposables = CompositeDisposable(

            Observables.combineLatest(
                RxTextView
                    .textChanges(requireView().findViewById<TextInputEditText>(R.id.pinEditText)),
                RxTextView
                    .textChanges(requireView().findViewById<TextInputEditText>(R.id.pinRepeatEditText))
            ) { pin, pinRepeated ->
                AuthAction.UpdatePinText(pin.toString(), pinRepeated.toString())
            }
                // the combined initial values are emitted once on subscription
                .skip(1)
                .debounce(200L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(feature::accept),

            RxView.clicks(requireView().findViewById<AppCompatButton>(R.id.submitButton))
                .doOnNext {
                    // The keyboard is hidden before the SetAuthPin action is sent.
                    this@PinSetupFragment.view?.showKeyboard(false)
                }.map {
                    AuthAction.SetAuthPin
                }
                .subscribe(feature::accept)
        )

        // Each end icon toggles only its own field; views are looked up again at click time.
        requireView().findViewById<TextInputLayout>(R.id.pinEditView).setEndIconOnClickListener {
            togglePinVisibility(
                requireView().findViewById<TextInputLayout>(R.id.pinEditView),
                requireView().findViewById<TextInputEditText>(R.id.pinEditText)
            )
        }

        requireView().findViewById<TextInputLayout>(R.id.repeatView).setEndIconOnClickListener {
            togglePinVisibility(
                requireView().findViewById<TextInputLayout>(R.id.repeatView),
                requireView().findViewById<TextInputEditText>(R.id.pinRepeatEditText)
            )
        }

        // Bound for the view's life, so states reach only a live view and a new view binds once.
        Binding(feature, viewLifecycleOwner).setup(this)
    }

    override fun onDestroyView() {
        // The next onViewCreated builds a fresh set for its own view.
        viewDisposables?.clear()
        // Cleared here, so no subscription outlives the view it was built on.
        viewDisposables = null
        super.onDestroyView()
    }

    // TYPE_CLASS_NUMBER shows the PIN as plain digits; with TYPE_NUMBER_VARIATION_PASSWORD it is
    // masked as a numeric password.
    private fun togglePinVisibility(
        inputLayout: com.google.android.material.textfield.TextInputLayout,
        editText: TextInputEditText
    ) {
        // Any type other than TYPE_CLASS_NUMBER, including the layout's starting type, switches to
        // plain digits, so the first tap reveals the PIN.
        if (editText.inputType != InputType.TYPE_CLASS_NUMBER) {
            editText.inputType = InputType.TYPE_CLASS_NUMBER
            inputLayout.endIconDrawable =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_eye_closed)
        } else {
            editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            editText.typeface = Typeface.DEFAULT
            inputLayout.endIconDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_eye)
        }
        // Puts the cursor after the last digit once the input type has changed.
        editText.setSelection(editText.length())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_pin_setup, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The application object must implement FeatureProvider, or this cast throws
        // ClassCastException.
        feature =
            (context.applicationContext as FeatureProvider).getFeature(AuthFeature::class.java)
    }

    /**
     * Connects the feature and the fragment in both directions, tied to the given lifecycle owner.
     */
    class Binding(
        private val feature: AuthFeature,
        lifecycleOwner: LifecycleOwner
    ) : AndroidBindings<PinSetupFragment>(lifecycleOwner) {
        override fun setup(view: PinSetupFragment) {
            // Feature states flow into the fragment's accept.
            binder.bind(feature to view)
            // Actions from the fragment's subject flow into the feature.
            binder.bind(view to feature)
        }
    }

}
