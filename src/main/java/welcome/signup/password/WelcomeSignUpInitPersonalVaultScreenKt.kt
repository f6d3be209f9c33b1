/*
 * Builds the screen that sets up a personal vault after sign-up. It shows three notices about the
 * vault password and one button that starts setup. The screen composable gets a view model built
 * from the authentication model and password, collects its status, and passes that status into the
 * stateless content composable. Idle counts as waiting for the user, and every other status counts
 * as busy. The status decides whether the button and back arrow show, whether system back presses
 * are swallowed, and which caller callback fires for success, a general error or an
 * email-verification error.
 */
package welcome.signup.password

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import buttons.BlueTermiusButton

import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.navigation.ui.compose.ConfigureBackNavigation
import com.server.auditor.ssh.client.ui.auth.signup.data.SignUpProgressStatus
import com.server.auditor.ssh.client.ui.auth.signup.domain.WelcomeSignUpInitPersonalVaultViewModel
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.LocalDeviceInfo

import palette.WelcomeIconColor
import palette.WelcomeTextColor

import resources.colorAttributeResource

import theme.AppTheme

import welcome.ComposeCornerOutline
import app.auth.components.WelcomeFlowFormContainer

/**
 * Stateless layout driven only by status and isTablet. The confirm button and the back arrow both
 * appear only while status is Idle, so the user cannot start setup twice or leave through the
 * arrow once it is under way.
 */
@Composable
fun WelcomeSignUpInitPersonalVaultContent(
    isTablet: Boolean = false,
    status: SignUpProgressStatus,
    onNavigateBack: () -> Unit,
    onSavedClick: () -> Unit = {},
) {
	// Used only for the tablet gap under the logo; phones get a fixed 50.dp instead.
	val spacing = 40

	// The outer Box layers the back-arrow row over the form container. The row comes later in the
	// block, so it draws on top at the top edge of the screen.
	Box(
		modifier = Modifier
			.fillMaxSize()
			.windowInsetsPadding(WindowInsets.systemBars)
	) {
		// The container's own back button is turned off here; this screen draws its own arrow
		// further down.
		WelcomeFlowFormContainer(
			isTablet = isTablet,
			isSignUpFlow = false,
			backbuttonVisible = false,
		) {
			Image(
				imageVector = ImageVector.vectorResource(
					if (isTablet) R.drawable.welcome_vault_logo_tablet else R.drawable.welcome_vault_logo
				),
				contentDescription = null,
				modifier = Modifier.wrapContentSize(),
			)

			Spacer(modifier = Modifier.height(
				if (isTablet) spacing.dp else 50.dp
			))

			Text(
				text = stringResource(R.string.welcome_init_personal_vault),
				color = WelcomeTextColor,
				style = AppTheme.typography.title,
				textAlign = TextAlign.Center
			)

			Spacer(modifier = Modifier.height(
				if (isTablet) 25.dp else 30.dp
			))

			// The outline is composed first and the notice Column second, so the text draws over
			// it. The Column's 50.dp and 40.dp padding sets the gap between the text and the box
			// edges.
			Box(
				modifier = Modifier
					.fillMaxWidth()
					.wrapContentHeight()
			) {
				ComposeCornerOutline()
				Column(
					modifier = Modifier
						.fillMaxWidth()
						.wrapContentHeight()
						.padding(horizontal = 50.dp, vertical = 40.dp),
					verticalArrangement = Arrangement.Center,
					horizontalAlignment = Alignment.CenterHorizontally,
				) {
					// All three notice rows share one layout: a 16.dp icon aligned to the top and
					// nudged down 2.dp to sit level with the first line of text, then a 10.dp gap
					// before the text, which wraps.
					Row(
						modifier = Modifier
							.fillMaxWidth()
							.wrapContentHeight(),
						horizontalArrangement = Arrangement.Start,
						verticalAlignment = Alignment.Top,
					) {
						Icon(
							imageVector = ImageVector.vectorResource(R.drawable.ic_bottom_sheet_vault),
							contentDescription = null,
							modifier = Modifier
								.padding(top = 2.dp)
								.size(16.dp),
							tint = WelcomeIconColor,
						)

						Spacer(modifier = Modifier.width(10.dp))

						Text(
							text = stringResource(R.string.welcome_your_vaults_are_encrypted_with_password),
							color = WelcomeTextColor,
							style = AppTheme.typography.body,
						)
					}

					Spacer(modifier = Modifier.height(20.dp))

					Row(
						modifier = Modifier
							.fillMaxWidth()
							.wrapContentHeight(),
						horizontalArrangement = Arrangement.Start,
						verticalAlignment = Alignment.Top,
					) {
						Icon(
							imageVector = ImageVector.vectorResource(R.drawable.ic_vaults_warning),
							contentDescription = null,
							modifier = Modifier
								.padding(top = 2.dp)
								.size(16.dp),
							tint = WelcomeIconColor,
						)

						Spacer(modifier = Modifier.width(10.dp))

						Text(
							text = stringResource(R.string.welcome_cannot_recover_data_if_lose_your_password),
							color = WelcomeTextColor,
							style = AppTheme.typography.body,
						)
					}

					Spacer(modifier = Modifier.height(20.dp))

					Row(
						modifier = Modifier
							.fillMaxWidth()
							.wrapContentHeight(),
						horizontalArrangement = Arrangement.Start,
						verticalAlignment = Alignment.Top,
					) {
						Icon(
							imageVector = ImageVector.vectorResource(R.drawable.ic_protection),
							contentDescription = null,
							modifier = Modifier
								.padding(top = 2.dp)
								.size(16.dp),
							tint = WelcomeIconColor,
						)

						Spacer(modifier = Modifier.width(10.dp))

						Text(
							text = stringResource(R.string.welcome_save_password_in_safe_place),
							color = WelcomeTextColor,
							style = AppTheme.typography.body,
						)
					}
				}
			}

			Spacer(modifier = Modifier.height(
				if (isTablet) 25.dp else 30.dp
			))

			// Any status other than Idle hides the button, the same rule the back arrow below
			// follows.
			val buttonIsVisible = status is SignUpProgressStatus.Idle
			val buttonModifier = Modifier
				.fillMaxWidth()

			BlueTermiusButton(
				onClick = { onSavedClick() },
				modifier = buttonModifier,
				visible = buttonIsVisible,
			) {
				WelcomeSignUpInitButtonContent(status = status)
			}

			// The extra bottom space is added on phones only.
			if (!isTablet) {
				Spacer(modifier = Modifier.height(15.dp))
			}
		}

		// The same Idle check as the button, so the arrow disappears for the whole time setup is
		// in progress and after it ends.
		if (status is SignUpProgressStatus.Idle) {
			Row(
				modifier = Modifier
					.fillMaxWidth()
					.height(48.dp),
				horizontalArrangement = Arrangement.SpaceBetween,
			) {
				IconButton(
					onClick = { onNavigateBack() }
				) {
					Icon(
						imageVector = Icons.AutoMirrored.Filled.ArrowBack,
						contentDescription = null,
					)
				}
			}
		}
	}
}

/**
 * Picks the button label: a 14.dp spinner for every status other than Idle, and the saved-password
 * text for Idle.
 */
@Composable
private fun WelcomeSignUpInitButtonContent(
	status: SignUpProgressStatus,
) {
	if (status !is SignUpProgressStatus.Idle) {
		CircularProgressIndicator(
			modifier = Modifier
				.size(14.dp),
			color = colorAttributeResource(R.attr.colorInactive),
			strokeWidth = 2.dp,
		)
	} else {
		val buttonTextStyle = AppTheme.typography.buttonText

		Text(
			text = stringResource(R.string.welcome_i_saved_my_password),
			style = buttonTextStyle,
		)
	}
}

/**
 * The default viewModel() call returns the instance already held by the current
 * ViewModelStoreOwner if there is one. The factory, with its authentication model and password, is
 * only used the first time the view model is created.
 */
@Composable
fun WelcomeSignUpInitPersonalVaultScreen(
    authenticationModel: AuthenticationModel,
    password: ByteArray,
    onNavigateBack: () -> Unit,
    onError: (String) -> Unit,
    onEmailVerificationError: (String) -> Unit,
    onSuccess: () -> Unit,
    viewModel: WelcomeSignUpInitPersonalVaultViewModel = viewModel(
        factory = WelcomeSignUpInitPersonalVaultViewModel.Factory(
            authenticationModel,
            password,
        )
    ),
) {
    val isTablet = LocalDeviceInfo.current.isTablet
    // Collection pauses while the lifecycle is below STARTED and resumes with the latest status.
    val status by viewModel.status.collectAsStateWithLifecycle()
	// True for Success and both error statuses as well as for in-progress ones, not only while
	// work is running.
	val loading = status !is SignUpProgressStatus.Idle

	// Swallow back presses while the vault is being set up
	BackHandler(
		enabled = loading,
		onBack = {},
	)

    // Keyed on status, so the callbacks run once each time the status changes to a different value
    // and not on every recomposition. An Idle status, or any other unlisted one, does nothing.
    LaunchedEffect(status) {
        when (status) {
            SignUpProgressStatus.Success -> {
                onSuccess()
            }
            is SignUpProgressStatus.Error -> {
                // The explicit cast is needed because status is a delegated property, so Kotlin
                // cannot smart-cast it after the is check.
                val statusError = status as SignUpProgressStatus.Error
                onError(statusError.error)
            }
            is SignUpProgressStatus.EmailVerificationError -> {
                val statusError = status as SignUpProgressStatus.EmailVerificationError
                onEmailVerificationError(statusError.error)
            }
            else -> {}
        }
    }

    ConfigureBackNavigation(
        isUserAvailableToGoBack = true,
    )

	// The button's click goes straight to initProcess on the view model; the content composable
	// itself never touches the view model.
	WelcomeSignUpInitPersonalVaultContent(
		isTablet = isTablet,
		status = status,
		onNavigateBack = onNavigateBack,
		onSavedClick = { viewModel.initProcess() },
	)
}
