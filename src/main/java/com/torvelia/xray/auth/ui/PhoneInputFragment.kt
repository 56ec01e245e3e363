/*
 * Renders AuthState onto a phone entry screen and turns submit clicks into InitAuth actions. On
 * start, a lazily built Binding connects the feature to the fragment in both directions: states
 * arrive in accept, and actions leave through subscribe. Each rendered state pushes resend
 * availability into canSendSms. onViewCreated combines that with the typed digit count to enable
 * the submit button. The feature must be set in onAttach before onStart first builds the binding,
 * and view subscriptions last from onViewCreated until onDestroyView clears them.
 */
package com.torvelia.xray.auth.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.torvelia.xray.api.di.FeatureProvider
import com.torvelia.xray.arch.RequestState
import com.torvelia.xray.auth.R
import com.torvelia.xray.auth.redux.AuthAction
import com.torvelia.xray.auth.redux.AuthFeature
import com.torvelia.xray.auth.redux.AuthState
import com.torvelia.xray.common.features.list.OnStopBinding
import com.torvelia.xray.util.LogHelper
import com.torvelia.xray.util.showKeyboard
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlinx.android.synthetic.main.fragment_phone_input.*

class PhoneInputFragment : Fragment(), Consumer<AuthState>, ObservableSource<AuthAction> {

    private lateinit var feature: AuthFeature

    private var viewDisposables: CompositeDisposable? = null

    // Lazy, so the Binding is first built in onStart, after onAttach has set the lateinit feature.
    private val binding: Binding by lazy {
        Binding(feature, this)
    }

    // A BehaviorSubject replays the latest availability, so the combineLatest in onViewCreated
    // gets a value even if a state arrived before it subscribed.
    private val canSendSms = BehaviorSubject.create<Boolean>()

    class Binding(
        private val feature: AuthFeature,
        lifecycleOwner: LifecycleOwner
    ) : OnStopBinding<PhoneInputFragment>(lifecycleOwner) {

        override fun setup(view: PhoneInputFragment) {
            // Feeds feature states into accept, while the next line routes actions from subscribe
            // into the feature.
            binder.bind(feature to view)
            binder.bind(view to feature)
        }
    }

    private val actions = PublishSubject.create<AuthAction>()

    override fun accept(state: AuthState) {
        // States can arrive while no view exists, and the synthetic view lookups below need one.
        if (view == null) return
        canSendSms.onNext(state.resendTimer.resendSmsAvailable)
        if (state.initRequestState == RequestState.Idle) {
            progressView.isVisible = false
            phoneInputView.error = null
            // While resending is unavailable the countdown label is shown; otherwise it is hidden
            // and blanked.
            if (!state.resendTimer.resendSmsAvailable) {
                timerTextView.isVisible = true
                timerTextView.text = state.resendTimer.resendLabel
            } else {
                timerTextView.isVisible = false
                timerTextView.text = ""
            }
        } else if (state.initRequestState == RequestState.Running) {
            progressView.isVisible = true
        } else if (state.initRequestState is RequestState.Failed) {
            progressView.isVisible = false
            // The error set here is cleared only when a later state returns to Idle.
            phoneInputView.error = state.initRequestState.reason
        }
    }

    override fun onStart() {
        super.onStart()
        binding.setup(this)
    }

    override fun subscribe(observer: Observer<in AuthAction>) {
        // All observers share one PublishSubject and receive only actions emitted after they
        // subscribe.
        actions.subscribe(observer)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initEditTextMask()

        viewDisposables = CompositeDisposable().apply {
            addAll(
                Observables.combineLatest(
                    RxTextView.textChanges(phoneEditText)
                        .map {
                            nonDigitsRegex.replace(it, "")
                        }
                        .map { it.length == validPhoneLength },
                    canSendSms
                ) { phoneComplete, canSend -> phoneComplete && canSend }
                    .distinctUntilChanged()
                    .subscribe {
                        submitButton.isEnabled = it
                        if (it) {
                            // Runs only when the combined value becomes true, that is, when the
                            // phone has exactly validPhoneLength digits and sending is allowed.
                            phoneEditText.showKeyboard(false)
                        }
                    },

                RxView.clicks(submitButton)
                    .map { phoneEditText.text?.toString() ?: "" }
                    .map {
                        // The phone text is read at click time. A value with no digits is dropped
                        // by the filter below, so no InitAuth is sent.
                        nonDigitsRegex.replace(it, "")
                    }
                    .filter { it != "" }
                    .map { AuthAction.InitAuth(it) }
                    .subscribe(actions::onNext)
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_phone_input, container, false)
    }

    override fun onDestroyView() {
        LogHelper.d("DEB","onDestroyView")
        super.onDestroyView()
        LogHelper.d("DEB","onDestroyView2")
        // Disposes both view subscriptions so they stop touching the destroyed view. Setting the
        // field to null lets the next onViewCreated start a fresh container.
        viewDisposables?.clear()
        viewDisposables = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application context must implement FeatureProvider, or this cast throws.
        feature = (context.applicationContext as FeatureProvider).getFeature(AuthFeature::class.java)
    }

    private fun initEditTextMask() {
    }

    companion object {
        /**
         * This is compared with the digit count only, so a ten-digit entry keeps the button
         * disabled.
         */
        private const val validPhoneLength = 11
        /**
         * Keeps digits only, e.g. "+7 (900) 123-45-67" becomes "79001234567", 11 characters.
         */
        private val nonDigitsRegex = "[^\\d]".toRegex()
    }
}
