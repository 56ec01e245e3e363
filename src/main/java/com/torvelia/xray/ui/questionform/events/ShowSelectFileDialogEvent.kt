/*
 * Carries the CameraOrFileListener that should receive the camera-or-file choice.
 */
package com.torvelia.xray.ui.questionform.events

import com.torvelia.xray.ui.questionform.controllers.CameraOrFileListener

class ShowSelectFileDialogEvent(val listener: CameraOrFileListener)
