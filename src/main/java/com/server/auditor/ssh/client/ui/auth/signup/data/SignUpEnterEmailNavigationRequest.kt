package com.server.auditor.ssh.client.ui.auth.signup.data

/** Where the sign-up e-mail step goes next, with the e-mail that was checked. */
sealed interface SignUpEnterEmailNavigationRequest {
    /** An account already has this e-mail; isESSO when it signs in through enterprise SSO. */
    data class NavigateToAlreadyHaveAccountRequest(val email: String, val isESSO: Boolean) : SignUpEnterEmailNavigationRequest

    /** The e-mail is free: a code is sent to it next. */
    data class NavigateToCheckEmailRequest(val email: String) : SignUpEnterEmailNavigationRequest
}
