package eo

/** Where the password step sends the user next; each carries the typed password for that step. */
sealed class PasswordEvents {
    /** The account has two-factor authentication: a code is needed. */
    class LoginOtpError(val password: ByteArray) : PasswordEvents()

    /** The login waits for approval from another device. */
    class LoginApprovalRequired(val password: ByteArray) : PasswordEvents()
}
