/*
 * Hosts the task screen's child fragments and reacts to news from the task feature. On attach it
 * looks up the TaskFeature for this task id through the application, and on view creation it shows
 * the description fragment, wires the toolbar and binds the feature's news to accept(). A ShowForm
 * news item pushes the execution fragment on top of the description.
 */
package com.torvelia.xray.executor.task.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.badoo.mvicore.android.AndroidBindings
import com.torvelia.xray.api.di.FeatureProvider
import com.torvelia.xray.executor.task.R
import com.torvelia.xray.executor.task.di.Args
import com.torvelia.xray.executor.task.redux.TaskFeature
import com.torvelia.xray.executor.task.redux.TaskNews
import io.reactivex.functions.Consumer

class ExecutorTaskParentFragment : Fragment(), Consumer<TaskNews> {

    private lateinit var feature: TaskFeature

    override fun accept(news: TaskNews) {
        when (news) {
            TaskNews.ShowForm -> {
                childFragmentManager.beginTransaction().run {
                    // The back-stack entry lets a back press remove the form and reveal the
                    // description again.
                    addToBackStack(TaskExecutionFragment::class.java.name)
                    add(R.id.content, TaskExecutionFragment.build(taskId))
                }.commit()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only on first creation, because after recreation the child fragment manager restores the
        // description fragment itself and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().run {
                add(R.id.content, TaskDescriptionFragment.build(taskId), TaskDescriptionFragment::class.java.name)
            }.commit()
        }

        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        // Tied to the view lifecycle so news stops when the view is destroyed, and recreated views
        // do not receive it twice. This relies on onAttach having set the feature first.
        Binding(feature, viewLifecycleOwner).setup(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_task_parent, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The cast throws if the application does not implement FeatureProvider.
        val featureProvider = requireActivity().application as FeatureProvider
        feature = featureProvider.getFeature(TaskFeature::class.java, Args(taskId))
    }

    /**
     * Fails if the fragment was not created through build(), because the arguments or the id would
     * be missing.
     */
    private val taskId: String get() = requireArguments().getString(taskIdKey)!!

    companion object {

        private const val taskIdKey = "task_id"

        /**
         * Puts the id in the arguments so it survives fragment recreation.
         */
        fun build(taskId: String): ExecutorTaskParentFragment {
            return ExecutorTaskParentFragment().apply {
                arguments = Bundle().apply { putString(taskIdKey, taskId) }
            }
        }
    }

    private class Binding(private val feature: TaskFeature, lifecycleOwner: LifecycleOwner)
        : AndroidBindings<ExecutorTaskParentFragment>(lifecycleOwner) {

        // Routes the feature's news to the fragment, which handles them in accept()
        override fun setup(view: ExecutorTaskParentFragment) {
            binder.bind(feature.news to view)
        }
    }
}
