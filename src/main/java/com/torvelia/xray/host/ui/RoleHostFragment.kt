/*
 * Abstract host screen that inflates a subclass-supplied layout, puts a subclass-supplied first
 * fragment into R.id.content and fills the bottom navigation from a subclass menu, passing item
 * clicks back to the subclass. It gets HostFeature from the application in onAttach. onViewCreated
 * binds that feature to this fragment, which acts as a Consumer of HostState. Each state it
 * receives shows or hides a badge dot on the first navigation item. The feature field is set in
 * onAttach, so it must be assigned before onViewCreated binds it.
 */
package com.torvelia.xray.host.ui

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.annotation.MenuRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.badoo.mvicore.android.AndroidBindings
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torvelia.xray.api.di.FeatureProvider
import com.torvelia.xray.host.R
import com.torvelia.xray.host.redux.HostFeature
import com.torvelia.xray.host.redux.HostState
import com.torvelia.xray.util.ViewUtils
import com.torvelia.xray.util.visible
import io.reactivex.functions.Consumer

abstract class RoleHostFragment : Fragment(), Consumer<HostState> {

    /**
     * The layout inflated here must contain views with ids R.id.content and
     * R.id.bottomNavigationView, because onViewCreated and showBadge look both up.
     */
    @get:LayoutRes abstract val layoutRes: Int
    @get:MenuRes abstract val menuRes: Int

    /**
     * Called only on a first creation, when there is no saved state to restore.
     */
    abstract fun initialFragment(): Fragment
    abstract fun onNavigationItemClick(menuItem: MenuItem)

    /**
     * Assigned in onAttach; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var feature: HostFeature

    /**
     * Only showNewBadge is read; all other HostState fields are ignored here.
     */
    override fun accept(state: HostState) {
        showBadge(state.showNewBadge)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After a restore the child fragment manager brings back its own fragment, so replacing it
        // again would discard what the user had open.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.content, initialFragment())
                .commit()
        }

        this.view!!.findViewById<BottomNavigationView>(R.id.bottomNavigationView).apply {
            inflateMenu(menuRes)
            setOnNavigationItemSelectedListener {
                onNavigationItemClick(it)
                // Returning true tells the view to mark the clicked item as selected.
                true
            }
        }

        // The binding is tied to viewLifecycleOwner, so it follows the view's lifecycle rather
        // than the fragment's.
        Binding(feature, viewLifecycleOwner).setup(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(layoutRes, container, false)
    }

    // The badge dot lives as the third child of the first menu item's icon frame
    private fun showBadge(enabled: Boolean) {
        val bottomNav = view!!.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        val item = bottomNav.getChildAt(0) as ViewGroup
        val iconContainer = item.getChildAt(0) as FrameLayout

        if (enabled) {
            // The dot is created only when the frame has fewer than three children, so repeated
            // enabled states reuse one ImageView rather than stacking new ones.
            val currentView = if (iconContainer.childCount < 3) {
                val iconBadge = ImageView(requireContext()).apply {
                    // The dot is 8dp square, anchored at top centre and then shifted 11dp right
                    // and 7dp down.
                    layoutParams = FrameLayout.LayoutParams(ViewUtils.dpToPx(context, 8), ViewUtils.dpToPx(context, 8)).also {
                        it.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                        it.setMargins(ViewUtils.dpToPx(context, 11), ViewUtils.dpToPx(context, 7), 0, 0)
                    }
                    setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.badge_drawable)!!)
                }
                iconContainer.addView(iconBadge)
                iconBadge
            } else {
                iconContainer.getChildAt(2) as ImageView
            }
            currentView.visible(true)
        } else {
            // When the dot was never added there is nothing to hide, so disabling is a no-op.
            if (iconContainer.childCount == 3) {
                (iconContainer.getChildAt(2)).visible(false)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the application does not implement FeatureProvider.
        feature = (requireActivity().application as FeatureProvider).getFeature(HostFeature::class.java)
    }

    class Binding(private val feature: HostFeature, lifecycleOwner: LifecycleOwner) :
        AndroidBindings<RoleHostFragment>(lifecycleOwner) {
        override fun setup(view: RoleHostFragment) {
            // Each HostState the feature emits is delivered to the fragment's accept.
            binder.bind(feature to view)
        }
    }
}
