package com.server.auditor.ssh.client.models.account

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * How the user proves who they are when signing in or up: e-mail and password (with a one-time
 * code when the account asks for one), a Firebase sign-in through Google or Apple, or the
 * enterprise single sign-on.
 */
@Serializable
sealed class AuthenticationModel {
    abstract val email: String
}

@Serializable
data class EmailAuthentication @JvmOverloads constructor(
    override val email: String,
    /** The one-time code of two-factor authentication, when one was asked for. */
    val code: String? = null,
    /** The security check's proof for sign-up; it is not kept with the model. */
    @Transient val token: SecurityToken? = null,
) : AuthenticationModel()

@Serializable
data class EnterpriseSingleSignOnAuthentication(
    override val email: String,
    val domainToken: String,
) : AuthenticationModel()

/** A sign-in through Firebase, which Google and Apple sign-in both end in. */
@Serializable
sealed class FirebaseSingleSignOnAuthentication : AuthenticationModel() {
    /** The Firebase ID token that the server checks. */
    abstract val firebaseToken: String
}

@Serializable
data class GoogleSingleSignOnAuthentication(
    override val email: String,
    override val firebaseToken: String,
) : FirebaseSingleSignOnAuthentication()

@Serializable
data class AppleSingleSignOnAuthentication(
    override val email: String,
    override val firebaseToken: String,
) : FirebaseSingleSignOnAuthentication()
