package com.server.auditor.ssh.client.ui.auth.signin.domain

import api.UserApiClient
import com.server.auditor.ssh.client.ui.auth.welcome.domain.SocialSignInChooserViewModel

/**
 * The sign-in chooser: continue with e-mail, enterprise SSO, Google or Apple. After a Google or
 * Apple sign-in the account goes on to sign-in when the server knows its e-mail, or to sign-up
 * when it is new.
 */
class WelcomeSignInChooserViewModel(
    userApiClient: UserApiClient = SocialSignInChooserViewModel.defaultUserApiClient(),
) : SocialSignInChooserViewModel<WelcomeSignInChooserViewModel.ContinueWith>(userApiClient) {

    sealed class ContinueWith {
        data object Email : ContinueWith()
        data object EnterpriseSSO : ContinueWith()
        data object Google : ContinueWith()
        data object Apple : ContinueWith()
    }

    fun onContinueWithEmailClick() = send(ContinueWith.Email)

    fun onContinueWithEnterpriseSSOClick() = send(ContinueWith.EnterpriseSSO)

    fun onContinueWithGoogleClick() = startSocialSignIn(ContinueWith.Google)

    fun onContinueWithAppleClick() = startSocialSignIn(ContinueWith.Apple)

    /** An e-mail that the server could not check is taken as known: sign-in then tells if it is not. */
    override fun goesToSignUp(registered: Boolean?): Boolean = registered == false
}
