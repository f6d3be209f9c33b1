/*
 * Passes each Google sign-in callback straight to the view model. A token result is handled
 * differently: the two shared state holders that the screen also uses are signed out first, and
 * only then is the result reported.
 */
package welcome.signin

import androidx.compose.runtime.MutableState

import app.auth.GoogleSignInHelper
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.server.auditor.ssh.client.ui.auth.signin.domain.WelcomeSignInChooserViewModel

internal class FirebaseAuthCallback(
    private val model: WelcomeSignInChooserViewModel,
    private val googleSignInClientState: MutableState<GoogleSignInClient?>,
    private val authFlowState: MutableState<GoogleSignInHelper?>
) : GoogleSignInHelper.SignInCallback {
    override fun onNetworkError() {
        model.onFirebaseNetworkErrorOccurred()
    }

    override fun showInProgress(message: String) {
        model.onFirebaseAuthWarning(message)
    }

    override fun onCancelled() {
        model.onFirebaseAuthCanceled()
    }

    /**
     * Both sign-outs run before the model is told of success. Note the argument order: the
     * callback gets (token, email), but the model is given (email, token).
     */
    override fun onTokenReceived(token: String, email: String) {
        googleSignInClientState.value?.signOut()
        authFlowState.value?.signOut()
        model.onGoogleAuthSuccess(email, token)
    }

    override fun showError(error: String) {
        model.onGoogleAuthFailed(error)
    }
}
