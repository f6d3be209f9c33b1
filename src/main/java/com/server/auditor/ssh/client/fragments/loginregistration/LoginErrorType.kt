package com.server.auditor.ssh.client.fragments.loginregistration

import com.server.auditor.ssh.client.synchronization.api.models.user.errormodels.MinimalVersionErrorModel

/**
 * Why a sign-in failed, as one sign-in screen hands it to another (through a saved state or a
 * navigation result); the message ones carry the server's text.
 */
sealed class LoginErrorType : java.io.Serializable {
    data class AppIsOutDated(val message: String) : LoginErrorType()
    data class KeyGenerationFail(val message: String) : LoginErrorType()
    data class LoginError(val message: String) : LoginErrorType()
    data class LoginMinimalVersionError(@Transient val error: MinimalVersionErrorModel) : LoginErrorType()
    data class SignInInvalidCredentials(val message: String) : LoginErrorType()
    data class UserScheduledToDelete(val message: String) : LoginErrorType()

    /** Too many attempts: seconds until the next one may be made, when the server says. */
    data class AuthIsBlocked(val seconds: Int?) : LoginErrorType()

    data object CannotInitializeClientSession : LoginErrorType()
    data object ClientNotAgreeServerPublicData : LoginErrorType()
    data object LoginFailed : LoginErrorType()
    data object NetworkError : LoginErrorType()
    data object SignInUnexpectedError : LoginErrorType()
    data object TeamSSORequired : LoginErrorType()
}
