/*
 * Hosts the auth flow's child screens in one container: the phone-input screen comes first, and
 * the SMS-input screen is pushed when the auth feature emits SmsSent news. The feature is fetched
 * from the application in onAttach, and news is bound in onStart through a lifecycle-tied binding,
 * so onAttach must run before the lazy binding is first read.
 */
package com.torvelia.xray.auth.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.torvelia.xray.api.di.FeatureProvider
import com.torvelia.xray.auth.R
import com.torvelia.xray.auth.redux.AuthFeature
import com.torvelia.xray.auth.redux.AuthNews
import com.torvelia.xray.common.features.list.OnStopBinding
import io.reactivex.functions.Consumer

class AuthParentFragment : Fragment(), Consumer<AuthNews>
{
    override fun accept(news: AuthNews)
    {
        when (news)
        {
            AuthNews.SmsSent ->
            {
                // True only when the SMS-input entry is already on top; an empty stack counts as
                // false, so the first SmsSent always adds the screen.
                val topOfBackStack = childFragmentManager.let {
                    if (it.backStackEntryCount == 0)
                        false
                    else
                        it.getBackStackEntryAt(it.backStackEntryCount - 1).name == smsInputEntry
                }

                // Skipping when already on top keeps repeated SmsSent news from stacking duplicate
                // SMS screens.
                if (!topOfBackStack)
                    childFragmentManager.beginTransaction()
                            .run {
                                // Naming the entry is what lets the check above recognise it; add
                                // rather than replace keeps the phone screen underneath for back
                                // navigation.
                                addToBackStack(smsInputEntry)
                                add(R.id.authParentView, SmsInputFragment())
                            }.commit()
            }
        }
    }

    private class Binding(private val feature: AuthFeature,
                          lifecycleOwner: LifecycleOwner
    ) : OnStopBinding<AuthParentFragment>(lifecycleOwner)
    {
        override fun setup(view: AuthParentFragment)
        {
            // Routes each news item from the feature to this fragment's accept.
            binder.bind(feature.news to view)
        }
    }

    private lateinit var feature: AuthFeature
    /**
     * Lazy so feature is set in onAttach before the binding is built; an earlier read would throw
     * on the uninitialised lateinit.
     */
    private val binding by lazy {Binding(feature, this)}

    override fun onStart()
    {
        super.onStart()
        binding.setup(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        // Only on first creation; after recreation the child fragment manager restores its own
        // fragments, and replacing would reset the stack.
        if (savedInstanceState == null)
        {
            childFragmentManager.beginTransaction().also {
                it.replace(R.id.authParentView, PhoneInputFragment())
                it.commit()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        return inflater.inflate(R.layout.fragment_parent, container, false)
    }

    override fun onAttach(context: Context)
    {
        super.onAttach(context)

        // The cast throws ClassCastException if the application does not implement
        // FeatureProvider.
        feature = (requireActivity().application as FeatureProvider).getFeature(AuthFeature::class.java)
    }

    companion object
    {
        private const val smsInputEntry = "sms_input"
    }
}
