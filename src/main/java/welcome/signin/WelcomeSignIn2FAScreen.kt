/*
 * Renders the sign-in step where the user enters a second-factor code. WelcomeSignIn2FAScreen
 * collects four state flows from WelcomeSignIn2FAViewModel (code, error, last clip, progress) and
 * passes them as plain values to WelcomeSignIn2FAContent. WelcomeSignIn2FAContent holds no screen
 * state of its own: it draws what it receives and reports typing, paste, continue and back through
 * callbacks. Those callbacks call the view model, whose flows then change and redraw the content.
 * The caller learns of success only through the view model's onSuccessLogin event stream, which is
 * forwarded as isProModeActive.
 */
package welcome.signin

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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.LocalAutofillHighlightColor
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.navigation.ui.compose.recomposeBriveRo
import com.server.auditor.ssh.client.ui.auth.signin.domain.WelcomeSignIn2FAViewModel
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.LocalWelcomeFlowMetrics as WelcomeFlowNavGraph
import app.auth.components.WelcomeFlowFormContainer
import app.auth.components.WelcomeEnterCodeTextField
import app.theme.ExtendedTheme
import app.theme.colors.ErrorColor
import app.theme.colors.PrimaryTextColor
import app.theme.colors.SecondaryTextColor
import app.ui.events.CollectFlowEvents
import app.ui.screens.accentButton
import app.ui.util.colorFromAttribute
import brivero.BriveRo

/**
 * Connects the view model to the stateless content. The default viewModel() call returns the
 * instance already held by the current owner when one exists, so the factory, and with it
 * authenticationModel and password, is used only when that instance is first created. Later
 * recompositions with different arguments do not reach an existing view model.
 */
@Composable
fun WelcomeSignIn2FAScreen(
    authenticationModel: AuthenticationModel,
    password: ByteArray,
    onNavigateBack: () -> Unit,
    onSuccessLogin: (Boolean) -> Unit,
    viewModel: WelcomeSignIn2FAViewModel = viewModel(
        factory = WelcomeSignIn2FAViewModel.SignIn2FAViewModelFactory(
            authenticationModel,
            password
        )
    )
) {
    // Reads the welcome flow's composition local; the tablet and hardware-keyboard flags only
    // change layout and spacing, not behaviour.
    val welcomeFlowState = WelcomeFlowNavGraph.current
    val isTablet = welcomeFlowState.isTablet
    val hasHardwareKeyboard = welcomeFlowState.hasHardwareKeyboard

    // Each success event from the view model is handed on once as a Boolean, so the caller decides
    // where to navigate; this screen never navigates forward itself.
    CollectFlowEvents(viewModel.onSuccessLogin) {
        onSuccessLogin(it.isProModeActive)
    }

    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // resumes with the latest value, so state set while in the background is still shown on
    // return.
    val code by viewModel.code.collectAsStateWithLifecycle()
    val codeError by viewModel.error.collectAsStateWithLifecycle()
    val lastClip by viewModel.lastClip.collectAsStateWithLifecycle()
    val isProgress by viewModel.isProgress.collectAsStateWithLifecycle()

    // Receives the progress flag as isDisabled, the current text, and the last clip as a default,
    // and reports any code it produces through onClipboardCodeDetected rather than onCodeChange.
    BriveRo(
        isDisabled = isProgress,
        currentCode = code.text,
        defaultCode = lastClip,
        onCodeChange = { viewModel.onClipboardCodeDetected(it) }
    )

    recomposeBriveRo(true)

    // A null error is turned into an empty string because the content treats an empty string as
    // "no error". It hides both the red outline and the message row in that case.
    WelcomeSignIn2FAContent(
        isTablet = isTablet,
        hasHardwareKeyboard = hasHardwareKeyboard,
        code = code,
        codeError = codeError ?: "",
        isProgress = isProgress,
        onCodeChange = { viewModel.onCodeChange(it) },
        onContinueClick = { viewModel.onContinueClick() },
        onNavigateBack = onNavigateBack,
        onPasteClick = { viewModel.onPasteClick() }
    )
}

/**
 * Stateless layout for the 2FA form. While isProgress is true the field is read-only, the paste
 * button is disabled, and Continue is disabled and shows a spinner. The back button stays enabled.
 */
@Composable
fun WelcomeSignIn2FAContent(
    isTablet: Boolean = false,
    hasHardwareKeyboard: Boolean = false,
    code: TextFieldValue,
    codeError: String = "",
    isProgress: Boolean,
    onCodeChange: (TextFieldValue) -> Unit,
    onContinueClick: () -> Unit,
    onNavigateBack: () -> Unit,
    onPasteClick: () -> Unit,
) {
    // remember keeps the same FocusRequester across recompositions so the one attached to the
    // field is the one asked for focus below.
    val focusRequester = remember {
        FocusRequester()
    }
    // Box stacks its children, so the back-button row, declared after the form, is drawn on top of
    // the form at the top edge, inside the system-bar insets.
    Box(
        modifier = Modifier
            .windowInsetsPadding(WindowInsets.systemBars)
            .fillMaxSize()
    ) {
        WelcomeFlowFormContainer(
            isTablet = isTablet,
            hasHardwareKeyboard = hasHardwareKeyboard,
            content = {
                if (!hasHardwareKeyboard) {
                    // The illustration and its spacer are left out when a hardware keyboard is
                    // present, which leaves more room for the form.
                    Image(
                        imageVector = ImageVector.vectorResource(
                            if (isTablet) {
                                R.drawable.welcome_2fa_code_logo_tablet
                            } else {
                                R.drawable.welcome_2fa_code_logo
                            }
                        ),
                        contentDescription = null,
                        modifier = Modifier.wrapContentSize()
                    )
                    // Gap under the illustration: 40dp on tablets, 50dp on phones.
                    Spacer(modifier = Modifier.height(if (isTablet) 40.dp else 50.dp))
                }
                Text(
                    text = stringResource(R.string.welcome_enter_2fa_code),
                    color = PrimaryTextColor,
                    textAlign = TextAlign.Center,
                    style = ExtendedTheme.typography.headline
                )
                Spacer(modifier = Modifier.height(5.dp))
                Text(
                    text = stringResource(R.string.welcome_enter_verification_code_message),
                    color = SecondaryTextColor,
                    textAlign = TextAlign.Center,
                    style = ExtendedTheme.typography.body
                )
                Spacer(modifier = Modifier.height(30.dp))
                CompositionLocalProvider(LocalAutofillHighlightColor provides Color.Transparent) {
                    // Autofill highlight is made transparent by the surrounding provider, so an
                    // autofilled code looks like a typed one. isError follows codeError, so any
                    // non-empty message turns the field red.
                    WelcomeEnterCodeTextField(
                        value = code,
                        onValueChange = onCodeChange,
                        modifier = Modifier
                            .fillMaxWidth()
                            .focusRequester(focusRequester),
                        readOnly = isProgress,
                        placeholder = stringResource(R.string.welcome_check_your_email_code_hint),
                        leadingIcon = {
                            Icon(
                                imageVector = ImageVector.vectorResource(R.drawable.ic_lock),
                                contentDescription = null
                            )
                        },
                        trailingIcon = {
                            IconButton(
                                onClick = onPasteClick,
                                enabled = !isProgress
                            ) {
                                Icon(
                                    imageVector = ImageVector.vectorResource(R.drawable.ic_paste),
                                    contentDescription = null
                                )
                            }
                        },
                        isError = codeError.isNotEmpty(),
                        // Shows the entered code in upper case without changing the value
                        visualTransformation = VisualTransformation {
                            TransformedText(it.toUpperCase(), OffsetMapping.Identity)
                        },
                        keyboardOptions = KeyboardOptions(
                            capitalization = KeyboardCapitalization.Characters,
                            keyboardType = KeyboardType.Ascii,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(onDone = { onContinueClick() }),
                        singleLine = true
                    )
                }

                LaunchedEffect(key1 = Unit) {
                    // Keyed on Unit, this runs once when the content enters composition, not on
                    // each recomposition. It runs after the modifier chain is applied, so the
                    // requester is already attached to the field and the field takes focus as the
                    // screen opens.
                    focusRequester.requestFocus()
                }

                if (codeError.isNotEmpty()) {
                    // The error row is composed only for a non-empty message, so the layout grows
                    // by this spacer plus the row only while an error is shown.
                    Spacer(modifier = Modifier.height(10.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center
                    ) {
                        // The 12dp error icon is pushed 3dp down, so it lines up with the caption
                        // text beside it rather than sitting at the row's top.
                        Icon(
                            imageVector = ImageVector.vectorResource(R.drawable.ic_status_error),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(top = 3.dp)
                                .size(12.dp),
                            tint = ErrorColor
                        )

                        Spacer(modifier = Modifier.width(5.dp))

                        // TextAlign.Start keeps a message that wraps onto several lines
                        // left-aligned next to the icon, while the row itself is centred.
                        Text(
                            text = codeError,
                            color = PrimaryTextColor,
                            textAlign = TextAlign.Start,
                            style = ExtendedTheme.typography.caption
                        )
                    }
                }
                Spacer(modifier = Modifier.height(20.dp))
                accentButton(
                    onClick = onContinueClick,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = code.text.isNotEmpty() && !isProgress
                ) {
                    // The label and the spinner swap inside the same button, so its position does
                    // not move when a request starts. The button is also disabled during progress,
                    // and when the code text is empty.
                    if (!isProgress) {
                        Text(
                            text = stringResource(R.string.continue_title),
                            style = ExtendedTheme.typography.button
                        )
                    } else {
                        // A 14dp spinner with a 2dp stroke keeps the button height close to the
                        // height it has with the text label.
                        CircularProgressIndicator(
                            modifier = Modifier.size(14.dp),
                            color = colorFromAttribute(R.attr.colorInactive),
                            strokeWidth = 2.dp
                        )
                    }
                }
                Spacer(modifier = Modifier.height(15.dp))
            }
        )

        // A fixed 48dp row holds the back button. It is drawn last, so it stays tappable above the
        // form's top area.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
        ) {
            // onNavigateBack is not gated on isProgress, so the user can leave while a code check
            // is still running.
            IconButton(onClick = onNavigateBack) {
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_back),
                    contentDescription = null
                )
            }
        }
    }
}
