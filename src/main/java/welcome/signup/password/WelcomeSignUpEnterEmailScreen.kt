/*
 * Renders the sign-up email entry step and connects it to WelcomeSignUpEnterEmailViewModel. The
 * stateful screen collects the view model's email, progress, error and recaptcha flags, forwards
 * navigation requests to the caller's callbacks, and passes API errors from the caller into the
 * view model. The stateless content composable draws the form from those values and reports edits,
 * continue, back and sign-in taps through lambdas. User input therefore goes from the content to
 * the view model, and comes back as collected state. While the view model asks for it, a recaptcha
 * dialog is shown, and its token or close request goes back to the view model.
 */
package welcome.signup.password

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.LocalAutofillHighlightColor
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import resources.colorAttributeResource
import buttons.BlueButton
import colors.ErrorIconColor
import colors.PrimaryTextColor
import colors.SecondaryTextColor
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.ComposeNavigationHelper.setupNavigation
import com.server.auditor.ssh.client.ui.auth.signup.data.SignUpEnterEmailNavigationRequest
import com.server.auditor.ssh.client.ui.auth.signup.domain.WelcomeSignUpEnterEmailViewModel
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.LocalWelcomeFlowMetrics
import events.ObserveAsEvents
import theme.AppTheme
import app.auth.components.WelcomeFlowFormContainer
import welcomeflow.WelcomeTextFieldValue

@Composable
fun WelcomeSignUpEnterEmailScreen(
    apiError: String?,
    onNavigateToCheckEmail: (String) -> Unit,
    onNavigateToAlreadyHaveAccount: (String, Boolean) -> Unit,
    onNavigateBack: () -> Unit,
    onNavigateToSignInChooser: () -> Unit,
    welcomeSignUpEnterEmailViewModel: WelcomeSignUpEnterEmailViewModel = viewModel()
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so these
    // values can lag while the screen is in the background.
    val email by welcomeSignUpEnterEmailViewModel.email.collectAsStateWithLifecycle()
    val isProgress by welcomeSignUpEnterEmailViewModel.isProgress.collectAsStateWithLifecycle()
    val error by welcomeSignUpEnterEmailViewModel.error.collectAsStateWithLifecycle()
    val metrics = LocalWelcomeFlowMetrics.current
    val compactMetrics = metrics.isTablet
    val fullScreenMetrics = metrics.hasHardwareKeyboard
    // Navigation is not collected as state like the values above. It is handed to ObserveAsEvents,
    // whose handler turns each request into one caller callback.
    val navigateRequest = welcomeSignUpEnterEmailViewModel.navigateRequest

    ObserveAsEvents(navigateRequest) {
        // Each request type maps to exactly one callback: the already-have-account route carries
        // the email and the isESSO flag, and the check-email route carries only the email.
        when (it) {
            is SignUpEnterEmailNavigationRequest.NavigateToAlreadyHaveAccountRequest -> {
                onNavigateToAlreadyHaveAccount(it.email, it.isESSO)
            }
            is SignUpEnterEmailNavigationRequest.NavigateToCheckEmailRequest -> {
                onNavigateToCheckEmail(it.email)
            }
        }
    }

    // Keyed on apiError, so the effect reruns only when the value changes, and the same error
    // passed twice is not forwarded again. Null or empty values are skipped, so clearing apiError
    // does not clear the view model's error.
    LaunchedEffect(apiError) {
        if (!apiError.isNullOrEmpty()) {
            welcomeSignUpEnterEmailViewModel.updateReceivedApiError(apiError)
        }
    }

    val showRecaptchaDialog by welcomeSignUpEnterEmailViewModel.showRecaptchaRequest.collectAsStateWithLifecycle()
    // The dialog stays in the composition only while showRecaptchaRequest is true. Hiding it
    // depends on the view model setting that flag back to false after a token or a close request.
    if (showRecaptchaDialog) {
        SdkComposeRecaptchaDialog(
            { token ->
                welcomeSignUpEnterEmailViewModel.onRecaptchaTokenChange(token)
            },
            onCloseRequest = {
                welcomeSignUpEnterEmailViewModel.dismissRecaptchaByError()
            }
        )
    }

    // This is a plain call in the composable body, so it runs again on every recomposition of this
    // screen.
    setupNavigation(true)

    // Worked cases: a phone gives compact false and logo-hidden false, so the phone logo and a
    // 50dp gap are shown. A tablet with a hardware keyboard gives true and false, so the tablet
    // logo and a 40dp gap are shown. A tablet without one gives true and true, so no logo is
    // drawn.
    WelcomeSignUpEnterEmailContent(
        compactMetrics,
        // The logo is hidden only on tablets without a hardware keyboard
        compactMetrics && !fullScreenMetrics,
        email,
        isProgress,
        error,
        onNavigateToSignInChooser,
        onContinue = {
            welcomeSignUpEnterEmailViewModel.onContinueClicked()
        },
        onNavigateBack = onNavigateBack,
        onEmailUpdated = { newEmail ->
            welcomeSignUpEnterEmailViewModel.updateEmail(newEmail)
        },
    )
}

/**
 * Draws the form purely from its parameters and holds no state except the focus requester.
 * isProgress defaults to true, so a caller that omits it gets a read-only field and a spinner. An
 * empty errorMessage means no error is shown.
 */
@Composable
fun WelcomeSignUpEnterEmailContent(
    compactMetrics: Boolean = false,
    fullScreenMetrics: Boolean = false,
    emailValue: TextFieldValue,
    isProgress: Boolean = true,
    errorMessage: String = "",
    onNavigateToSignInChooser: () -> Unit = {},
    onContinue: () -> Unit = {},
    onNavigateBack: () -> Unit,
    onEmailUpdated: (TextFieldValue) -> Unit,
) {
    // remember keeps one FocusRequester across recompositions, so the request made in the effect
    // below targets the requester attached to the field.
    val emailFocusRequester = remember {
        FocusRequester()
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.statusBars)
            .windowInsetsPadding(WindowInsets.navigationBars)
    ) {
        WelcomeFlowFormContainer(compactMetrics, fullScreenMetrics) {
            if (!fullScreenMetrics) {
                Image(
                    imageVector = ImageVector.vectorResource(
                        if (compactMetrics) R.drawable.welcome_auth_logo_tablet else R.drawable.welcome_auth_logo_phone
                    ),
                    contentDescription = null,
                    modifier = Modifier.wrapContentSize()
                )
                Spacer(modifier = Modifier.height(if (compactMetrics) 40.dp else 50.dp))
            }
            Text(
                text = stringResource(R.string.welcome_to_termius),
                style = AppTheme.typography.title,
                color = PrimaryTextColor,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                text = stringResource(R.string.welcome_unlock_ai_powered_tools_sync_and_collaboration),
                style = AppTheme.typography.body,
                color = SecondaryTextColor,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(30.dp))
            // Autofill highlight is disabled for the email field
            CompositionLocalProvider(LocalAutofillHighlightColor provides Color.Transparent) {
                // The field is read-only while a request is in progress, so the email cannot
                // change under it. The keyboard's Done action calls the same onContinue as the
                // button.
                WelcomeTextFieldValue(
                    value = emailValue,
                    onValueChange = onEmailUpdated,
                    label = stringResource(R.string.email_label),
                    isError = errorMessage.isNotEmpty(),
                    keyboardOptions = KeyboardOptions(
                        autoCorrectEnabled = false,
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Done,
                        showKeyboardOnFocus = true
                    ),
                    keyboardActions = KeyboardActions(onDone = {
                        onContinue()
                    }),
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(emailFocusRequester)
                        .semantics(mergeDescendants = true) {
                            // The field advertises both email and username content types, so
                            // autofill can offer either kind of saved value.
                            contentType = ContentType.EmailAddress + ContentType.Username
                        },
                    readOnly = isProgress,
                    singleLine = true,
                )
            }
            // LaunchedEffect(Unit) runs once when the content enters the composition, after the
            // focusRequester modifier is attached. Together with showKeyboardOnFocus, this opens
            // the keyboard on the email field.
            LaunchedEffect(Unit) {
                emailFocusRequester.requestFocus()
            }
            // This uses the same non-empty test as isError above, so the red field state and the
            // message row always appear together.
            if (errorMessage.isNotEmpty()) {
                Spacer(modifier = Modifier.height(10.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // The Row aligns its children to the top, and the 3dp top padding moves the
                    // 12dp icon down beside the caption text.
                    Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.ic_status_error),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = 3.dp)
                            .size(12.dp),
                        tint = ErrorIconColor
                    )
                    Spacer(modifier = Modifier.width(5.dp))
                    Text(
                        text = errorMessage,
                        style = AppTheme.typography.caption,
                        color = PrimaryTextColor,
                        textAlign = TextAlign.Start
                    )
                }
            }
            Spacer(modifier = Modifier.height(20.dp))
            // Worked cases: not in progress with text "a" enables the button. Empty text, or any
            // text while in progress, disables it.
            val isContinueEnabled = !isProgress && emailValue.text.isNotEmpty()
            BlueButton(
                onContinue,
                Modifier.fillMaxWidth(),
                isContinueEnabled
            ) {
                // While in progress, a 14dp spinner replaces the label inside the same button, so
                // the button keeps its place in the layout.
                if (!isProgress) {
                    Text(
                        text = stringResource(R.string.continue_title),
                        style = AppTheme.typography.button
                    )
                } else {
                    CircularProgressIndicator(
                        color = colorAttributeResource(R.attr.colorInactive),
                        strokeWidth = 2.dp,
                        modifier = Modifier.size(14.dp)
                    )
                }
            }
            Spacer(modifier = Modifier.height(15.dp))
        }
        // Because this Row comes after the form container inside the Box, it is drawn on top of it
        // at the Box's top-start. It forms a 48dp bar above the form.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
        ) {
            // The back arrow has no content description, so accessibility services get no label
            // for it.
            IconButton(onClick = { onNavigateBack() }) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null
                )
            }
            Spacer(modifier = Modifier.width(1.dp))
            // This sign-in button sits after the back arrow with a 1dp gap and 5dp horizontal
            // padding, and calls onNavigateToSignInChooser directly.
            TextButton(
                onClick = onNavigateToSignInChooser,
                modifier = Modifier.padding(horizontal = 5.dp)
            ) {
                Text(text = stringResource(R.string.sign_in))
            }
        }
    }
}
