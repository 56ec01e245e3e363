/*
 * Supplies the executor role's navigation menu and content to the shared RoleHostFragment base,
 * with TasksFragment as initialFragment. Each menu click swaps the fragment in the child container
 * rather than stacking it.
 */
package com.torvelia.xray.host.ui

import android.view.MenuItem

import androidx.fragment.app.Fragment

import com.torvelia.xray.executor.tasks.ui.TasksFragment
import com.torvelia.xray.host.R
import com.torvelia.xray.profile.ui.ProfileFragment

class ExecutorRoleHostFragment : RoleHostFragment() {
    override val layoutRes = R.layout.fragment_inspector_host

    override val menuRes = R.menu.executor_navigation_menu

    override fun initialFragment(): Fragment = TasksFragment()

    /**
     * The replace is committed without addToBackStack, so switching tabs leaves no back stack
     * entries. A menu id other than the two handled throws IllegalArgumentException.
     */
    override fun onNavigationItemClick(menuItem: MenuItem) {
        childFragmentManager.beginTransaction()
            .replace(
                R.id.content,
                when (menuItem.itemId) {
                    R.id.tasksNavigationButton -> TasksFragment()
                    R.id.profileNavigationButton -> ProfileFragment()
                    else -> throw IllegalArgumentException("unknown option")
                }
            )
            .commit()
    }
}
