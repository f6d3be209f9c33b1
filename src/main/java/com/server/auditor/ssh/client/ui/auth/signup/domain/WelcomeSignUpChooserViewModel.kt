package com.server.auditor.ssh.client.ui.auth.signup.domain

import api.UserApiClient
import com.server.auditor.ssh.client.ui.auth.welcome.domain.SocialSignInChooserViewModel

/**
 * The sign-up chooser: continue with e-mail, Google or Apple. After a Google or Apple sign-in the
 * account goes on to sign-up when its e-mail is new, or to sign-in when the server already knows it.
 */
class WelcomeSignUpChooserViewModel(
    userApiClient: UserApiClient = SocialSignInChooserViewModel.defaultUserApiClient(),
) : SocialSignInChooserViewModel<WelcomeSignUpChooserViewModel.ContinueWith>(userApiClient) {

    sealed class ContinueWith {
        data object Email : ContinueWith()
        data object Google : ContinueWith()
        data object Apple : ContinueWith()
    }

    fun onContinueWithEmailClick() = send(ContinueWith.Email)

    fun onContinueWithGoogleClick() = startSocialSignIn(ContinueWith.Google)

    fun onContinueWithAppleClick() = startSocialSignIn(ContinueWith.Apple)

    /** An e-mail that the server could not check is taken as new: sign-up then tells if it exists. */
    override fun goesToSignUp(registered: Boolean?): Boolean = registered != true
}
