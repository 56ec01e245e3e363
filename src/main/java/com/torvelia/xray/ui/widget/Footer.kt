/*
 * Holds the proceed button's text and the sub-label text for the footer row.
 */
package com.torvelia.xray.ui.widget

class Footer(val buttonLabel: String,
             val subLabel : String) : ItemViewModel
{

}
