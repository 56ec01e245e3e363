package com.torvelia.xray.host.ui

import android.view.MenuItem

import androidx.fragment.app.Fragment

import com.torvelia.xray.host.R
import com.torvelia.xray.inspections.ui.InspectionsFragment
import com.torvelia.xray.inspector.tasks.ui.TasksFragment
import com.torvelia.xray.profile.ui.ProfileFragment

/**
 * Inspector-role counterpart of the executor host: it supplies the inspector menu and starts with
 * InspectionsFragment. Each of the three menu items replaces the child container's content with a
 * new fragment.
 */
class InspectorRoleHostFragment : RoleHostFragment() {
    override val layoutRes = R.layout.fragment_inspector_host

    override val menuRes = R.menu.inspector_navigation_menu

    override fun initialFragment(): Fragment = InspectionsFragment()

    /**
     * Each click builds a new fragment instance and commits without addToBackStack, so back does
     * not return to the previous tab. Unknown menu ids throw IllegalArgumentException.
     */
    override fun onNavigationItemClick(menuItem: MenuItem) {
        childFragmentManager.beginTransaction()
            .replace(
                R.id.content,
                when (menuItem.itemId) {
                    R.id.inspectionsNavigationButton -> InspectionsFragment()
                    R.id.tasksNavigationButton -> TasksFragment()
                    R.id.profileNavigationButton -> ProfileFragment()
                    else -> throw IllegalArgumentException("unknown option")
                }
            )
            .commit()
    }
}
