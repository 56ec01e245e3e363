/*
 * Immutable selectable answer tied to one question; taskTitle and taskBody may be null.
 */
package com.torvelia.xray.model

data class AnswerOption(
    val id: String,
    val name: String,
    val questionId: String,
    val requiresTask: Boolean,
    val taskTitle: String?,
    val taskBody: String?
) {
}
