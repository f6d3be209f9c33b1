/*
 * Renders a sign-up step that asks for a code, with a code field, paste, continue and resend
 * buttons and a back arrow, and wires it to WelcomeSignUpCheckEmailViewModel.
 * WelcomeSignUpCheckEmailScreen collects the model's flows as lifecycle-aware state and passes
 * them to the stateless WelcomeSignUpCheckEmailContent, whose callbacks call straight back into
 * the model. The model's navigateToEnterPassword events carry a token out through
 * onNavigateToEnterPassword, and an error handed in by the caller is pushed into the model. While
 * the model's showRecaptchaRequest flag is true, a RecaptchaDialog is composed and its result goes
 * back to the model.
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.LocalAutofillHighlightColor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.SystemBarsAppearance
import com.server.auditor.ssh.client.ui.auth.signup.domain.WelcomeSignUpCheckEmailViewModel
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.LocalWelcomeFlowMetrics
import app.auth.components.WelcomeFlowFormContainer
import app.auth.components.WelcomeEnterCodeTextField
import app.auth.model.ResendState
import app.events.ComposableLambdaEffect
import app.theme.ExtendedThemeAccessor
import app.theme.attributes.colorAttribute
import app.theme.colors.ErrorIconColor
import app.theme.colors.PrimaryTextColor
import app.theme.colors.SecondaryTextColor
import app.ui.screens.accentButton
import app.ui.screens.transparentButton
import brivero.BriveRoEffect

/**
 * Stateless layout: every value comes in as a parameter and every user action leaves through a
 * callback, so the caller owns all state. For example, with isProgress true the field is
 * read-only, Paste is disabled, and Continue is disabled and shows a spinner instead of its label.
 */
@Composable
fun WelcomeSignUpCheckEmailContent(
    isTablet: Boolean = false,
    hasHardwareKeyboard: Boolean = false,
    email: String,
    code: TextFieldValue,
    error: String = "",
    resendState: ResendState = ResendState.Sending,
    isProgress: Boolean,
    onCodeChange: (TextFieldValue) -> Unit,
    onContinueClick: () -> Unit,
    onResendClick: () -> Unit,
    onNavigateBack: () -> Unit,
    onPasteClick: () -> Unit,
) {
    // remember keeps one FocusRequester across recompositions, so the modifier on the field and
    // the focus effect below both refer to the same instance.
    val focusRequester = remember {
        FocusRequester()
    }

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // The outer Box fills the whole screen, and this inner one pads its content by the
        // safeDrawing insets so the form and back arrow stay clear of system bars and cutouts.
        Box(
            modifier = Modifier
                .windowInsetsPadding(WindowInsets.safeDrawing)
                .fillMaxSize()
        ) {
            WelcomeFlowFormContainer(isTablet, hasHardwareKeyboard) {
                // With a hardware keyboard, the logo and its spacer are left out, so the title is
                // the first item in the form.
                if (!hasHardwareKeyboard) {
                    Image(
                        imageVector = ImageVector.vectorResource(
                            id = if (isTablet) R.drawable.welcome_email_logo_tablet else R.drawable.welcome_email_logo
                        ),
                        contentDescription = null,
                        modifier = Modifier.wrapContentSize(),
                    )

                    Spacer(modifier = Modifier.height(if (isTablet) 40.dp else 50.dp))
                }

                Text(
                    text = stringResource(id = R.string.welcome_check_your_email),
                    color = PrimaryTextColor,
                    textAlign = TextAlign.Center,
                    style = ExtendedThemeAccessor.typography.title,
                )

                Spacer(modifier = Modifier.height(5.dp))

                // The email is appended directly after the message text, with nothing inserted
                // between them.
                Text(
                    text = stringResource(id = R.string.welcome_check_your_email_message) + email,
                    color = SecondaryTextColor,
                    textAlign = TextAlign.Center,
                    style = ExtendedThemeAccessor.typography.body,
                )

                Spacer(modifier = Modifier.height(30.dp))

                // The autofill highlight is made transparent, so an autofilled code does not tint
                // the field.
                CompositionLocalProvider(LocalAutofillHighlightColor provides Color.Transparent) {
                    WelcomeEnterCodeTextField(
                        value = code,
                        onValueChange = { onCodeChange(it) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .focusRequester(focusRequester),
                        readOnly = isProgress,
                        placeholder = stringResource(R.string.welcome_check_your_email_code_hint),
                        leadingIcon = {
                            Icon(imageVector = Icons.Default.Lock, contentDescription = null)
                        },
                        trailingIcon = {
                            IconButton(
                                onClick = { onPasteClick() },
                                enabled = !isProgress,
                            ) {
                                // The label is the platform's own android.R.string.paste string.
                                Text(text = stringResource(id = android.R.string.paste))
                            }
                        },
                        isError = error.isNotEmpty(),
                        // The code is always displayed in upper case
                        visualTransformation = { TransformedText(it.toUpperCase(), OffsetMapping.Identity) },
                        keyboardOptions = KeyboardOptions(
                            capitalization = KeyboardCapitalization.Characters,
                            keyboardType = KeyboardType.Ascii,
                            imeAction = ImeAction.Done,
                        ),
                        keyboardActions = KeyboardActions(onDone = { onContinueClick() }),
                        singleLine = true,
                    )
                }

                // Keyed on Unit, this runs once when it first enters composition. Effects run
                // after the composition is applied, so the focusRequester modifier is already
                // attached when focus is requested.
                LaunchedEffect(key1 = Unit) {
                    focusRequester.requestFocus()
                }

                // isError on the field uses the same non-empty test, so the red state and this
                // message row always appear together.
                if (error.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(10.dp))

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                    ) {
                        Icon(
                            imageVector = ImageVector.vectorResource(id = R.drawable.ic_status_error),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(top = 3.dp)
                                .size(12.dp),
                            tint = ErrorIconColor,
                        )

                        Spacer(modifier = Modifier.width(5.dp))

                        Text(
                            text = error,
                            color = PrimaryTextColor,
                            textAlign = TextAlign.Start,
                            style = ExtendedThemeAccessor.typography.caption
                        )
                    }
                }

                Spacer(modifier = Modifier.height(20.dp))

                // Continue needs some text and no request in flight: an empty code, or isProgress
                // true, leaves it disabled. The keyboard Done action calls onContinueClick without
                // this check.
                accentButton(
                    enabled = code.text.isNotEmpty() && !isProgress,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { onContinueClick() },
                ) {
                    // During progress, a 14dp spinner replaces the label inside the button.
                    if (!isProgress) {
                        Text(
                            text = stringResource(id = R.string.continue_title),
                            style = ExtendedThemeAccessor.typography.button,
                        )
                    } else {
                        CircularProgressIndicator(
                            modifier = Modifier.size(14.dp),
                            color = colorAttribute(R.attr.colorInactive),
                            strokeWidth = 2.dp,
                        )
                    }
                }

                Spacer(modifier = Modifier.height(20.dp))

                // Resend is clickable only in Idle. In Sending and Countdown it is disabled and
                // its label uses the secondary colour.
                transparentButton(
                    enabled = resendState == ResendState.Idle,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { onResendClick() },
                ) {
                    // Because the when's value is assigned, it must cover every ResendState case.
                    val resendLabel = when (resendState) {
                        ResendState.Idle -> stringResource(id = R.string.welcome_check_your_email_resend)
                        // For Countdown, the prefix string is followed by the plural resource,
                        // with seconds as both quantity and format argument. With seconds = 5, the
                        // plural form for 5 is chosen and 5 is substituted into it.
                        ResendState.Sending -> stringResource(id = R.string.welcome_check_your_email_sending)
                        is ResendState.Countdown ->
                            stringResource(id = R.string.welcome_check_your_email_resend_in) + pluralStringResource(
                                R.plurals.welcome_check_your_email_resend_in_n_secs_period,
                                resendState.seconds,
                                resendState.seconds
                            )
                    }

                    Text(
                        text = resendLabel,
                        color = if (resendState == ResendState.Idle) PrimaryTextColor else SecondaryTextColor,
                        style = ExtendedThemeAccessor.typography.button,
                    )

                    // Only Sending adds a spinner after the label. Countdown shows text alone.
                    if (resendState == ResendState.Sending) {
                        Spacer(modifier = Modifier.width(10.dp))

                        CircularProgressIndicator(
                            modifier = Modifier.size(14.dp),
                            color = colorAttribute(R.attr.colorInactive),
                            strokeWidth = 2.dp,
                        )
                    }
                }

                Spacer(modifier = Modifier.height(15.dp))
            }

            // Box stacks its children, so this 48dp row, composed after the form, is drawn on top
            // of it along the top edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
            ) {
                IconButton(
                    onClick = { onNavigateBack() }
                ) {
                    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            }
        }
    }
}

/**
 * Stateful entry point. The default model comes from viewModel with a Factory built from email;
 * the factory is only used when the owner has no such model yet, so the model keeps the email it
 * was first created with.
 */
@Composable
fun WelcomeSignUpCheckEmailScreen(
    email: String,
    error: String? = null,
    onNavigateToEnterPassword: (String) -> Unit,
    onNavigateBack: () -> Unit,
    model: WelcomeSignUpCheckEmailViewModel = viewModel(
        factory = WelcomeSignUpCheckEmailViewModel.Factory(email)
    ),
) {
    // collectAsStateWithLifecycle collects each flow only while the lifecycle is at least STARTED,
    // and recomposes this screen when a value changes.
    val code by model.code.collectAsStateWithLifecycle()
    val errorMessage by model.error.collectAsStateWithLifecycle()
    val resendState by model.resendState.collectAsStateWithLifecycle()
    val isProgress by model.isProgress.collectAsStateWithLifecycle()
    val welcomeFlowMetrics = LocalWelcomeFlowMetrics.current
    val isTablet = welcomeFlowMetrics.isTablet
    // isPortrait is the negation of the metrics' hardware-keyboard flag, so the isTablet &&
    // !isPortrait passed below equals isTablet && hasHardwareKeyboard. A phone with a keyboard
    // gets false, and a tablet with one gets true.
    val isPortrait = !welcomeFlowMetrics.hasHardwareKeyboard
    val lastClip by model.lastClip.collectAsStateWithLifecycle()
    val showRecaptchaRequest by model.showRecaptchaRequest.collectAsStateWithLifecycle()

    // The dialog is in the composition only while the flag is true. A token goes to
    // onRecaptchaTokenChange, and a dismissal goes to dismissRecaptchaByError.
    if (showRecaptchaRequest) {
        RecaptchaDialog(
            onToken = {
                model.onRecaptchaTokenChange(it)
            },
            onDismiss = {
                model.dismissRecaptchaByError()
            }
        )
    }

    // Keyed on the error argument, this reruns only when the caller passes a different value. Null
    // and empty values are skipped, so each distinct non-empty error reaches the model once per
    // change.
    LaunchedEffect(key1 = error) {
        if (!error.isNullOrEmpty()) {
            model.updateReceivedApiError(error)
        }
    }

    // Each navigation event's token is handed to the caller's onNavigateToEnterPassword.
    model.navigateToEnterPassword.ComposableLambdaEffect { event ->
        onNavigateToEnterPassword(event.token)
    }

    // Gets the progress flag, the model's last clip and the current code text. Any code it reports
    // is forwarded to model.onClipboardCodeDetected.
    BriveRoEffect(
        isProgress = isProgress,
        lastClip = lastClip,
        codeText = code.text,
        onClipboardCodeDetected = {
            model.onClipboardCodeDetected(it)
        },
    )

    SystemBarsAppearance(true)

    // Every content callback forwards to the matching model method, except onNavigateBack, which
    // goes straight to the caller. The error shown is the model's errorMessage, not the error
    // parameter.
    WelcomeSignUpCheckEmailContent(
        isTablet = isTablet,
        hasHardwareKeyboard = isTablet && !isPortrait,
        email = email,
        code = code,
        error = errorMessage,
        resendState = resendState,
        isProgress = isProgress,
        onCodeChange = {
            model.onCodeChange(it)
        },
        onContinueClick = {
            model.onContinueClick()
        },
        onResendClick = {
            model.onResendClick()
        },
        onNavigateBack = onNavigateBack,
        onPasteClick = {
            model.onPasteClick()
        },
    )
}
