/*
 * Builds the sign-up step where the user enters an encryption password, and connects it to a view
 * model that holds the password bytes and their strength rating. WelcomeSignUpEnterPasswordScreen
 * collects the view model's password and strength flows and passes them to
 * WelcomeSignUpEnterPasswordContent, which renders the form and reports each edit back as bytes. A
 * single flag, set when the navigate-to-vault event fires and cleared whenever apiError changes,
 * locks the field, disables the back button and swallows system back. bytesToText turns the stored
 * bytes back into text only to display them, and passwordContent renders the same form from a
 * PasswordStrength by converting it with toState.
 */
package welcome.signup.password

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.LocalAutofillHighlightColor
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalAutofillManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.navigation.ui.compose.ApplySystemBarStyle
import com.server.auditor.ssh.client.ui.auth.signup.domain.WelcomeSignUpEnterPasswordViewModel
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.LocalWelcomeFlowMetrics
import buttons.PrimaryButton
import app.auth.components.PasswordStrengthComponent
import app.auth.components.WelcomeFlowFormContainer
import app.auth.components.WelcomeTextField
import events.ObserveAsEvents
import palette.IconTint
import palette.TextPrimary
import palette.TextSecondary
import security.CharBytesConverter
import strength.PasswordStrengthState
import theme.AppTheme
import util.ScreenSetup
import util.openUrl
import java.nio.CharBuffer
import kotlin.text.Charsets
import kotlinx.coroutines.launch

/**
 * Enter Password step of the sign-up flow.
 *
 * Layout: logo (hidden in compact mode), heading, subtitle, password field with
 * show/hide toggle, strength component and a Continue button; a back button
 * row sits on top of the form.
 */
@Composable
fun WelcomeSignUpEnterPasswordContent(
    isTablet: Boolean = false,
    compact: Boolean = false,
    password: ByteArray = ByteArray(0),
    passwordStrengthState: PasswordStrengthState,
    dialogVisible: Boolean = false,
    onContinue: () -> Unit = {},
    onPasswordUpdated: (ByteArray) -> Unit = {},
    onCheckPassword: () -> Unit = {},
    onHowDoWeKnow: () -> Unit = {},
    onNavigateBack: () -> Unit,
) {
    // The requester is attached to the text field through its modifier, and the LaunchedEffect
    // below uses it to focus the field once.
    val focusRequester = remember { FocusRequester() }
    // Visibility is local UI state kept by remember, so it starts hidden each time the form enters
    // composition and the view model never sees it.
    var isPasswordVisible by remember { mutableStateOf(false) }

    // Both children sit in one Box, so the back-button Row is drawn after the form and overlays
    // its top edge rather than pushing it down.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.safeDrawing),
    ) {
        WelcomeFlowFormContainer(isTablet, compact) {
            // Compact mode drops the logo and its 50dp spacer to save vertical space, for example
            // on a tablet without a hardware keyboard.
            if (!compact) {
                Image(
                    imageVector = ImageVector.vectorResource(R.drawable.welcome_password_logo_phone),
                    contentDescription = null,
                    modifier = Modifier.wrapContentHeight(),
                )
                Spacer(modifier = Modifier.height(50.dp))
            }

            Text(
                text = stringResource(R.string.welcome_sign_up_encryption_password_title),
                color = TextPrimary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.heading,
            )
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                text = stringResource(R.string.welcome_sign_up_encryption_password_subtitle),
                color = TextSecondary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body,
            )
            Spacer(modifier = Modifier.height(30.dp))

            // A transparent autofill highlight stops the field from being tinted after an autofill
            // service fills it.
            CompositionLocalProvider(LocalAutofillHighlightColor provides Color.Transparent) {
                Box(
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth(),
                ) {
                    // The field's value is rebuilt from the byte array on every recomposition, so
                    // what it shows is whatever the view model last stored through
                    // onPasswordUpdated.
                    WelcomeTextField(
                        value = bytesToText(password),
                        onValueChanged = { value ->
                            if (value.isNotEmpty()) {
                                // The text is copied into a fresh CharArray so it can be converted
                                // and then overwritten with zeros right after use.
                                val sb = StringBuilder(value)
                                val chars = CharArray(value.length)
                                sb.getChars(0, sb.length, chars, 0)
                                val bytes = CharBytesConverter.toBytes(chars)
                                chars.fill('\u0000')
                                // The bytes are converted back to chars and then to bytes again,
                                // and each intermediate array is zero-filled once it has been
                                // consumed; only newBytes leaves this lambda.
                                val decodedChars = CharBytesConverter.toChars(bytes)
                                bytes.fill(0)
                                val newBytes = CharBytesConverter.toBytes(decodedChars)
                                decodedChars.fill('\u0000')
                                onPasswordUpdated(newBytes!!)
                            } else {
                                // An empty field skips the conversion chain and sends an empty
                                // array, so clearing the field also clears the stored password.
                                onPasswordUpdated(ByteArray(0))
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.Center)
                            .focusRequester(focusRequester)
                            .semantics(mergeDescendants = true) {
                                // Marking the field as a new password lets autofill services offer
                                // to generate or save a password for it.
                                contentType = ContentType.NewPassword
                            },
                        locked = dialogVisible,
                        label = stringResource(R.string.welcome_sign_up_encryption_password_label),
                        visualTransformation = if (isPasswordVisible) {
                            VisualTransformation.None
                        } else {
                            PasswordVisualTransformation()
                        },
                        keyboardOptions = KeyboardOptions(
                            autoCorrectEnabled = false,
                            keyboardType = KeyboardType.Password,
                            imeAction = ImeAction.Done,
                            showKeyboardOnFocus = true,
                        ),
                        keyboardActions = KeyboardActions(
                            onDone = { onContinue() },
                        ),
                        singleLine = true,
                        contentPadding = PaddingValues(
                            start = 10.dp,
                            top = 7.dp,
                            end = 40.dp,
                            bottom = 7.dp,
                        ),
                    )

                    // The eye button overlaps the right end of the field; the 40dp end padding
                    // given to the field keeps typed text from running under it.
                    IconButton(
                        onClick = {
                            isPasswordVisible = !isPasswordVisible
                        },
                        modifier = Modifier.align(Alignment.CenterEnd),
                    ) {
                        // The open eye shows while the password is masked, inviting the user to
                        // reveal it; the closed eye shows while it is visible.
                        val icon = if (!isPasswordVisible) {
                            ImageVector.vectorResource(R.drawable.ic_eye_open)
                        } else {
                            ImageVector.vectorResource(R.drawable.ic_eye_closed)
                        }
                        Icon(
                            imageVector = icon,
                            contentDescription = null,
                            tint = IconTint,
                        )
                    }
                }
            }

            // Keyed on Unit, the effect runs once when it enters composition, so focus is
            // requested on first display and not on every recomposition; with showKeyboardOnFocus
            // the keyboard opens too.
            LaunchedEffect(Unit) {
                focusRequester.requestFocus()
            }

            Spacer(modifier = Modifier.height(5.dp))

            // The strength fields are passed by position, so their order must match
            // PasswordStrengthComponent's parameter order.
            PasswordStrengthComponent(
                passwordStrengthState.strength,
                passwordStrengthState.label,
                passwordStrengthState.isChecking,
                passwordStrengthState.isBreached,
                passwordStrengthState.breachCount,
                passwordStrengthState.showCheckButton,
                passwordStrengthState.showHowDoWeKnow,
                onCheckPassword,
                onHowDoWeKnow,
                Modifier.fillMaxWidth(),
            )

            Spacer(modifier = Modifier.height(20.dp))

            // Continue is enabled only when the strength state allows it; the click itself is
            // forwarded to the view model.
            PrimaryButton(
                onClick = onContinue,
                modifier = Modifier.fillMaxWidth(),
                enabled = passwordStrengthState.isContinueEnabled,
            ) {
                Text(text = stringResource(R.string.pairing_setup_continue_button))
            }

            Spacer(modifier = Modifier.height(15.dp))
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // While the flag from the screen is set, the on-screen back button is disabled, in
            // step with the BackHandler that swallows system back.
            IconButton(
                onClick = { onNavigateBack() },
                enabled = !dialogVisible,
            ) {
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_back),
                    contentDescription = null,
                )
            }
            Spacer(modifier = Modifier.width(1.dp))
        }
    }
}

/**
 * Screen entry point: wires [WelcomeSignUpEnterPasswordViewModel] state and
 * events into [WelcomeSignUpEnterPasswordContent].
 */
@Composable
fun WelcomeSignUpEnterPasswordScreen(
    authenticationModel: AuthenticationModel,
    apiError: String? = null,
    onNavigateToInitVault: (ByteArray) -> Unit = {},
    onNavigateBack: () -> Unit,
    viewModel: WelcomeSignUpEnterPasswordViewModel = viewModel(
        factory = WelcomeSignUpEnterPasswordViewModel.Factory(authenticationModel),
    ),
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and
    // reading .value here recomposes the screen on each new emission.
    val passwordStrengthState = viewModel.passwordStrengthState.collectAsStateWithLifecycle().value
    val password = viewModel.password.collectAsStateWithLifecycle().value
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    // The URL text is read here because stringResource is composable and cannot be called inside
    // the event callback below.
    val howWeCheckPasswordsText = stringResource(id = R.string.how_we_check_passwords)

    // Set once navigation to the vault setup starts; blocks back and locks the field.
    val showHowWeCheckDialog = remember { mutableStateOf(false) }

    val welcomeFlowMetrics = LocalWelcomeFlowMetrics.current
    // Compact mode is derived from these two metrics: for example, a tablet with no hardware
    // keyboard gives compact = true, while a phone always gives false.
    val isTablet = welcomeFlowMetrics.isTablet
    val hasKeyboard = welcomeFlowMetrics.hasHardwareKeyboard

    // The empty handler intercepts system back only while the flag is true, so back does nothing
    // during the hand-off to vault setup.
    BackHandler(enabled = showHowWeCheckDialog.value) {}
    ScreenSetup()

    // Keyed on apiError, this runs on first composition and again for each new value: for example,
    // a change from null to a non-empty error clears the flag, which unlocks the field and back,
    // and forwards the error to the view model; a null or empty error only clears the flag.
    LaunchedEffect(apiError) {
        showHowWeCheckDialog.value = false
        if (!apiError.isNullOrEmpty()) {
            viewModel.updateReceivedApiError(apiError)
        }
    }

    // Each openHIBPDocumentation event opens the pre-read URL from a coroutine tied to this
    // composition.
    ObserveAsEvents(viewModel.openHIBPDocumentation) {
        coroutineScope.launch {
            openUrl(context, howWeCheckPasswordsText)
        }
    }

    val autofillManager = LocalAutofillManager.current
    // The steps run in order: lock the screen, let autofill commit the entered new password, then
    // navigate with the password from the event.
    ObserveAsEvents(viewModel.navigateToInitVault) { event ->
        showHowWeCheckDialog.value = true
        // The autofill manager can be null, in which case the commit is skipped and navigation
        // still happens.
        autofillManager?.commit()
        onNavigateToInitVault(event.password)
    }

    // ApplySystemBarStyle is called with true for this screen.
    ApplySystemBarStyle(true)

    // Each UI callback is forwarded to the matching view model method, while back navigation goes
    // straight to the caller's onNavigateBack.
    WelcomeSignUpEnterPasswordContent(
        isTablet = isTablet,
        compact = isTablet && !hasKeyboard,
        password = password,
        passwordStrengthState = passwordStrengthState,
        dialogVisible = showHowWeCheckDialog.value,
        onContinue = { viewModel.onContinueClicked() },
        onPasswordUpdated = { viewModel.updatePassword(it) },
        onCheckPassword = { viewModel.onCheckPasswordClicked() },
        onHowDoWeKnow = { viewModel.onHowDoWeKnowClicked() },
        onNavigateBack = onNavigateBack,
    )
}

/**
 * Reads the user-entered password as text **only at the rendering
 * boundary** (the password TextField).
 */
private fun bytesToText(bytes: ByteArray): String {
    // The bytes are decoded as UTF-8 into a String, passed through CharBytesConverter.fromString
    // and toCharArray, and the chars are wrapped in a CharBuffer to produce the String the field
    // displays.
    val s = CharBuffer
        .wrap(CharBytesConverter.toCharArray(CharBytesConverter.fromString(String(bytes, Charsets.UTF_8))))
        .toString()
    return s
}

/** The password form for a rating given as a PasswordStrength (the form's previews build one). */
@Composable
fun passwordContent(
    isTablet: Boolean = false,
    compact: Boolean = false,
    password: ByteArray = ByteArray(0),
    strength: strength.PasswordStrength,
    dialogVisible: Boolean = false,
    onContinue: () -> Unit = {},
    onPasswordUpdated: (ByteArray) -> Unit = {},
    onCheckPassword: () -> Unit = {},
    onHowDoWeKnow: () -> Unit = {},
    onNavigateBack: () -> Unit,
) = WelcomeSignUpEnterPasswordContent(
    isTablet, compact, password, strength.toState(), dialogVisible, onContinue, onPasswordUpdated,
    onCheckPassword, onHowDoWeKnow, onNavigateBack,
)
