/*
 * Holds a required title plus an optional message, image URL and server URL for a description
 * dialog.
 */
package com.torvelia.xray.ui.questionform.events

class ShowDescriptionDialogEvent(val title: String, val message: String?, val imageUrl: String?, val serverUrl: String?) {
}
