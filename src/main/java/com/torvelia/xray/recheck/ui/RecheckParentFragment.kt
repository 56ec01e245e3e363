/*
 * Hosts the recheck screen and the screens that open on top of it, inside R.id.container of its
 * own layout. On first creation it places a RecheckFragment there. The rejection form or the
 * history is then added above it on the child back stack, either from the feature's news stream or
 * from calls made by that child. It also installs its toolbar as the activity's action bar and
 * sends both the navigation icon and the home item to the activity's back press.
 */
package com.torvelia.xray.recheck.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.badoo.mvicore.android.AndroidBindings
import com.torvelia.xray.api.di.FeatureProvider
import com.torvelia.xray.recheck.R
import com.torvelia.xray.recheck.di.Args
import com.torvelia.xray.recheck.redux.RecheckFeature
import com.torvelia.xray.recheck.redux.RecheckNews
import io.reactivex.functions.Consumer

class RecheckParentFragment : Fragment(), Consumer<RecheckNews> {

    private lateinit var feature: RecheckFeature

    companion object {
        private const val recheckIdKey = "recheck_id"
        /**
         * Back stack entry names for the two overlay screens.
         */
        private const val rejectionEntry = "rejection"
        private const val historyEntry = "history"
        fun build(recheckId: String): RecheckParentFragment {
            val fragment = RecheckParentFragment()
            fragment.arguments = Bundle().also {
                it.putString(recheckIdKey, recheckId)
            }
            return fragment
        }
    }

    /**
     * Receives each news item from the binding. ShowRejectionForm opens the same form the reject
     * button opens.
     */
    override fun accept(news: RecheckNews) {
        when (news) {
            RecheckNews.ShowRejectionForm -> showRejectionForm()
            RecheckNews.CloseRecheck -> Unit // the host pops this screen on the same news
        }
    }

    /**
     * add, not replace, keeps RecheckFragment underneath. Because of addToBackStack, pressing back
     * removes the form and shows the recheck again.
     */
    fun showRejectionForm() {
        val tr = childFragmentManager.beginTransaction()
        tr.addToBackStack(rejectionEntry)
        tr.add(R.id.container, RejectionFormFragment.build(requireArguments().getString(recheckIdKey)!!))
        tr.commit()
    }

    fun showHistory() {
        val tr = childFragmentManager.beginTransaction()
        tr.addToBackStack(historyEntry)
        // Built the same way as the rejection form; both overlays get the recheck id from this
        // fragment's arguments.
        tr.add(R.id.container, RecheckHistoryFragment.build(requireArguments().getString(recheckIdKey)!!))
        tr.commit()
    }

    class Binding(
        private val feature: RecheckFeature,
        lifecycleOwner: LifecycleOwner
    ) : AndroidBindings<RecheckParentFragment>(lifecycleOwner) {
        override fun setup(view: RecheckParentFragment) {
            binder.bind(feature.news to view)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only on first creation. After recreation the child fragment manager restores its
        // children itself, and replacing again would build a second RecheckFragment.
        if (savedInstanceState == null) {
            val tr = childFragmentManager.beginTransaction()
            tr.replace(R.id.container, RecheckFragment.build(requireArguments().getString(recheckIdKey)!!))
            tr.commit()
        }
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { requireActivity().onBackPressed() }

        (requireActivity() as AppCompatActivity).setSupportActionBar(
            requireView().findViewById<Toolbar>(R.id.toolbar)
        )
        // Subscribes to news only, not state, and is scoped to the view's lifecycle.
        Binding(feature, lifecycleOwner = viewLifecycleOwner).setup(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_recheck_parent, container, false)
    }

    /**
     * Gets a feature the same way RecheckFragment does, from the application, by class and recheck
     * id.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val app = requireActivity().application as FeatureProvider
        feature = app.getFeature(RecheckFeature::class.java,
            Args(requireArguments().getString(recheckIdKey)!!)
        )

        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the up button the action bar shows, now that the toolbar has been
        // set as the support action bar.
        if (item.itemId == android.R.id.home) {
            requireActivity().onBackPressed()
            return true
        }
        return false
    }

}
