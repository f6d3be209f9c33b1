/*
 * Connects the sign-in chooser screen to its view model. A GoogleSignInHelper is created once,
 * along with a FirebaseAuthCallback that shares the same two state holders, so the callback can
 * later sign both of them out. Button clicks only notify the model. The model replies with
 * ContinueWith events, and this screen turns those into navigation or into Apple and Google
 * activity launches. Those launches return their results to the model or to the helper. The
 * sign-up and sign-in continuation flows are passed out to the caller. WelcomeSignInChooserContent
 * is a stateless layout that takes only flags and click lambdas.
 */
package welcome.signin

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import buttons.accentButton
import buttons.whiteButton
import colors.LinkTextColor
import colors.SecondaryTextColor
import colors.TitleTextColor
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.account.FirebaseSingleSignOnAuthentication
import com.server.auditor.ssh.client.navigation.auth.AppleSsoWebViewActivity
import com.server.auditor.ssh.client.navigation.ui.compose.setSystemBarsVisible
import com.server.auditor.ssh.client.ui.auth.signin.domain.WelcomeSignInChooserViewModel
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.LocalWelcomeFlowMetrics
import events.ObserveAsEvents
import app.auth.GoogleSignInHelper
import app.theme.ExtendedThemeAccessor
import app.auth.components.WelcomeFlowFormContainer

@Composable
fun WelcomeSignInChooserScreen(
    navigateBackToSignUp: () -> Unit,
    navigateToSignInEnterEmail: () -> Unit,
    onFirebaseNewAuthSuccess: (FirebaseSingleSignOnAuthentication) -> Unit,
    onFirebaseExistingAuthSuccess: (FirebaseSingleSignOnAuthentication) -> Unit,
    navigateToEnterpriseSSOEnterEmail: () -> Unit,
    model: WelcomeSignInChooserViewModel = viewModel()
) {
    val isTablet = LocalWelcomeFlowMetrics.current.isTablet
    val context = LocalContext.current

    // While true, this disables all four sign-in buttons.
    val isProgress = model.isProgress.collectAsStateWithLifecycle()

    // Remembered so that the instances survive recomposition; FirebaseAuthCallback holds the same
    // state objects and reads them on later callbacks.
    val authFlow = remember {
        mutableStateOf<GoogleSignInHelper?>(null)
    }
    val googleSignInClient = remember {
        mutableStateOf<GoogleSignInClient?>(null)
    }

    // Keyed on Unit, so this runs once each time the screen enters composition. If the context is
    // not an Activity, authFlow stays null, and the Google option then does nothing at all.
    LaunchedEffect(Unit) {
        if (context is Activity) {
            authFlow.value = GoogleSignInHelper(
                context,
                FirebaseAuthCallback(
                    model,
                    googleSignInClient,
                    authFlow
                )
            )
        }

        // Both the helper and its client are signed out here, at the start, as well as after a
        // token arrives in FirebaseAuthCallback.
        authFlow.value?.apply {
            signOut()
            googleSignInClient.value = signInClient
            googleSignInClient.value?.signOut()
        }
    }

    // The Apple web-view result is passed to the model unchanged, whatever its result code.
    val startForResultApple = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        model.handleAppleSSOResult(it)
    }

    // The Google result data goes to the helper, which reports back through FirebaseAuthCallback.
    // If authFlow is null, the result is dropped.
    val startForResultGoogle = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        authFlow.value?.handleSignInResult(it.data)
    }

    // Each ContinueWith case maps to one action. Email and EnterpriseSSO just navigate; Apple and
    // Google start an activity for a result.
    ObserveAsEvents(model.events) {
        when (it) {
            is WelcomeSignInChooserViewModel.ContinueWith.Email -> navigateToSignInEnterEmail()
            WelcomeSignInChooserViewModel.ContinueWith.Apple -> {
                val intent = Intent(context, AppleSsoWebViewActivity::class.java)
                startForResultApple.launch(intent)
            }

            WelcomeSignInChooserViewModel.ContinueWith.Google -> {
                // With no client (or no sign-in intent), nothing is launched and no error is
                // shown.
                googleSignInClient.value?.signInIntent?.let { intent ->
                    startForResultGoogle.launch(intent)
                }
            }

            WelcomeSignInChooserViewModel.ContinueWith.EnterpriseSSO -> navigateToEnterpriseSSOEnterEmail()
        }
    }

    // New and existing accounts arrive on separate flows and go to different callbacks.
    ObserveAsEvents(model.firebaseSignUpContinuation) {
        onFirebaseNewAuthSuccess(it)
    }

    ObserveAsEvents(model.firebaseSignInContinuation) {
        onFirebaseExistingAuthSuccess(it)
    }

    setSystemBarsVisible(true)

    // The footer link and the back arrow both call navigateBackToSignUp directly, without going
    // through the model.
    WelcomeSignInChooserContent(
        isTablet = isTablet,
        isProgress = isProgress.value,
        onFooterClick = navigateBackToSignUp,
        onEnterpriseSsoButtonClick = {
            model.onContinueWithEnterpriseSSOClick()
        },
        onEmailButtonClick = {
            model.onContinueWithEmailClick()
        },
        onGoogleButtonClick = {
            model.onContinueWithGoogleClick()
        },
        onAppleButtonClick = {
            model.onContinueWithAppleClick()
        }
    )
}

/**
 * Every parameter has a default, so the layout can be composed with no view model or callbacks.
 */
@Composable
fun WelcomeSignInChooserContent(
    isTablet: Boolean = false,
    isProgress: Boolean = false,
    onFooterClick: () -> Unit = {},
    onEnterpriseSsoButtonClick: () -> Unit = {},
    onEmailButtonClick: () -> Unit = {},
    onGoogleButtonClick: () -> Unit = {},
    onAppleButtonClick: () -> Unit = {}
) {
    // The system-bars inset padding keeps both the form and the overlaid back row clear of the
    // status and navigation bars.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.systemBars)
    ) {
        WelcomeFlowFormContainer(isTablet = isTablet) {
            Image(
                imageVector = ImageVector.vectorResource(id = if (isTablet) {
                    R.drawable.welcome_auth_logo_tablet
                } else {
                    R.drawable.welcome_auth_logo_phone
                }),
                contentDescription = null,
                modifier = Modifier.wrapContentSize()
            )
            Spacer(Modifier.height(if (isTablet) 40.dp else 50.dp))
            Text(
                text = stringResource(id = R.string.welcome_back_to_termius),
                color = TitleTextColor,
                textAlign = TextAlign.Center,
                style = ExtendedThemeAccessor.typography.heading
            )
            Spacer(Modifier.height(5.dp))
            Text(
                text = stringResource(id = R.string.welcome_unlock_ai_powered_tools_sync_and_collaboration),
                color = SecondaryTextColor,
                textAlign = TextAlign.Center,
                style = ExtendedThemeAccessor.typography.body
            )

            Spacer(modifier = Modifier.height(30.dp))

            // Every button uses enabled = !isProgress, so no option can start another flow while
            // one is in progress.
            whiteButton(
                onClick = onEnterpriseSsoButtonClick,
                modifier = Modifier.fillMaxWidth(),
                enabled = !isProgress
            ) {
                Text(text = stringResource(id = R.string.continue_with_enterprise_sso))
            }

            Spacer(modifier = Modifier.height(15.dp))

            whiteButton(
                onClick = onGoogleButtonClick,
                modifier = Modifier.fillMaxWidth(),
                enabled = !isProgress
            ) {
                Text(text = stringResource(id = R.string.continue_with_google))
            }

            Spacer(modifier = Modifier.height(15.dp))

            whiteButton(
                onClick = onAppleButtonClick,
                modifier = Modifier.fillMaxWidth(),
                enabled = !isProgress
            ) {
                Text(text = stringResource(id = R.string.continue_with_apple))
            }

            Spacer(modifier = Modifier.height(15.dp))

            accentButton(
                onClick = onEmailButtonClick,
                modifier = Modifier.fillMaxWidth(),
                enabled = !isProgress
            ) {
                Text(text = stringResource(id = R.string.continue_with_email))
            }

            // Tablets get a fixed 40dp gap. On phones the weighted spacer takes up the remaining
            // height, which pushes the footer toward the bottom.
            if (isTablet) {
                Spacer(modifier = Modifier.height(40.dp))
            } else {
                Spacer(modifier = Modifier.weight(1f))
            }

            val footerQuestion = stringResource(id = R.string.dont_have_a_vault_yet_question)
            val footerSetup = stringResource(id = R.string.dont_have_a_vault_yet_question_setup)
            // Only the "set up" part of the footer is clickable.
            val footerText = buildAnnotatedString {
                append(footerQuestion)
                append(" ")
                append(footerSetup)
                // The link range starts after the question and the single space. For example, with
                // a 10-character question and a 6-character setup text, the link covers indices 11
                // to 17, and index 10 (the space) is not clickable.
                addLink(
                    LinkAnnotation.Clickable(
                        tag = footerSetup,
                        styles = TextLinkStyles(style = SpanStyle(color = LinkTextColor)),
                        linkInteractionListener = { onFooterClick() }
                    ),
                    footerQuestion.length + 1,
                    footerQuestion.length + 1 + footerSetup.length
                )
            }

            Text(
                text = footerText,
                color = SecondaryTextColor,
                style = ExtendedThemeAccessor.typography.caption
            )

            Spacer(modifier = Modifier.height(40.dp))
        }

        // Drawn after the form container inside the Box, so this 48dp row sits over the top of the
        // form rather than pushing it down.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
        ) {
            // Back behaves the same as the footer link: both return to sign-up.
            IconButton(onClick = { onFooterClick() }) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
            Spacer(modifier = Modifier.width(1.dp))
        }
    }
}
