/*
 * List item model wrapping one Question for a title row.
 */
package com.torvelia.xray.ui.widget

import com.torvelia.xray.model.Question

class Title(val question: Question) : ItemViewModel
