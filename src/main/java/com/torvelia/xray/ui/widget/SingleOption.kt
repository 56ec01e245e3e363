/*
 * Row model with a required and an optional answer option, their selections and an error flag.
 */
package com.torvelia.xray.ui.widget

import com.torvelia.xray.model.AnswerOption

class SingleOption(
    val option1: AnswerOption,
    val isOption1Selected: Boolean,
    val option2: AnswerOption?,
    val isOption2Selected: Boolean,
    val displayError: Boolean
) : ItemViewModel
