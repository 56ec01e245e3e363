/*
 * Holds one comment row's text, question id and error flags.
 */
package com.torvelia.xray.ui.widget

class Comment(
    val comment: String,
    val photoRequired: Boolean,
    val questionId: String,
    val displayError: Boolean
) : ItemViewModel
