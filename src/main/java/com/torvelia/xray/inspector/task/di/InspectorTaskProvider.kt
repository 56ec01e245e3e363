/*
 * Exposes the task feature that the component builds for its caller.
 */
package com.torvelia.xray.inspector.task.di

import com.torvelia.xray.inspector.task.redux.TaskFeature

interface InspectorTaskProvider {
    val inspectorTaskFeature: TaskFeature
}
