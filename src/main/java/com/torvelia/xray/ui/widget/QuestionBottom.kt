/*
 * Stateless singleton row model; being an object, every list shares the same instance.
 */
package com.torvelia.xray.ui.widget

object QuestionBottom : ItemViewModel
