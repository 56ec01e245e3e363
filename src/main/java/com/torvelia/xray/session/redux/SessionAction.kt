/*
 * Inputs to SessionActor; the feature maps each wish to an identical action.
 */
package com.torvelia.xray.session.redux

sealed class SessionAction {

    object Bootstrap: SessionAction()
    class AddChar(val char: Char): SessionAction()
    object RemoveLastChar: SessionAction()
    object ForgotPin: SessionAction()
    object ResetPin: SessionAction()
    object InitSession: SessionAction()

}
