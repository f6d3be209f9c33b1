/*
 * The e-mail step of sign-in, split into a stateful screen and a stateless form. The screen reads
 * the e-mail, progress and error from its view model as Compose state and routes the view model's
 * navigation requests to the caller's callbacks. It hands these values and two callbacks to
 * welcomeSignInEnterEmailContent: typing goes to updateEmail, and Continue (the button or the
 * keyboard's Done) goes to onContinueClicked. The form only draws what it is given, so a value
 * left out shows an empty, idle form.
 */
@file:JvmName("WelcomeSignInEnterEmailScreenKt")

package welcome.signin

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.auth.components.WelcomeFlowFormContainer
import buttons.BlueButton
import colors.PrimaryTextColor
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.ui.auth.signin.domain.WelcomeSignInEnterEmailViewModel
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.LocalWelcomeFlowMetrics
import events.ObserveAsEvents
import theme.AppTheme
import welcomeflow.WelcomeTextFieldValue

/**
 * The e-mail step of sign-in (after "Continue with email" on the chooser): an e-mail with an account
 * goes on to the password step, one without to "account not found".
 */
@Composable
fun WelcomeSignInEnterEmailScreen(
    onNavigateToEnterPassword: (String) -> Unit,
    onNavigateToAccountNotFound: (String) -> Unit,
    onNavigateBack: () -> Unit,
    viewModel: WelcomeSignInEnterEmailViewModel = viewModel(),
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, and the
    // by delegate recomposes the screen on each new value.
    val email by viewModel.email.collectAsStateWithLifecycle()
    val isProgress by viewModel.isProgress.collectAsStateWithLifecycle()
    val error by viewModel.error.collectAsStateWithLifecycle()
    val metrics = LocalWelcomeFlowMetrics.current

    // Navigation comes on its own stream, apart from the state above, and each request is routed
    // by its type; the next step gets the e-mail carried in the request, not the field's current
    // value.
    ObserveAsEvents(viewModel.navigateRequest) {
        when (it) {
            is WelcomeSignInEnterEmailViewModel.NavigationRequest.EnterPassword -> onNavigateToEnterPassword(it.email)
            is WelcomeSignInEnterEmailViewModel.NavigationRequest.AccountNotFound -> onNavigateToAccountNotFound(it.email)
        }
    }

    // The metrics from LocalWelcomeFlowMetrics choose the tablet layout and whether a hardware
    // keyboard is in use; the lambdas forward each user action to the view model unchanged.
    welcomeSignInEnterEmailContent(
        isTablet = metrics.isTablet,
        isProgress = isProgress,
        email = email,
        hasHardwareKeyboard = metrics.hasHardwareKeyboard,
        errorMessage = error,
        onNavigateBack = onNavigateBack,
        onContinue = { viewModel.onContinueClicked() },
        onEmailChange = { viewModel.updateEmail(it) },
    )
}

/** Stateless form of the e-mail step; a value left out is an empty, idle form. */
@Composable
fun welcomeSignInEnterEmailContent(
    isTablet: Boolean = false,
    isProgress: Boolean = false,
    email: TextFieldValue? = null,
    hasHardwareKeyboard: Boolean = false,
    errorMessage: String? = null,
    onNavigateBack: (() -> Unit)? = null,
    onContinue: () -> Unit,
    onEmailChange: (TextFieldValue) -> Unit,
) {
    // A null e-mail becomes an empty field, so Continue starts disabled because the text is empty.
    val value = email ?: TextFieldValue("")
    // A null error becomes "", so one isNotEmpty check drives both the field's error look and the
    // caption below it.
    val error = errorMessage.orEmpty()
    // The Box fills the screen and is padded by the system bar insets, so neither the form nor the
    // back arrow sits under the status or navigation bar.
    Box(modifier = Modifier.fillMaxSize().windowInsetsPadding(WindowInsets.systemBars)) {
        WelcomeFlowFormContainer(isTablet, hasHardwareKeyboard) {
            Text(
                text = stringResource(R.string.welcome_back_to_termius),
                style = AppTheme.typography.title,
                color = PrimaryTextColor,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(30.dp))
            // readOnly while in progress keeps the e-mail from changing while a check is running;
            // Done on the keyboard calls onContinue directly.
            WelcomeTextFieldValue(
                value = value,
                onValueChange = onEmailChange,
                label = stringResource(R.string.email_label),
                isError = error.isNotEmpty(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { onContinue() }),
                modifier = Modifier.fillMaxWidth(),
                readOnly = isProgress,
                singleLine = true,
            )
            // The spacer and caption are added only while there is an error, so the form is 10 dp
            // plus one caption line shorter without one.
            if (error.isNotEmpty()) {
                Spacer(modifier = Modifier.height(10.dp))
                Text(text = error, style = AppTheme.typography.caption, color = PrimaryTextColor)
            }
            Spacer(modifier = Modifier.height(20.dp))
            // Enabled only when idle and the field has text: "" gives disabled, "a" while
            // isProgress is true gives disabled, and "a" while idle gives enabled.
            BlueButton(onContinue, Modifier.fillMaxWidth(), !isProgress && value.text.isNotEmpty()) {
                Text(text = stringResource(R.string.continue_title), style = AppTheme.typography.button)
            }
        }
        // The back row is drawn only when a callback is given; it comes after the form container
        // in the Box, so it lies over the form at the top edge.
        if (onNavigateBack != null) {
            Row(modifier = Modifier.fillMaxWidth().height(48.dp)) {
                IconButton(onClick = onNavigateBack) {
                    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            }
        }
    }
}
