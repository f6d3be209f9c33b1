package com.server.auditor.ssh.client.models.account

/** The proof that sign-up comes from the app and a person: a reCAPTCHA or a Play Integrity token. */
sealed class SecurityToken {
    abstract val token: String

    data class ReCaptchaToken(override val token: String) : SecurityToken()

    data class PlayIntegrityToken(override val token: String) : SecurityToken()
}
