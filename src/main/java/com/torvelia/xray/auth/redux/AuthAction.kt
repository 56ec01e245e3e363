/*
 * Lists the inputs of the auth flow: starting SMS auth, the resend countdown, resending,
 * confirming the code, editing the PIN and saving it.
 */
package com.torvelia.xray.auth.redux

sealed class AuthAction {

    data class InitAuth(val phone: String) : AuthAction()

    object InitSmsTimeout : AuthAction()

    object ResendSmsCode : AuthAction()

    data class ConfirmSmsCode(val sms: String) : AuthAction()

    data class UpdatePinText(val pinText: String, val pinTextRepeated: String) : AuthAction()

    object SetAuthPin : AuthAction()
}
