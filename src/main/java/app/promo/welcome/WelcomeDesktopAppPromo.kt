/*
 * Shows a welcome-flow screen that invites the user to install a desktop app. The user can tap a
 * link row to copy the link or request the link by email, and the screen leaves once a desktop is
 * detected or the view model signals a skip. WelcomeDesktopAppPromo collects the view model's
 * waiting, link-sent, copied and has-desktop flows and passes them as plain values to
 * WelcomeDesktopAppPromoContent. It routes every button press back to the view model. The content
 * composable holds no state, so with its defaults it can be drawn without a view model. The
 * screen-started flag is set true on entry and false just before onSuccess.
 */
package app.promo.welcome

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import buttons.TransparentButton
import colors.BodyTextColor
import colors.LinkTextColor
import colors.TitleTextColor
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.navigationBar
import com.server.auditor.ssh.client.ui.auth.promo.domain.WelcomeDesktopAppPromoViewModel
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.LocalWelcomeFlowMetrics
import components.CardBackground
import app.auth.components.WelcomeFlowFormContainer
import events.ObserveAsEvents
import fonts.AppFontFamily
import theme.AppTheme

/**
 * Fill for the tappable link row. It is a fixed constant, not read from AppTheme, so it stays the
 * same whatever the theme.
 */
private val LinkBackgroundColor = Color(438342134)

@Composable
public fun WelcomeDesktopAppPromo(
	onSkip: () -> Unit,
	onSuccess: () -> Unit,
	model: WelcomeDesktopAppPromoViewModel = viewModel(),
) {
	// Keyed on Unit, so it runs once when the composable enters composition, not on each
	// recomposition.
	LaunchedEffect(Unit) {
		model.updateScreenStarted(true)
	}
	// Comes from a composition local provided higher in the welcome flow. It picks the logo
	// drawable and several spacer heights below.
	val isTablet = LocalWelcomeFlowMetrics.current.isTablet
	// Lifecycle-aware collection pauses reading the flow while the lifecycle is below STARTED.
	val isWaiting by model.isWaiting.collectAsStateWithLifecycle()
	// Leaves the screen when the view model asks to stop waiting
	ObserveAsEvents(model.onSkipWaiting) {
		onSkip()
	}
	val linkSent by model.linkSent.collectAsStateWithLifecycle()
	val isCopied by model.isCopied.collectAsStateWithLifecycle()
	val hasDesktop by model.hasDesktop.collectAsStateWithLifecycle()
	
	// Keyed on hasDesktop, so it reruns whenever the value changes, but only a true value acts.
	// The started flag is cleared first, then onSuccess is called.
	LaunchedEffect(hasDesktop) {
		if (hasDesktop) {
			model.updateScreenStarted(false)
			onSuccess()
		}
	}
	navigationBar(true)
	// The skip lambda calls the view model instead of onSkip directly. The screen leaves only when
	// the view model emits on onSkipWaiting, which is observed above.
	WelcomeDesktopAppPromoContent(
		isTablet = isTablet,
		isWaiting = isWaiting,
		isCopied = isCopied,
		linkSent = linkSent,
		onSkip = { model.onSkipPressed() },
		onCopy = { model.onCopyPressed() },
		onGetEmail = { model.onGetEmailPressed() }
	)
}

/**
 * With all defaults it shows the phone layout in the waiting state with the link already sent and
 * not copied.
 */
@Composable
public fun WelcomeDesktopAppPromoContent(
	isTablet: Boolean = false,
	isWaiting: Boolean = true,
	isCopied: Boolean = false,
	linkSent: Boolean = true,
	onSkip: () -> Unit = {},
	onCopy: () -> Unit = {},
	onGetEmail: () -> Unit = {},
) {
	// Box stacks its children, so the close-button row drawn after the form container overlays the
	// form's top edge.
	Box(
		modifier = Modifier
			.fillMaxSize()
			.windowInsetsPadding(WindowInsets.systemBars)
	) {
		WelcomeFlowFormContainer(isTablet) {
			Image(
				imageVector = ImageVector.vectorResource(
					if (isTablet) R.drawable.welcome_desktop_logo_tablet else R.drawable.welcome_desktop_logo
				),
				contentDescription = null,
				modifier = Modifier.wrapContentSize()
			)
			// Tablet uses a 40dp gap and phone a 50dp gap. The gap after the message at 140 is the
			// other way round, 40dp versus 30dp.
			Spacer(modifier = Modifier.height(if (isTablet) 40.dp else 50.dp))
			Text(
				text = stringResource(R.string.welcome_install_desktop),
				color = TitleTextColor,
				textAlign = TextAlign.Center,
				style = AppTheme.typography.title
			)
			Spacer(modifier = Modifier.height(5.dp))
			Text(
				text = stringResource(R.string.welcome_install_desktop_message),
				color = BodyTextColor,
				textAlign = TextAlign.Center,
				style = AppTheme.typography.body
			)
			Spacer(modifier = Modifier.height(if (isTablet) 40.dp else 30.dp))
			Box(
				modifier = Modifier
					.fillMaxWidth()
					.wrapContentSize()
			) {
				// Drawn before the Column, so the card sits behind the column's content.
				CardBackground()
				Column(
					modifier = Modifier
						.fillMaxWidth()
						.wrapContentHeight()
						.padding(horizontal = 15.dp, vertical = 20.dp),
					verticalArrangement = Arrangement.Center,
					horizontalAlignment = Alignment.CenterHorizontally
				) {
					Text(
						text = stringResource(R.string.welcome_install_desktop_cta_open_link),
						color = BodyTextColor,
						textAlign = TextAlign.Center,
						style = AppTheme.typography.body
					)
					Spacer(modifier = Modifier.height(15.dp))
					// The background is painted with the rounded shape before the clip. The clip
					// comes before clickable, so the press ripple stays inside the 10dp corners.
					Row(
						modifier = Modifier
							.background(LinkBackgroundColor, RoundedCornerShape(10.dp))
							.fillMaxWidth()
							.wrapContentSize()
							.clip(RoundedCornerShape(10.dp))
							.clickable { onCopy() },
						horizontalArrangement = Arrangement.Center,
						verticalAlignment = Alignment.CenterVertically
					) {
						Spacer(modifier = Modifier.width(10.dp))
						Text(
							text = stringResource(R.string.welcome_install_desktop_link_uri),
							modifier = Modifier,
							color = LinkTextColor,
							textAlign = TextAlign.Center,
							style = TextStyle(
								fontSize = 14.sp,
								fontWeight = FontWeight(450),
								fontFamily = AppFontFamily,
								lineHeight = 16.sp,
								lineHeightStyle = LineHeightStyle(
									alignment = LineHeightStyle.Alignment.Center,
									trim = LineHeightStyle.Trim.None
								)
							)
						)
						// The weighted spacer takes the row's leftover width between the link text
						// and the check icon.
						Spacer(modifier = Modifier.weight(1f))
						// Fades between nothing and a check mark each time isCopied flips.
						Crossfade(targetState = isCopied) { copied ->
							if (copied) {
								Icon(
									imageVector = Icons.Default.Check,
									contentDescription = null,
									tint = BodyTextColor
								)
							}
						}
					}
					Spacer(modifier = Modifier.height(15.dp))
					// Disabled once linkSent is true, so the email can't be requested again from
					// here. The label then switches to a check icon with the sent text.
					TransparentButton(
						onClick = onGetEmail,
						enabled = !linkSent
					) {
						// Sent state uses the body color. The unsent branch uses the title color
						// to mark it as the active action.
						if (linkSent) {
							Icon(
								imageVector = Icons.Default.Check,
								contentDescription = null,
								modifier = Modifier
									.padding(end = 10.dp)
									.size(18.dp),
								tint = BodyTextColor
							)
							Text(
								text = stringResource(R.string.welcome_install_desktop_sent_via_email),
								color = BodyTextColor,
								textAlign = TextAlign.Center,
								style = AppTheme.typography.button
							)
						} else {
							Text(
								text = stringResource(R.string.welcome_install_desktop_get_via_email),
								color = TitleTextColor,
								textAlign = TextAlign.Center,
								style = AppTheme.typography.button
							)
						}
					}
				}
			}
			// The waiting row and its 30dp spacer are added only while isWaiting is true, so the
			// card shifts up when waiting ends.
			if (isWaiting) {
				Spacer(modifier = Modifier.height(30.dp))
				Row(
					modifier = Modifier
						.fillMaxWidth()
						.wrapContentSize(),
					horizontalArrangement = Arrangement.Center,
					verticalAlignment = Alignment.CenterVertically
				) {
					Text(
						text = stringResource(R.string.welcome_install_desktop_waiting_text),
						color = BodyTextColor,
						textAlign = TextAlign.Center,
						style = AppTheme.typography.body
					)
					Spacer(modifier = Modifier.width(10.dp))
					CircularProgressIndicator(
						modifier = Modifier.size(14.dp),
						strokeWidth = 1.dp
					)
				}
			}
			Spacer(modifier = Modifier.height(15.dp))
		}
		// Close row is 48dp tall and top-aligned. With SpaceBetween, the 1dp spacer takes the
		// start and pushes the button to the end of the row.
		Row(
			modifier = Modifier
				.fillMaxWidth()
				.height(48.dp),
			horizontalArrangement = Arrangement.SpaceBetween,
			verticalAlignment = Alignment.Top
		) {
			Spacer(modifier = Modifier.width(1.dp))
			// onSkip here is the content's parameter. In WelcomeDesktopAppPromo it is bound to
			// model.onSkipPressed, not to the screen's own onSkip.
			TextButton(
				onClick = onSkip,
				modifier = Modifier.padding(horizontal = 5.dp)
			) {
				Icon(
					imageVector = Icons.Default.Close,
					contentDescription = null
				)
			}
		}
	}
}
