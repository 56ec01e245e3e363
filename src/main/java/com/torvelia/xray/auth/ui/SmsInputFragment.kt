/*
 * Shows the SMS code entry screen of authentication: it renders AuthState into progress, error and
 * resend-timer views and emits auth actions. The fragment gets AuthFeature from the application in
 * onAttach. Binding then wires feature state into accept and the fragment's action stream back
 * into the feature when the fragment starts. View listeners live only between onViewCreated and
 * onDestroyView. Submitting a code calls the feature directly, while resend requests travel
 * through the action stream.
 */
package com.torvelia.xray.auth.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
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
import com.torvelia.xray.util.visible
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import kotlinx.android.synthetic.main.fragment_sms_input.*

class SmsInputFragment : Fragment(), Consumer<AuthState>, ObservableSource<AuthAction> {

    companion object {

        /**
         * Submit is enabled only at exactly this length, so 3 or 5 characters both leave it
         * disabled.
         */
        private const val smsCodeLength = 4
    }

    // Backs subscribe and carries only resend requests; as a PublishSubject it drops events
    // emitted before any observer subscribes.
    private val actions = PublishSubject.create<AuthAction>()

    private lateinit var feature: AuthFeature

    // Lazy so that construction waits until onAttach has assigned feature; touching it earlier
    // would throw on the uninitialized lateinit.
    private val binding: Binding by lazy {
        Binding(
            feature, this
        )
    }

    private var viewDisposables: CompositeDisposable? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application object must implement FeatureProvider, or this cast throws
        // ClassCastException.
        feature = (context.applicationContext as FeatureProvider).getFeature(AuthFeature::class.java)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, which comes after onViewCreated, so states delivered to accept can
        // reach the views.
        binding.setup(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Holds the view-bound subscriptions apart from the lifecycle binding so that they end
        // with the view rather than with the fragment.
        viewDisposables = CompositeDisposable().apply {
            addAll(
                RxTextView.textChanges(smsEditText)
                    .map { it.length == smsCodeLength }
                    .subscribe { isEnable ->
                        submitButton.isEnabled = isEnable
                        // Hide the keyboard once the full code has been entered
                        if (isEnable) {
                            val inputManager =
                                smsEditText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            inputManager.hideSoftInputFromWindow(smsEditText.windowToken, 0)
                        }
                    },
                RxView.clicks(submitButton).subscribe { feature.accept(AuthAction.ConfirmSmsCode(smsEditText.text.toString())) },
                RxView.clicks(resendTextView).subscribe { actions.onNext(AuthAction.ResendSmsCode) },
                RxView.clicks(backButton).subscribe { requireActivity().onBackPressed(); }
            )
        }
    }

    override fun onDestroyView() {
        // Disposed before super so that no listener outlives the destroyed view; nulling makes a
        // repeated call a no-op.
        viewDisposables?.clear()
        viewDisposables = null
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sms_input, container, false)
    }

    override fun accept(state: AuthState) {
        // States can arrive while no view exists, and the synthetic view lookups need one.
        if (view == null) return

        // The confirm request takes priority, and the init request is shown only while confirm is
        // Idle; e.g. confirm Failed with init Running hides progress and shows the confirm error.
        when (state.confirmRequestState) {
            RequestState.Idle -> {
                progressView.visibility = View.GONE
                smsInputView.error = null

                when (state.initRequestState) {
                    RequestState.Idle -> {
                        progressView.visibility = View.GONE
                        smsInputView.error = null
                    }
                    RequestState.Running -> {
                        progressView.visibility = View.VISIBLE
                    }
                    is RequestState.Failed -> {
                        // Progress stays hidden here because the outer Idle branch already set it
                        // to GONE.
                        smsInputView.error = state.initRequestState.reason
                    }
                }
            }
            // Leaves any earlier error text in place.
            RequestState.Running -> {
                progressView.visibility = View.VISIBLE
            }
            is RequestState.Failed -> {
                progressView.visibility = View.GONE
                smsInputView.error = state.confirmRequestState.reason
            }
        }

        // While resend is unavailable the countdown label replaces the resend link; otherwise the
        // label is hidden and emptied.
        if (!state.resendTimer.resendSmsAvailable) {
            timerTextView.visible(true)
            timerTextView.text = state.resendTimer.resendLabel
            resendTextView.visible(false)
        } else {
            timerTextView.visible(false)
            timerTextView.text = ""
            resendTextView.visible(true)
        }
    }

    override fun subscribe(observer: Observer<in AuthAction>) {
        actions.subscribe(observer)
    }

    class Binding(
        private val feature: AuthFeature, lifecycleOwner: LifecycleOwner
    ) : OnStopBinding<SmsInputFragment>(lifecycleOwner) {

        override fun setup(view: SmsInputFragment) {
            // Connects both directions: feature states reach accept, and fragment actions reach
            // the feature.
            binder.bind(feature to view)
            binder.bind(view to feature)
        }
    }
}
