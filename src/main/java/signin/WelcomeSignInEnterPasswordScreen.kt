package signin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.events.CollectFlowEvents
import com.server.auditor.ssh.client.fragments.loginregistration.LoginErrorContainer
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.ui.auth.signin.domain.WelcomeSignInEnterPasswordViewModel
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.LocalWelcomeFlowMetrics
import eo.PasswordEvents

/**
 * The password step of sign-in: the account's e-mail, the password field, "Forgot password?" and
 * Continue. The view model signs in; a two-factor account goes on to the code step
 * (onVerificationCode), one that waits for approval to the e-mail check (onCheckEmail), each with
 * the typed password. An error a later step came back with (errorContainer) is shown here.
 */
@Composable
fun WelcomeSignInEnterPasswordScreen(
    authenticationModel: AuthenticationModel,
    errorContainer: LoginErrorContainer?,
    onBack: () -> Unit,
    onVerificationCode: (ByteArray) -> Unit,
    onCheckEmail: (ByteArray) -> Unit,
    onForgotPassword: () -> Unit,
    onSignedIn: (Boolean) -> Unit,
    viewModel: WelcomeSignInEnterPasswordViewModel = viewModel(
        factory = WelcomeSignInEnterPasswordViewModel.ViewModelFactory(authenticationModel)
    ),
) {
    val metrics = LocalWelcomeFlowMetrics.current

    LaunchedEffect(errorContainer) { errorContainer?.let { viewModel.onApiError(it) } }
    CollectFlowEvents(viewModel.onSuccessLogin) { onSignedIn(it.isProModeActive) }
    CollectFlowEvents(viewModel.navigateRequest) {
        when (it) {
            is PasswordEvents.LoginOtpError -> onVerificationCode(it.password)
            is PasswordEvents.LoginApprovalRequired -> onCheckEmail(it.password)
        }
    }

    val password by viewModel.password.collectAsStateWithLifecycle()
    val isProgress by viewModel.isProgress.collectAsStateWithLifecycle()
    val apiError by viewModel.apiError.collectAsStateWithLifecycle()

    welcome.signin.WelcomeSignInEnterPasswordContent(
        isTablet = metrics.isTablet,
        hasHardwareKeyboard = metrics.hasHardwareKeyboard,
        email = authenticationModel.email,
        password = password,
        isProgress = isProgress,
        onPasswordChange = { viewModel.updatePassword(it) },
        apiError = apiError,
        onContinue = { viewModel.onContinueClicked() },
        onForgotPassword = onForgotPassword,
        onBack = onBack,
    )
}
