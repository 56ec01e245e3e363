/*
 * Declares a single navigation call that opens the PIN update dialog.
 */
package com.torvelia.xray.profile.ui

interface Navigator {

    fun showPinUpdateDialog()
}
