/*
 * Row model for one answer option, with its checked state and whether to show an error.
 */
package com.torvelia.xray.ui.widget

import com.torvelia.xray.model.AnswerOption

class MultiOption(
    val option: AnswerOption,
    val isChecked: Boolean,
    val displayError: Boolean) : ItemViewModel
{

}
