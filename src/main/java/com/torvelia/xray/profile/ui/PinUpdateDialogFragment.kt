/*
 * Shows a dialog for changing the PIN and connects it to the shared ProfileFeature in both
 * directions. The fragment is the action source: button clicks and the three PIN fields, merged
 * with combineLatest, all go into one PublishSubject that the feature subscribes to. It is also
 * the consumer: feature states and news both arrive in accept. States set the field errors and
 * whether the OK button is enabled, and a discard news closes the dialog. The feature is fetched
 * from the application in onAttach, before the deferred wiring in onCreateDialog needs it.
 */
package com.torvelia.xray.profile.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import com.badoo.mvicore.android.AndroidBindings
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding2.widget.RxTextView
import com.torvelia.xray.api.di.FeatureProvider
import com.torvelia.xray.profile.R
import com.torvelia.xray.profile.redux.ProfileAction
import com.torvelia.xray.profile.redux.ProfileData
import com.torvelia.xray.profile.redux.ProfileFeature
import com.torvelia.xray.profile.redux.ProfileNews
import com.torvelia.xray.profile.redux.ProfileState
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function3
import io.reactivex.subjects.PublishSubject

class PinUpdateDialogFragment : DialogFragment(), Consumer<ProfileData>,
    ObservableSource<ProfileAction> {

    /**
     * Emits only to observers subscribed at that moment and replays nothing, so actions sent
     * before the binding subscribes are lost.
     */
    private val actions: PublishSubject<ProfileAction> = PublishSubject.create()
    /**
     * Built on first access inside the posted runnable, so feature must already have been assigned
     * by onAttach, or the lateinit read throws.
     */
    private val binding by lazy { Binding(feature, this) }
    private lateinit var feature: ProfileFeature
    private var viewDisposables: CompositeDisposable? = null

    override fun subscribe(observer: Observer<in ProfileAction>) {
        actions.subscribe(observer)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.fragment_pin_update, null)

        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setView(view)
            .setPositiveButton(getString(R.string.dialog_ok)) { _, _ ->
                actions.onNext(ProfileAction.UpdatePin)
            }.setNegativeButton(getString(R.string.dialog_cancel)) { _, _ ->
                actions.onNext(ProfileAction.DiscardPinInputState)
            }.create()

        // Input observers and feature bindings are set up after the dialog has been created
        Handler().post {
            val disposables = CompositeDisposable()

            val currentPinInputChanges = RxTextView.textChanges(view.findViewById<TextInputEditText>(R.id.currentPinEditText))
            val newPinInputChanges = RxTextView.textChanges(view.findViewById<TextInputEditText>(R.id.newPinEditText))
            val newPinRepeatInputChanges = RxTextView.textChanges(view.findViewById<TextInputEditText>(R.id.pinRepeatEditText))

            // combineLatest emits only after every field has emitted once; textChanges emits the
            // current text on subscribe, so one action with all three texts goes out at once, then
            // one per change in any field. Example: typing 1 into the new field while the others
            // are empty sends UpdatePinInput("", "1", "").
            val pinInputActions = Observable.combineLatest(
                currentPinInputChanges, newPinInputChanges, newPinRepeatInputChanges,
                Function3<CharSequence, CharSequence, CharSequence, ProfileAction>
                { currentPin, newPin, newPinRepeated -> ProfileAction.UpdatePinInput(currentPin.toString(), newPin.toString(), newPinRepeated.toString()) })

            disposables.add(pinInputActions.subscribe { actions.onNext(it) })

            viewDisposables = disposables
            // The subject and accept are connected to the feature only here, after the input
            // stream has been subscribed.
            binding.setup(this@PinUpdateDialogFragment)
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The dialog from onCreateDialog holds the layout; a view here would be set as its content too.
        return null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application must implement FeatureProvider; otherwise this cast throws and attaching
        // fails.
        feature = (activity?.applicationContext as FeatureProvider).getFeature(ProfileFeature::class.java)
    }

    override fun accept(data: ProfileData) {
        // States and news share this entry point because the binding sends both here; any other
        // ProfileData is ignored.
        when (data) {
            is ProfileState -> handleState(data)
            is ProfileNews -> handleNews(data)
        }
    }

    private fun handleState(state: ProfileState) {
        // An error is written only once the input is at full length; while the flag is false the
        // field keeps the error it last showed, and a null error clears the message.
        if (state.inputCurrentAtFullLength) {
            dialog?.findViewById<TextInputLayout>(R.id.currentPinView)?.error = state.currentPinChangeError
        }
        if (state.inputBothNewAtFullLength) {
            dialog?.findViewById<TextInputLayout>(R.id.repeatView)?.error = state.newPinChangeError
        }
        (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = state.pinChangeAllowed
    }

    private fun handleNews(news: ProfileNews) {
        // Only PinStateDiscarded closes the dialog; any other news is ignored.
        if (news is ProfileNews.PinStateDiscarded) {
            super.dismiss()
        }
    }

    class Binding(
        private val feature: ProfileFeature,
        lifecycleOwner: LifecycleOwner
    ) : AndroidBindings<PinUpdateDialogFragment>(lifecycleOwner) {

        /**
         * Makes three connections: the fragment's actions into the feature, feature states into
         * accept, and feature news into accept as well.
         */
        override fun setup(view: PinUpdateDialogFragment) {
            binder.bind(view to feature)
            binder.bind(feature to view)
            binder.bind(feature.news to view)
        }
    }
}
