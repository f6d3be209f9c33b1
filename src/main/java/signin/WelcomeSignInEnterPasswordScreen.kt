package signin

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.auth.components.WelcomeFlowFormContainer
import app.auth.components.WelcomeTextField
import app.theme.ExtendedTheme
import app.theme.colors.PrimaryTextColor
import app.ui.events.CollectFlowEvents
import app.ui.screens.accentButton
import app.ui.screens.transparentButton
import com.server.auditor.ssh.client.R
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

    Box(modifier = Modifier.windowInsetsPadding(WindowInsets.systemBars).fillMaxSize()) {
        WelcomeFlowFormContainer(
            isTablet = metrics.isTablet,
            hasHardwareKeyboard = metrics.hasHardwareKeyboard,
            content = {
                Text(
                    text = authenticationModel.email,
                    color = PrimaryTextColor,
                    textAlign = TextAlign.Center,
                    style = ExtendedTheme.typography.headline
                )
                Spacer(modifier = Modifier.height(30.dp))
                WelcomeTextField(
                    value = TextFieldValue(String(password)),
                    onValueChange = { viewModel.updatePassword(it.text.toByteArray()) },
                    modifier = Modifier.fillMaxWidth(),
                    readOnly = isProgress,
                    placeholder = stringResource(R.string.error_empty_password),
                    isError = apiError.isNotEmpty(),
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = { viewModel.onContinueClicked() }),
                    singleLine = true
                )
                if (apiError.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(10.dp))
                    Text(text = apiError, color = PrimaryTextColor, style = ExtendedTheme.typography.caption)
                }
                Spacer(modifier = Modifier.height(20.dp))
                accentButton(
                    onClick = { viewModel.onContinueClicked() },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = password.isNotEmpty() && !isProgress
                ) { Text(text = stringResource(R.string.continue_title)) }
                transparentButton(onClick = onForgotPassword, enabled = !isProgress) {
                    Text(text = stringResource(R.string.forgot_password))
                }
                transparentButton(onClick = onBack, enabled = !isProgress) {
                    Text(text = stringResource(R.string.sign_in_with_different_email))
                }
            }
        )
    }
}
