/*
 * Navigation and overlay commands for the host screen; the actor emits them as effects, the
 * reducer reads only ShowNewBadge, and the news publisher republishes every one as news.
 */
package com.torvelia.xray.host.redux

import com.torvelia.xray.model.User

sealed class HostAction {
    /**
     * Carries the user's role; showInitialPinSetup is true only when emitted in answer to a
     * pin-setup request.
     */
    data class ShowMainScreen(
        val showInitialPinSetup: Boolean = false,
        val role: User.Role
    ) : HostAction()
    object HidePinSetupScreen : HostAction()
    object ShowAuthOverlay : HostAction()
    object HideAuthOverlay : HostAction()
    object ShowLogin : HostAction()
    object CloseLogin : HostAction()
    object CloseInspection : HostAction()
    object CloseRecheck : HostAction()
    object CloseInspectorTask : HostAction()
    object CloseExecutorTask : HostAction()

    data class ShowInspection(val id: String) : HostAction()
    data class ShowRecheck(val id: String) : HostAction()
    data class ShowInspectorTask(val id: String) : HostAction()
    data class ShowExecutorTask(val id: String) : HostAction()
    data class ShowNewBadge(val enabled: Boolean) : HostAction()
}
