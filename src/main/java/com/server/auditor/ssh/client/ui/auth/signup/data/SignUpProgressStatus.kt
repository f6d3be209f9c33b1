package com.server.auditor.ssh.client.ui.auth.signup.data

/** Where creating the account and its personal vault stands. */
sealed class SignUpProgressStatus {
    data object Idle : SignUpProgressStatus()
    data object InProgress : SignUpProgressStatus()
    data object Success : SignUpProgressStatus()
    data class Error(val error: String) : SignUpProgressStatus()
    data class EmailVerificationError(val error: String) : SignUpProgressStatus()
}
