/*
 * Shows the sign-up chooser of the welcome flow and connects its buttons to the view model and to
 * external sign-in activities. The stateful screen collects progress state and creates a Google
 * sign-in helper once, on first composition. It turns view-model events into launches of Google or
 * Apple result activities, or into navigation callbacks. Activity results go back to the view
 * model, which later emits Firebase continuations that the screen hands to its caller.
 * SignInCallbacks routes the helper's callbacks into the view model, and
 * WelcomeSignUpChooserContent is a stateless layout that disables every button while a request is
 * in progress.
 */
package welcome.signup.password

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import attrs.colorFromAttr
import buttons.WhiteTermiusButton
import buttons.transparentButton
import colors.textPrimary
import colors.textSecondary
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.account.FirebaseSingleSignOnAuthentication
import com.server.auditor.ssh.client.navigation.auth.AppleSsoWebViewActivity
import com.server.auditor.ssh.client.navigation.ui.compose.SystemBarsEffect
import com.server.auditor.ssh.client.ui.auth.signup.domain.WelcomeSignUpChooserViewModel
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.LocalWelcomeFlowMetrics
import flows.CollectEvents
import app.auth.components.WelcomeFlowFormContainer
import icons.appleIcon
import icons.googleIcon
import legal.TermsOfServiceView
import links.openUrl
import p1.s1_2
import app.auth.GoogleSignInHelper
import app.theme.ExtendedThemeAccessor

/**
 * Stateful entry point that holds the Google helper and client in remembered state, registers two
 * result launchers and maps view-model events to launches or caller callbacks. The caller supplies
 * the navigation for each outcome, and the model defaults to the one from viewModel().
 */
@Composable
fun WelcomeSignUpChooserScreen(
    onNavigateRequest: () -> Unit,
    onSkipWelcome: () -> Unit,
    onNotInitiatedFinish: () -> Unit,
    onFirebaseNewAuthSuccess: (FirebaseSingleSignOnAuthentication) -> Unit,
    onFirebaseExistingAuthSuccess: (FirebaseSingleSignOnAuthentication) -> Unit,
    onNavigateToSignInChooser: () -> Unit,
    model: WelcomeSignUpChooserViewModel = viewModel()
) {
    val isTablet = LocalWelcomeFlowMetrics.current.isTablet
    val activityContext = LocalContext.current
    // Collected with lifecycle awareness, so collection pauses while the lifecycle is below
    // STARTED. This value drives the enabled state of every button in the content.
    val isProgress: Boolean by model.isProgress.collectAsStateWithLifecycle()
    // Both holders start as null and are filled in the LaunchedEffect below. A Google event that
    // arrives before then finds a null client and is dropped by the safe call in the Google
    // branch.
    val signInHelper: MutableState<GoogleSignInHelper?> = remember {
        mutableStateOf(null)
    }
    val googleSignInClient: MutableState<GoogleSignInClient?> = remember {
        mutableStateOf(null)
    }
    // The Google result goes to the helper, which reports back through SignInCallbacks. If no
    // helper was created, the result is ignored.
    val googleActivityResultLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { activityResult: ActivityResult ->
            signInHelper.value?.handleSignInResult(activityResult.data)
        }
    )
    // The Apple result is passed whole to the view model, which decides success or failure from
    // it.
    val appleActivityResultLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { activityResult: ActivityResult ->
            model.handleAppleSSOResult(activityResult)
        }
    )
    // Keyed on Unit, so it runs once each time the screen enters composition rather than on every
    // recomposition. Running it again would create a second helper and repeat the sign-outs.
    LaunchedEffect(Unit) {
        // The context may not be an Activity, for example a ContextWrapper. In that case no helper
        // is created, the client stays null and the Google button has no effect.
        val activity = activityContext as? Activity
        if (activity != null)
            // The callbacks receive the same state holders used here, so they can sign out of the
            // client stored below.
            signInHelper.value = GoogleSignInHelper(
                activity,
                SignInCallbacks(model, googleSignInClient, signInHelper)
            )
        // Start from a signed-out Google session so the account picker is shown
        signInHelper.value?.apply {
            signOut()
            // Copies the helper's client into remembered state so the Google event branch can
            // build its sign-in intent from it.
            googleSignInClient.value = signInClient
            googleSignInClient.value?.signOut()
        }
    }
    // Always enabled, so Back on this screen ends the flow through onNotInitiatedFinish instead of
    // popping a previous destination.
    BackHandler(true) {
        onNotInitiatedFinish()
    }
    // Email goes straight to navigation. Apple and Google start external activities whose results
    // return through the two launchers above.
    CollectEvents(model.events) {
        when (it) {
            WelcomeSignUpChooserViewModel.ContinueWith.Apple -> {
                // Explicit intent for the in-app web-view activity that runs the Apple sign-in.
                val appleSSOIntent: Intent = Intent(
                    activityContext,
                    AppleSsoWebViewActivity::class.java
                )
                appleActivityResultLauncher.launch(appleSSOIntent)
            }

            is WelcomeSignUpChooserViewModel.ContinueWith.Email ->
                onNavigateRequest()

            WelcomeSignUpChooserViewModel.ContinueWith.Google -> {
                // Either the client or its intent may be null, and then the tap does nothing.
                googleSignInClient.value?.signInIntent?.let { googleSignInIntent ->
                    googleActivityResultLauncher.launch(googleSignInIntent)
                }
            }
        }
    }
    // New-account results go to onFirebaseNewAuthSuccess and existing-account results go to
    // onFirebaseExistingAuthSuccess. The screen does no further handling of either.
    CollectEvents(model.firebaseSignUpContinuation) {
        onFirebaseNewAuthSuccess(it)
    }
    CollectEvents(model.firebaseSignInContinuation) {
        onFirebaseExistingAuthSuccess(it)
    }
    SystemBarsEffect(true)
    // The three sign-in choices are method references into the model. Skip, terms, privacy and
    // sign-in are handled here or by the caller.
    WelcomeSignUpChooserContent(
        isTablet = isTablet,
        isProgress = isProgress,
        onContinueWithEmailClick = model::onContinueWithEmailClick,
        onContinueWithGoogleClick = model::onContinueWithGoogleClick,
        onContinueWithAppleClick = model::onContinueWithAppleClick,
        onSkipClick = {
            onSkipWelcome()
        },
        onTermsClick = {
            val termsUrl = activityContext.getString(R.string.terms_of_service_site_url)
            openUrl(activityContext, termsUrl)
        },
        onPrivacyClick = {
            val termsUrl = activityContext.getString(R.string.privacy_policy_site_url)
            openUrl(activityContext, termsUrl)
        },
        onSignInClick = onNavigateToSignInChooser
    )
}

/**
 * Adapts the helper's callback interface to view-model methods. It holds the same MutableState
 * objects as the screen, so its sign-outs act on the client the screen stored.
 */
private class SignInCallbacks(
    private val model: WelcomeSignUpChooserViewModel,
    private val googleClient: MutableState<GoogleSignInClient?>,
    private val signInHelper: MutableState<GoogleSignInHelper?>
) : GoogleSignInHelper.SignInCallback {
    override fun onNetworkError() =
        model.onFirebaseNetworkErrorOccurred()

    /**
     * The helper's message is passed to the model as a warning; it does not set progress state
     * here.
     */
    override fun showInProgress(message: String) =
        model.onFirebaseAuthWarning(message)

    override fun onCancelled() =
        model.onFirebaseAuthCanceled()

    /**
     * Signs out of both the client and the helper before passing email and token to the model.
     * This repeats the reset done at start-up, so a later Google attempt begins signed out again.
     */
    override fun onTokenReceived(token: String, email: String) {
        googleClient.value?.signOut()
        signInHelper.value?.signOut()
        model.onGoogleAuthSuccess(email, token)
    }

    override fun showError(error: String) =
        model.onGoogleAuthFailed(error)
}

/**
 * Stateless layout whose callbacks default to no-ops, so it can be shown without any wiring.
 * isTablet changes only the logo resource, some spacing and the gap above Skip.
 */
@Composable
fun WelcomeSignUpChooserContent(
    isTablet: Boolean,
    isProgress: Boolean,
    onSignInClick: () -> Unit = {},
    onContinueWithEmailClick: () -> Unit = {},
    onContinueWithGoogleClick: () -> Unit = {},
    onContinueWithAppleClick: () -> Unit = {},
    onSkipClick: () -> Unit = {},
    onTermsClick: () -> Unit = {},
    onPrivacyClick: () -> Unit = {}
) {
    // The Box fills the screen inside the system-bar insets. Both the form and the Column at the
    // end are aligned top-center, so the Column overlays the top of the form.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.systemBars),
        contentAlignment = Alignment.TopCenter
    ) {
        WelcomeFlowFormContainer(
            isTablet = isTablet
        ) {
            Image(
                modifier = Modifier.wrapContentSize(),
                imageVector = ImageVector.vectorResource(
                    id = if (isTablet)
                        R.drawable.welcome_auth_logo_tablet
                    else
                        R.drawable.welcome_auth_logo_phone
                ),
                contentDescription = null
            )
            // Tablet uses 40dp below the logo and phone uses 50dp.
            Spacer(modifier = Modifier.height(if (isTablet) 40.dp else 50.dp))
            Text(
                text = stringResource(id = R.string.welcome_to_termius),
                color = textPrimary,
                style = ExtendedThemeAccessor.extendedTypography.title,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                text = stringResource(
                    id = R.string.welcome_unlock_ai_powered_tools_sync_and_collaboration
                ),
                color = textSecondary,
                style = ExtendedThemeAccessor.extendedTypography.subtitle,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(30.dp))
            // Each provider button shows an icon followed by either its label or, while isProgress
            // is true, a 14dp spinner. The button is disabled at the same time, so a second tap
            // can't start another request.
            WhiteTermiusButton(
                onClick = onContinueWithGoogleClick,
                modifier = Modifier.fillMaxWidth(),
                enabled = !isProgress
            ) {
                val signInGoogleIcon = googleIcon
                val iconColors = s1_2.b
                Icon(
                    modifier = Modifier.size(12.dp),
                    imageVector = signInGoogleIcon,
                    contentDescription = null,
                    tint = Color(iconColors.g())
                )
                Spacer(modifier = Modifier.width(10.dp))
                if (!isProgress)
                    Text(
                        text = stringResource(id = R.string.continue_with_google),
                        color = Color(iconColors.a()),
                        style = ExtendedThemeAccessor.extendedTypography.buttonText
                    )
                else
                    CircularProgressIndicator(
                        modifier = Modifier.size(14.dp),
                        color = colorFromAttr(R.attr.colorInactive),
                        strokeWidth = 2.dp
                    )
            }
            Spacer(modifier = Modifier.height(15.dp))
            WhiteTermiusButton(
                onClick = onContinueWithAppleClick,
                modifier = Modifier.fillMaxWidth(),
                enabled = !isProgress
            ) {
                val signInAppleIcon = appleIcon
                val iconColors = s1_2.b
                Icon(
                    modifier = Modifier.size(13.dp),
                    imageVector = signInAppleIcon,
                    contentDescription = null,
                    tint = Color(iconColors.g())
                )
                Spacer(modifier = Modifier.width(10.dp))
                if (!isProgress)
                    Text(
                        text = stringResource(id = R.string.continue_with_apple),
                        color = Color(iconColors.a()),
                        style = ExtendedThemeAccessor.extendedTypography.buttonText
                    )
                else
                    CircularProgressIndicator(
                        modifier = Modifier.size(14.dp),
                        color = colorFromAttr(R.attr.colorInactive),
                        strokeWidth = 2.dp
                    )
            }
            Spacer(modifier = Modifier.height(15.dp))
            transparentButton(
                onClick = onContinueWithEmailClick,
                modifier = Modifier.fillMaxWidth(),
                enabled = !isProgress
            ) {
                Text(text = stringResource(id = R.string.continue_with_email))
            }
            // On tablet there is a fixed 40dp gap. On phone the weighted spacer takes the
            // container's free space and pushes Skip and the footer to the bottom; weight compiles
            // only because the container's content lambda has a Row or Column scope.
            if (isTablet)
                Spacer(modifier = Modifier.height(40.dp))
            else Spacer(modifier = Modifier.weight(1f))
            // Skip goes straight to the caller's onSkipWelcome and, like the other buttons, is
            // disabled while a request runs.
            transparentButton(
                onClick = onSkipClick,
                modifier = Modifier.fillMaxWidth(),
                enabled = !isProgress
            ) {
                Text(text = stringResource(id = R.string.skip))
            }
            Spacer(modifier = Modifier.height(15.dp))
            Text(
                text = stringResource(id = R.string.welcome_privacy_policy_footer),
                color = textSecondary,
                style = ExtendedThemeAccessor.extendedTypography.footnote
            )
            // Terms and privacy links forward to the two click handlers, which open the URLs read
            // from string resources.
            TermsOfServiceView(onTermsClick, onPrivacyClick)
            Spacer(modifier = Modifier.height(40.dp))
        }
        // A 48dp strip across the top with Bottom arrangement, so the Sign in button sits at the
        // bottom edge of that strip.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.width(1.dp))
            // Disabled during progress like every other button, so the user can't leave for
            // sign-in while a request is pending.
            TextButton(
                onClick = onSignInClick,
                modifier = Modifier
                    .padding(horizontal = 5.dp),
                enabled = !isProgress
            ) {
                Text(text = stringResource(id = R.string.sign_in))
            }
        }
    }
}
