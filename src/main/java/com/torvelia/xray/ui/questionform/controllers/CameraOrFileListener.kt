/*
 * Callback contract with one method for a camera choice and one for a file choice.
 */
package com.torvelia.xray.ui.questionform.controllers

interface CameraOrFileListener {
    fun onCamera()
    fun onFile()
}
