/*
 * Lists what the tasks component offers other code: the tasks feature and a TaskService.
 */
package com.torvelia.xray.inspector.tasks.di

import com.torvelia.xray.inspector.tasks.TaskService
import com.torvelia.xray.inspector.tasks.redux.TasksFeature

interface InspectorTasksProvider {
    val inspectorTasksFeature: TasksFeature

    val taskService: TaskService
}
