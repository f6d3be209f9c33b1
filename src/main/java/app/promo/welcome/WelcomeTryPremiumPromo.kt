/*
 * Renders a welcome-flow screen that offers subscription plans with a free trial and connects it
 * to a view model and a billing service. The stateful entry point passes billing plan state into
 * the view model, collects the plan list and a lock flag, and reacts to one-shot events: launching
 * a purchase, billing being unavailable, a failed restore, and success. The stateless content
 * composable lays out the plan cards, the continue button, the first-charge date and the legal
 * links. Card taps report an index back to the view model as the new selection. The lock flag
 * disables the cards and the button and swaps the button label for a spinner.
 */
package app.promo.welcome

import analytics.AnalyticsEvents
import android.app.Activity
import android.text.format.DateFormat
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.spring
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import buttons.BlueButton
import colors.AccentColor
import colors.PrimaryTextColor
import colors.SecondaryTextColor
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.billing.BillingService
import com.server.auditor.ssh.client.navigation.ui.compose.SystemBarsAppearance
import com.server.auditor.ssh.client.ui.auth.promo.data.SubscriptionPlan
import com.server.auditor.ssh.client.ui.auth.promo.domain.WelcomeTryPremiumPromoViewModel
import com.server.auditor.ssh.client.ui.auth.welcome.domain.WelcomeFlowViewModel
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.LocalWelcomeFlowMetrics
import app.auth.components.WelcomeAccentCard
import app.auth.components.WelcomeFlowFormContainer
import dialogs.DialogBuilder
import events.ObserveAsEvents
import kotlinx.coroutines.launch
import links.openUrl
import app.theme.ExtendedThemeAccessor

/**
 * Stateful entry point. onSkip runs both when the user closes the screen and when billing is
 * unavailable. onSuccess receives the trial length from the navigation event. The default model
 * comes from viewModel(), so it is scoped to the nearest ViewModelStoreOwner.
 */
@Composable
internal fun WelcomeTryPremiumPromo(
    plansState: WelcomeFlowViewModel.BillingPlansState,
    onSkip: () -> Unit,
    onSuccess: (Int) -> Unit,
    model: WelcomeTryPremiumPromoViewModel = viewModel(),
) {
    // Keyed on Unit, so it runs once each time the screen enters composition, not on
    // recomposition. It is paired with updateScreenStarted(false) in the close handler below.
    LaunchedEffect(Unit) {
        model.updateScreenStarted(true)
    }

    // Restarts whenever a plansState unequal to the previous one arrives, so the view model always
    // builds its plan list from the latest billing data.
    LaunchedEffect(plansState) {
        model.updatePlansState(plansState)
    }

    // With the default minimum state, collection pauses while the lifecycle is below STARTED, so
    // the values may lag while the screen is in the background.
    val plans by model.plans.collectAsStateWithLifecycle()
    val isLocked by model.isLockedUI.collectAsStateWithLifecycle()

    // The Activity is needed to launch the billing flow, to build dialogs and to open URLs.
    val activity = LocalActivity.current as Activity
    val scope = rememberCoroutineScope()

    // stringResource only works during composition, so the URL is resolved here and captured by
    // the lambda for use later from a dialog button.
    val supportUrl = stringResource(R.string.support_new_request_url)
    val openSupportPage: () -> Unit = { openUrl(activity, supportUrl) }

    // Each event carries the billing service and the subscription type to buy. The launch runs in
    // the composition's scope, so it is cancelled if the screen leaves composition. The purchase
    // is tagged with the introductory-offer screen for analytics.
    ObserveAsEvents(model.startBuySubscription) {
        scope.launch {
            when (val result = it.billingService.launchPurchase(
                activity,
                it.subscriptionType,
                AnalyticsEvents.PurchaseScreen.INTRODUCTORY_OFFER_SCREEN,
            )) {
                // Cancelled and failed purchases only unlock the UI so the user can try again. The
                // other outcomes are left to the view model, which decides what to emit next.
                BillingService.PurchaseResult.AlreadyOwned -> model.onProductAlreadyOwned()
                BillingService.PurchaseResult.Cancelled -> model.unlockUI()
                BillingService.PurchaseResult.Failed -> model.unlockUI()
                is BillingService.PurchaseResult.Purchased -> model.onProductPurchased(result.purchase)
                BillingService.PurchaseResult.BillingUnavailable -> model.onBillingServicesUnavailable()
            }
        }
    }

    // When billing is unavailable the screen is skipped through the host callback. Unlike the
    // close button, this path does not call updateScreenStarted(false).
    ObserveAsEvents(model.billingIsNotAvailable) {
        scope.launch {
            onSkip()
        }
    }

    // The positive button opens the support request page and then dismisses the dialog. The
    // negative button only dismisses it.
    ObserveAsEvents(model.cannotRestoreSubscription) {
        scope.launch {
            DialogBuilder(activity)
                .setTitle(R.string.subscription_not_restored_title)
                .setMessage(R.string.subscription_not_restored)
                .setPositiveButton(R.string.contact_us) { dialog, _ ->
                    openSupportPage()
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.close) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }
    }

    // The trial length from the event is handed to the host, which moves on from this screen.
    ObserveAsEvents(model.navigateToCongratulationScreen) {
        scope.launch {
            onSuccess(it.trialDays)
        }
    }

    SystemBarsAppearance(true)

    // The tablet flag comes from a composition local supplied by the welcome flow and switches the
    // layout inside the content.
    val metrics = LocalWelcomeFlowMetrics.current
    // The content's onSuccess reports only a tapped card index and only changes the selection.
    // Actual success arrives through navigateToCongratulationScreen.
    WelcomeTryPremiumPromoContent(
        isTablet = metrics.isTablet,
        plans = plans,
        isLocked = isLocked,
        onSkip = {
            model.updateScreenStarted(false)
            onSkip()
        },
        onSuccess = { index -> model.updateSelectedPlan(index) },
        onContinue = { model.onContinueClicked() },
        onTermsClick = { openTermsUrl(activity) },
        onPrivacyClick = { openPrivacyUrl(activity) }
    )
}

/**
 * Both helpers look up their URL from resources at click time, not during composition.
 */
private fun openTermsUrl(activity: Activity) {
    openUrl(activity, activity.getString(R.string.terms_of_service_site_url))
}

private fun openPrivacyUrl(activity: Activity) {
    openUrl(activity, activity.getString(R.string.privacy_policy_site_url))
}

/**
 * Stateless and driven entirely by its parameters; the defaults let it render with just plans and
 * onSkip. A Box holds the form, with a close row drawn over its top edge.
 */
@Composable
fun WelcomeTryPremiumPromoContent(
    isTablet: Boolean = false,
    plans: List<SubscriptionPlan>,
    isLocked: Boolean = false,
    onSkip: () -> Unit,
    onSuccess: (Int) -> Unit = {},
    onContinue: () -> Unit = {},
    onTermsClick: () -> Unit = {},
    onPrivacyClick: () -> Unit = {},
) {
    val context = LocalContext.current
    // find returns the first plan flagged as selected. It is null when the list is empty or
    // nothing is flagged, which hides the charge date and leaves the spinner in the button.
    val selectedPlan = plans.find { it.isSelected }

    // The system-bar inset padding keeps both the form and the close row clear of the status and
    // navigation bars.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.systemBars)
    ) {
        WelcomeFlowFormContainer(
            isTablet = isTablet,
            canGoBack = true,
        ) {
            // The list is capped at 412dp wide. On phones it is weighted to fill the container's
            // remaining space, so the footer text below stays under it; on tablets it only wraps
            // its width.
            val widthModifier = Modifier.widthIn(max = 412.dp)
            LazyColumn(
                modifier = (if (isTablet) widthModifier.wrapContentWidth() else widthModifier.weight(1f))
                    .padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Phones only: two spacers give 40dp of top space in total.
                if (isTablet.not()) {
                    item { Spacer(modifier = Modifier.height(30.dp)) }
                    item { Spacer(modifier = Modifier.height(10.dp)) }
                }
                item { HeaderItem() }
                item { Spacer(modifier = Modifier.height(10.dp)) }
                item { DescriptionItem() }
                item { Spacer(modifier = Modifier.height(20.dp)) }
                // Plans are keyed by planName so animateItem can animate reorders. LazyColumn
                // throws on duplicate keys, so plan names must be unique.
                items(
                    count = plans.size,
                    key = { index -> plans[index].planName },
                    contentType = { _ -> "plans" }
                ) { index ->
                    if (index > 0) {
                        Spacer(modifier = Modifier.height(10.dp))
                    }
                    val plan = plans[index]
                    PlanVariantCard(
                        plan = plan,
                        isLocked = isLocked,
                        index = index,
                        onSelect = onSuccess,
                        modifier = Modifier.animateItem(placementSpec = spring())
                    )
                }
                item { Spacer(modifier = Modifier.height(20.dp)) }
                item { PricingInfoDescriptionItem() }
                item { Spacer(modifier = Modifier.height(10.dp)) }
                item { ContinueButtonDescriptionItem() }
                // The button is added only when there are plans. Its fixed key keeps its identity
                // stable while the plan items change.
                if (plans.isNotEmpty()) {
                    item(key = "continue", contentType = "button") {
                        Spacer(modifier = Modifier.height(if (isTablet) 40.dp else 30.dp))
                        // The button is disabled while locked, so taps during a purchase or
                        // loading do nothing.
                        BlueButton(
                            onContinue,
                            Modifier
                                .fillMaxWidth()
                                .animateItem(placementSpec = spring()),
                            isLocked.not(),
                        ) {
                            // The trial-days label appears only when the UI is unlocked and a plan
                            // is selected. In every other case the spinner shows, so an empty
                            // selection looks like loading.
                            if (isLocked.not() && selectedPlan != null) {
                                Text(
                                    text = stringResource(
                                        R.string.welcome_try_termius_start_trial_button,
                                        selectedPlan.trialDays
                                    ),
                                    color = PrimaryTextColor,
                                    style = ExtendedThemeAccessor.typography.button,
                                )
                            } else {
                                CircularProgressIndicator(
                                    modifier = Modifier.size(14.dp),
                                    color = Color.White.copy(alpha = 0.4f),
                                    strokeWidth = 2.dp
                                )
                            }
                        }
                        Spacer(modifier = Modifier.height(10.dp))
                    }
                }
            }

            // Tablets get a 5dp gap between the list and the footer.
            if (isTablet) {
                Spacer(modifier = Modifier.height(5.dp))
            }

            // The date is formatted with the device locale's medium date style and appended after
            // the label with one space.
            val firstChargeDate = selectedPlan?.firstChargeDate
            if (firstChargeDate != null) {
                val chargeText = stringResource(R.string.welcome_try_termius_first_charge_on) + " " +
                        (DateFormat.getMediumDateFormat(context).format(firstChargeDate) ?: "")
                Text(
                    text = chargeText,
                    color = SecondaryTextColor,
                    style = ExtendedThemeAccessor.typography.caption,
                )
            }

            TermsOfServiceView(
                onTermsClick = onTermsClick,
                onPrivacyClick = onPrivacyClick
            )
            Spacer(modifier = Modifier.height(40.dp))
        }

        // Skip button laid over the top edge of the form
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // With SpaceBetween, this 1dp spacer pushes the close button to the end edge. The row
            // is declared after the form, so it is drawn on top of it.
            Spacer(modifier = Modifier.width(1.dp))
            TextButton(
                onClick = onSkip,
                modifier = Modifier.padding(horizontal = 5.dp)
            ) {
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_header_close),
                    contentDescription = null,
                    tint = PrimaryTextColor
                )
            }
        }
    }
}

/**
 * The LazyItemScope receiver only restricts where this can be called; nothing from the scope is
 * used.
 */
@Composable
private fun LazyItemScope.HeaderItem() {
    Text(
        text = stringResource(R.string.welcome_try_termius_title),
        modifier = Modifier.padding(vertical = 3.dp),
        style = ExtendedThemeAccessor.typography.title,
        color = PrimaryTextColor,
        textAlign = TextAlign.Center,
    )
}

@Composable
private fun LazyItemScope.DescriptionItem() {
    Text(
        text = stringResource(R.string.welcome_try_termius_description),
        modifier = Modifier.padding(
            horizontal = 25.dp
        ),
        style = ExtendedThemeAccessor.typography.body,
        color = PrimaryTextColor,
        textAlign = TextAlign.Center,
    )
}

/**
 * The border stays in place but is transparent when the card is unselected, so the card keeps the
 * same size in both states. Clicks are disabled while locked, and the card reports its list index
 * rather than the plan.
 */
@Composable
fun PlanVariantCard(
    plan: SubscriptionPlan,
    isLocked: Boolean,
    index: Int,
    onSelect: (Int) -> Unit = {},
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .border(
                width = 1.dp,
                color = when {
                    plan.isSelected -> AccentColor
                    else -> Color.Transparent
                },
                shape = RoundedCornerShape(15.dp)
            )
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable(enabled = isLocked.not()) {
                onSelect(index)
            }
    ) {
        WelcomeAccentCard()

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(5.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
            ) {
                // Crossfade animates between the two icons when the plan's selection flag changes.
                Crossfade(targetState = plan.isSelected) { selected ->
                    if (selected) {
                        SelectedIcon()
                    } else {
                        UnselectedIcon()
                    }
                }

                Spacer(modifier = Modifier.width(10.dp))

                Text(
                    text = plan.title,
                    color = PrimaryTextColor,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    style = ExtendedThemeAccessor.typography.title,
                )

                // This weighted spacer takes the free width, pushing the economy and price texts
                // to the end edge. Each text stays on one line.
                Spacer(modifier = Modifier.weight(1f))

                Spacer(modifier = Modifier.width(5.dp))

                // The economy text is drawn struck through, next to the price.
                Text(
                    text = plan.economy,
                    color = SecondaryTextColor,
                    maxLines = 1,
                    style = ExtendedThemeAccessor.typography.body.copy(
                        textDecoration = TextDecoration.LineThrough,
                    ),
                )

                Spacer(modifier = Modifier.width(5.dp))

                Text(
                    text = plan.price,
                    color = PrimaryTextColor,
                    maxLines = 1,
                    style = ExtendedThemeAccessor.typography.body,
                )
            }

            // The 25dp start padding lines the subtitle up roughly with the title, which follows a
            // 16dp icon and a 10dp gap.
            Text(
                text = plan.subtitle,
                modifier = Modifier.padding(
                    start = 25.dp
                ),
                color = SecondaryTextColor,
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = ExtendedThemeAccessor.typography.caption,
            )
        }
    }
}

@Composable
private fun LazyItemScope.PricingInfoDescriptionItem() {
    Text(
        text = stringResource(R.string.promo_pricing_info),
        modifier = Modifier.padding(horizontal = 15.dp),
        style = ExtendedThemeAccessor.typography.caption,
        color = SecondaryTextColor,
        textAlign = TextAlign.Center,
    )
}

@Composable
private fun LazyItemScope.ContinueButtonDescriptionItem() {
    Text(
        text = stringResource(R.string.welcome_try_termius_continue_description),
        modifier = Modifier.padding(horizontal = 10.dp),
        style = ExtendedThemeAccessor.typography.caption,
        color = SecondaryTextColor,
        textAlign = TextAlign.Center,
    )
}

/**
 * Builds one string with two clickable spans, for the terms link and the privacy link, and renders
 * it in a single Text.
 */
@Composable
fun TermsOfServiceView(
    onTermsClick: () -> Unit = {},
    onPrivacyClick: () -> Unit = {},
) {
    val text = stringResource(R.string.welcome_try_termius_terms_of_service)
    val link1 = stringResource(R.string.welcome_try_termius_terms_of_service_1)
    val link2 = stringResource(R.string.welcome_try_termius_terms_of_service_2)

    val annotatedString = buildAnnotatedString {
        append(text)

        // This span covers the first link1.length characters, so the full text must begin with the
        // terms phrase.
        addLink(
            LinkAnnotation.Clickable(link1, linkInteractionListener = { onTermsClick() }),
            0,
            link1.length
        )

        // This span is placed at the first occurrence of the second phrase in the full text.
        addLink(
            LinkAnnotation.Clickable(link1, linkInteractionListener = { onPrivacyClick() }),
            text.indexOf(link2),
            text.indexOf(link2) + link2.length
        )
    }

    Text(
        text = annotatedString,
        color = SecondaryTextColor,
        style = ExtendedThemeAccessor.typography.footnote,
    )
}

/**
 * The two icons have the same size and top offset, so swapping them in the Crossfade does not
 * shift the row. The JvmName annotations give the two functions distinct JVM method names.
 */
@Composable
@JvmName("selectedIconPreview")
internal fun SelectedIcon() {
    Icon(
        imageVector = ImageVector.vectorResource(R.drawable.ic_circle_checkbox_checked),
        contentDescription = null,
        modifier = Modifier
            .padding(top = 1.dp)
            .size(16.dp),
        tint = AccentColor
    )
}

@Composable
@JvmName("unselectedIconPreview")
internal fun UnselectedIcon() {
    Icon(
        imageVector = ImageVector.vectorResource(R.drawable.ic_circle_checkbox_unchecked),
        contentDescription = null,
        modifier = Modifier
            .padding(top = 1.dp)
            .size(16.dp),
        tint = SecondaryTextColor
    )
}
