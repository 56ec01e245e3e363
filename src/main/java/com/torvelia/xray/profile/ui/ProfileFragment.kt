/*
 * Shows the user and branch from a ProfileFeature and sends the screen's logout action back to it.
 * The feature comes from the application in onAttach. An MVICore binding tied to the view
 * lifecycle feeds state and news into accept and sends the fragment's actions to the feature.
 * Click streams live only between onResume and onPause: logout clicks become actions, and
 * PIN-update clicks call the host activity directly.
 */
package com.torvelia.xray.profile.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

import com.badoo.mvicore.android.AndroidBindings
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.jakewharton.rxbinding2.view.RxView
import com.torvelia.xray.api.di.FeatureProvider
import com.torvelia.xray.model.fullName
import com.torvelia.xray.model.roleName
import com.torvelia.xray.profile.R
import com.torvelia.xray.profile.redux.ProfileAction
import com.torvelia.xray.profile.redux.ProfileData
import com.torvelia.xray.profile.redux.ProfileFeature
import com.torvelia.xray.profile.redux.ProfileState

import io.reactivex.Observer
import io.reactivex.ObservableSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

import kotlinx.android.synthetic.main.fragment_profile.*
import kotlinx.android.synthetic.main.fragment_profile.view.*

class ProfileFragment : Fragment(),
    Consumer<ProfileData>,
    ObservableSource<ProfileAction> {

    private lateinit var feature: ProfileFeature
    // Actions emitted before the binding subscribes are lost, because a PublishSubject does not
    // replay.
    private val actions = PublishSubject.create<ProfileAction>()
    // Null until the first onResume; onPause uses a safe call, so a pause with no subscription
    // does nothing.
    private var viewDisposables: CompositeDisposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_profile, container, false)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application must implement FeatureProvider, or this cast throws. Fragments attach
        // before their view is created, so feature is set before onViewCreated reads it.
        feature = (activity?.application as FeatureProvider).getFeature(ProfileFeature::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound once for the view's life, however often the screen resumes.
        Binding(feature, viewLifecycleOwner).setup(this)
    }

    override fun onResume() {
        super.onResume()

        // The view exists between onViewCreated and onDestroyView, so the non-null assertions hold
        // here. The host activity must implement Navigator.
        viewDisposables = CompositeDisposable(
            RxView.clicks(view!!.logoutButton)
                .map { ProfileAction.Logout }
                .subscribe(actions::onNext),
            RxView.clicks(view!!.updatePinTextView)
                .subscribe {
                    (activity as Navigator)
                        .showPinUpdateDialog()
                }
        )
    }

    override fun onPause() {
        // The next onResume subscribes the clicks again.
        viewDisposables?.clear()
        super.onPause()
    }

    override fun accept(data: ProfileData) {
        // Only ProfileState is drawn; any other ProfileData reaching accept, such as news, is
        // ignored.
        when (data) {
            is ProfileState -> handleState(data)
        }
    }

    override fun subscribe(observer: Observer<in ProfileAction>) {
        // The binding's fragment-to-feature link subscribes here.
        actions.subscribe(observer)
    }

    private fun handleState(state: ProfileState) {
        // With no user, nothing changes and earlier values stay on screen.
        state.user?.let { user ->

            Glide.with(this)
                .load(user.photo)
                .transform(CircleCrop())
                .into(photoView)

            positionTextView.text = user.roleName(requireActivity().resources)

            nameTextView.text = user.fullName()

            // Splits the first run of eight or more digits: "79161234567" becomes "7 916 123
            // 4567". Shorter numbers are shown unchanged.
            officePhoneTextView.text = user.phone.replaceFirst(
                Regex("(\\d)(\\d{3})(\\d{3})(\\d+)"),
                "$1 $2 $3 $4"
            )

            // A missing branch clears the address.
            officeAddressTextView.text = state.userBranch?.name
        }
    }

    private class Binding(private val feature: ProfileFeature, lifecycleOwner: LifecycleOwner) :
        AndroidBindings<ProfileFragment>(lifecycleOwner) {
        /**
         * State and news go to the fragment, and the fragment's actions go to the feature.
         */
        override fun setup(view: ProfileFragment) {
            binder.bind(feature to view)
            binder.bind(feature.news to view)
            binder.bind(view to feature)
        }
    }
}
