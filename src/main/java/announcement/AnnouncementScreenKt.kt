/*
 * Shows a full-screen onboarding dialog with three horizontally paged slides: an animated logo
 * slide, then two feature slides that each have an image, a label and a description.
 * AnnouncementScreen picks a phone or tablet layout from the window size and opens
 * AnnouncementDialog. The dialog collects an animation stage from AnnouncementScreenViewModel and
 * starts the model's intro animation. The stage number controls what appears: the logo fades in
 * from stage 1; from stage 2 the backdrop tint fades out and the logo gains a glow; from stage 3
 * the card moves up, and the title, page dots and buttons appear and swiping is turned on. The
 * current page is passed back to the model, and each dismissal reports that page to the caller.
 */
package announcement

import adaptive.rememberWindowInfo
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import buttons.PrimaryButton
import buttons.SecondaryButton
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.announcement.AnnouncementScreenViewModel
import device.DeviceType
import device.DeviceTypeCalculator
import kotlinx.coroutines.launch
import theme.AppTheme

/**
 * Sets the pager's page count, the number of indicator dots and the last-page test for the
 * buttons. The pager's when has branches only for pages 0, 1 and 2, so any further page would
 * render empty.
 */
private const val PAGE_COUNT = 3

/**
 * Backing colour of the logo card from stage 2 on; before that the backing is transparent.
 */
private val lightColor = Color(0x26FFFFFF)
/**
 * Colour of the glow shadow around the logo card from stage 2 on.
 */
private val primaryColor = Color(0xFF21A3AD)
/**
 * accentColor and secondaryColor form the top-to-bottom gradient of the 100dp logo tile.
 */
private val accentColor = Color(0xFF1C265B)
private val secondaryColor = Color(0xFF060816)
/**
 * backgroundColor and surfaceColor are the top and bottom colours of the dialog's vertical
 * background gradient.
 */
private val backgroundColor = Color(0xFF05091C)
private val surfaceColor = Color(0xFF162C4B)
/**
 * Stops of the radial glow at the bottom centre of the dialog. The last stop is fully transparent,
 * so the glow blends into the vertical gradient beneath it.
 */
private val gradientStops = arrayOf(
    0f to Color(0xFF12828C),
    0.4f to Color(0x3F2192F5),
    1f to Color.Transparent
)

/**
 * Ambient and spot colour of the shadows under the feature slide images.
 */
private val overlayColor = Color(0x40000000)

/**
 * Composes nothing while show is false. While it is true, it calls onShown and shows the dialog,
 * and onDismissRequest later receives the zero-based index of the page the user was on.
 */
@Composable
fun AnnouncementScreen(
    show: Boolean,
    onShown: () -> Unit,
    onDismissRequest: (Int) -> Unit,
) {
    // Evaluated on each composition, so a window resize that changes the device type switches
    // between layouts. Only DeviceType.Tablet gets the tablet layout; every other type gets the
    // phone one.
    val deviceType = DeviceTypeCalculator.calculate(rememberWindowInfo())

    if (show) {
        onShown.invoke()

        AnnouncementDialog(
            deviceType = deviceType,
            onDismissRequest = onDismissRequest,
        )
    }
}

/**
 * The model defaults to viewModel(), so it is scoped to the nearest ViewModelStoreOwner, and its
 * stage and current page outlive recompositions of this dialog.
 */
@Composable
private fun AnnouncementDialog(
    deviceType: DeviceType,
    onDismissRequest: (Int) -> Unit,
    model: AnnouncementScreenViewModel = viewModel(),
) {
    // Back press and outside taps are turned off, so the dialog never requests dismissal for them;
    // only the Skip and final buttons call onDismissRequest, with model.currentPage.
    // usePlatformDefaultWidth off lets the content span the window. decorFitsSystemWindows off
    // lets it draw behind the system bars, which is why the content applies systemBarsPadding.
    Dialog(
        onDismissRequest = { onDismissRequest(model.currentPage) },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false,
        )
    ) {
        // Stage number published by the model; every visual in the dialog switches on thresholds
        // 1, 2 and 3 of this value.
        val animationStage by model.animationStage.collectAsStateWithLifecycle()
        // Logo scale, starting at 1. The model animates it, and scale.value is read during
        // composition below, so each animation frame recomposes the content with the new scale.
        val scale = remember { Animatable(1f) }
        // Opacity of the flat tint drawn over the gradient. It is 1 while the stage is below 2,
        // then springs to 0, revealing the gradient and grid.
        val backgroundAlpha by animateFloatAsState(
            targetValue = if (animationStage < 2) 1f else 0f,
            animationSpec = spring(),
        )
        // Vertical offset of the logo card: 50dp below centre until stage 3, then -50dp, which is
        // 50dp above centre. The medium-bouncy, low-stiffness spring makes the 100dp move
        // overshoot and settle.
        val cardOffset by animateDpAsState(
            targetValue = if (animationStage >= 3) (-50).dp else 50.dp,
            animationSpec = spring(
                dampingRatio = Spring.DampingRatioMediumBouncy,
                stiffness = Spring.StiffnessLow
            ),
        )
        // Logo tint, white until the model reports a new colour through onTintChange.
        var textColor by remember { mutableStateOf(Color.White) }
        // Colour of the covering tint, drawn while backgroundAlpha is above 0.
        val tintColor = AppTheme.colors.background

        // Runs the intro animation, which drives the stage, the logo scale and the logo tint
        LaunchedEffect(Unit) {
            // The currentStage lambda reads the delegated state each time it is called, so the
            // model sees the latest stage rather than the value at launch. The effect is keyed on
            // Unit, so it runs once while the dialog stays in composition and is cancelled when
            // the dialog leaves it.
            model.runIntroAnimation(
                scale = scale,
                currentStage = { animationStage },
                onTintChange = { textColor = it },
            )
        }

        // Both branches share one modifier chain, except the tablet's 540dp by 620dp cap;
        // fillMaxSize after widthIn and heightIn fills the window up to those caps. The tint is
        // drawn after the gradient, so it covers it. systemBarsPadding comes last, so both
        // backgrounds reach behind the system bars while the content is inset.
        if (deviceType == DeviceType.Tablet) {
            AnnouncementTabletContent(
                modifier = Modifier
                    .shadow(elevation = 8.dp, shape = RoundedCornerShape(25.dp))
                    .widthIn(max = 540.dp)
                    .heightIn(max = 620.dp)
                    .fillMaxSize()
                    .gradientBackgroundModifier()
                    .tintedDrawBehind(tintColor, backgroundAlpha)
                    .systemBarsPadding(),
                animationStage = animationStage,
                logoScale = scale.value,
                cardYOffset = cardOffset,
                logoTint = textColor,
                onDismiss = { onDismissRequest(model.currentPage) },
                onPageChanged = { page -> model.updateCurrentPage(page) },
            )
        } else {
            AnnouncementPhoneContent(
                modifier = Modifier
                    .shadow(elevation = 8.dp, shape = RoundedCornerShape(25.dp))
                    .fillMaxSize()
                    .gradientBackgroundModifier()
                    .tintedDrawBehind(tintColor, backgroundAlpha)
                    .systemBarsPadding(),
                animationStage = animationStage,
                logoScale = scale.value,
                cardYOffset = cardOffset,
                logoTint = textColor,
                onDismiss = { onDismissRequest(model.currentPage) },
                onPageChanged = { page -> model.updateCurrentPage(page) },
            )
        }
    }
}

/**
 * Draws three layers, each over the previous: a vertical gradient over the full height, a radial
 * glow centred on the middle of the bottom edge with an 800dp radius, then a white grid at 10%
 * opacity with 85dp cells. The radius and spacing are converted to pixels on each draw, so they
 * follow the screen density.
 */
private fun Modifier.gradientBackgroundModifier() = drawBehind {
    drawRect(
        brush = Brush.verticalGradient(
            colors = listOf(backgroundColor, surfaceColor),
            endY = size.height
        )
    )

    drawRect(
        brush = Brush.radialGradient(
            colorStops = *gradientStops,
            radius = 800.dp.toPx(),
            center = Offset(size.width / 2, size.height)
        )
    )

    // Grid pattern
    val spacing = 85.dp.toPx()
    drawGrid(
        color = Color.White.copy(alpha = 0.1f),
        spacing = spacing,
        canvasSize = size
    )
}

/**
 * Skips the draw when the tint alpha is 0 or below, so once the stage reaches 2 and the spring
 * settles, no overlay rect is drawn at all.
 */
private fun DrawScope.drawTintedRect(color: Color, tintAlpha: Float) {
    if (tintAlpha > 0) {
        drawRect(
            color = color.copy(alpha = tintAlpha)
        )
    }
}

/**
 * tintAlpha is passed as a plain Float, so each change of backgroundAlpha rebuilds this modifier
 * through recomposition while the tint fades.
 */
private fun Modifier.tintedDrawBehind(color: Color, tintAlpha: Float) =
    drawBehind { drawTintedRect(color, tintAlpha) }

/**
 * Draws 1px lines in each direction outward from a centre line until the next step would pass the
 * edge. Worked example, 1000 by 1000 px canvas with 200 px spacing: startX is 500 - 100 = 400.
 * Vertical lines fall at 400, then 200 and 0 to the left and 600, 800 and 1000 to the right, so
 * the centre column lies between 400 and 600. Horizontal lines fall at 500, then 300 and 100 above
 * and 700 and 900 below.
 */
private fun DrawScope.drawGrid(
    color: Color,
    spacing: Float,
    canvasSize: Size
) {
    // Vertical lines, spreading out from a line half a cell left of the center
    val startX = canvasSize.width / 2f - spacing / 2f
    // The starting line is drawn once here; both loops begin one spacing away from it, so it is
    // not drawn twice.
    drawLine(
        color = color,
        start = Offset(startX, 0f),
        end = Offset(startX, canvasSize.height),
        strokeWidth = 1f
    )
    var x = startX - spacing
    // The inclusive bounds let a line land exactly on an edge, as at x = 0 and x = 1000 in the
    // example.
    while (x >= 0f) {
        drawLine(
            color = color,
            start = Offset(x, 0f),
            end = Offset(x, canvasSize.height),
            strokeWidth = 1f
        )
        x -= spacing
    }
    x = startX + spacing
    while (x <= canvasSize.width) {
        drawLine(
            color = color,
            start = Offset(x, 0f),
            end = Offset(x, canvasSize.height),
            strokeWidth = 1f
        )
        x += spacing
    }

    // Horizontal lines, spreading out from the vertical center
    val startY = canvasSize.height / 2f
    drawLine(
        color = color,
        start = Offset(0f, startY),
        end = Offset(canvasSize.width, startY),
        strokeWidth = 1f
    )
    var y = startY - spacing
    while (y >= 0f) {
        drawLine(
            color = color,
            start = Offset(0f, y),
            end = Offset(canvasSize.width, y),
            strokeWidth = 1f
        )
        y -= spacing
    }
    y = startY + spacing
    while (y <= canvasSize.height) {
        drawLine(
            color = color,
            start = Offset(0f, y),
            end = Offset(canvasSize.width, y),
            strokeWidth = 1f
        )
        y += spacing
    }
}

/**
 * Phone layout: a pager that takes the remaining height, then page dots, then buttons. Until stage
 * 3, fixed 48dp and 50dp spacers stand in for the dots and buttons, and swiping is off, so the
 * animated first slide stays in place during the intro.
 */
@Composable
private fun AnnouncementPhoneContent(
    modifier: Modifier = Modifier,
    animationStage: Int,
    logoScale: Float,
    cardYOffset: Dp,
    logoTint: Color,
    onDismiss: () -> Unit,
    onPageChanged: (Int) -> Unit = {},
) {
    // Pager state is local to this composable and separate from the model; the model learns the
    // page only through onPageChanged.
    val pagerState = rememberPagerState(initialPage = 0, pageCount = { PAGE_COUNT })

    // Keyed on the current page, so the effect reruns on every page change and also once at first
    // composition, reporting page 0.
    LaunchedEffect(pagerState.currentPage) {
        onPageChanged.invoke(pagerState.currentPage)
    }

    val coroutineScope = rememberCoroutineScope()

    val title = stringResource(id = R.string.termiusx_meet_new_termius)

    Column(
        modifier = modifier
            .fillMaxSize()
            .animateContentSize(),
        verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) gives the pager all the height left over, so its height shifts when the
        // stage-3 dots and buttons replace the spacers below it.
        HorizontalPager(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            state = pagerState,
            flingBehavior = PagerDefaults.flingBehavior(state = pagerState),
            userScrollEnabled = animationStage >= 3,
        ) { page ->
            when (page) {
                // Page 0 is the animated logo slide. It receives the dialog's stage, scale, offset
                // and tint rather than running its own animation.
                0 -> AnnouncementPhoneAnimatedSlide(
                    animationStage = animationStage,
                    logoScale = logoScale,
                    cardYOffset = cardYOffset,
                    logoTint = logoTint,
                )

                1 -> AnnouncementPhoneFeatureSlidePage(
                    title = title,
                    imageResId = R.drawable.new_termius_x_navigation,
                    label = stringResource(id = R.string.termiusx_new_navigation_title),
                    description = stringResource(id = R.string.termiusx_new_navigation_description),
                )

                2 -> AnnouncementPhoneFeatureSlidePage(
                    title = title,
                    imageResId = R.drawable.new_termius_x_terminal_tabs,
                    label = stringResource(id = R.string.termiusx_new_terminal_tabs_title),
                    description = stringResource(id = R.string.termiusx_new_terminal_tabs_description),
                )
            }
        }

        // The selected dot is filled white and the others are a 1dp white ring. Spacers go only
        // between dots, so a PAGE_COUNT of 3 gives dot, gap, dot, gap, dot.
        if (animationStage >= 3) {
            Row(
                modifier = Modifier.padding(vertical = 40.dp),
                horizontalArrangement = Arrangement.Center,
            ) {
                for (i in 0 until PAGE_COUNT) {
                    val isSelected = pagerState.currentPage == i

                    val backgroundModifier = if (isSelected) {
                        Modifier.background(color = Color.White)
                    } else {
                        Modifier.border(width = 1.dp, color = Color.White, shape = CircleShape)
                    }

                    Box(
                        modifier = Modifier
                            .size(8.dp)
                            .clip(CircleShape)
                            .then(backgroundModifier)
                    )

                    if (i < PAGE_COUNT - 1) {
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                }
            }
        } else {
            Spacer(modifier = Modifier.height(48.dp))
        }

        if (animationStage >= 3) {
            // currentPage is captured at composition, and Next scrolls from that value, so on page
            // 0 it animates to page 1. On the last page, 2 when PAGE_COUNT is 3, the pair of
            // buttons is replaced by a single dismiss button.
            val currentPage = pagerState.currentPage
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 30.dp)
                    .padding(bottom = 32.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp),
            ) {
                if (currentPage < PAGE_COUNT - 1) {
                    PrimaryButton(
                        onClick = {
                            coroutineScope.launch {
                                // animateScrollToPage suspends, so it runs in the remembered
                                // scope, which lives as long as this composable.
                                pagerState.animateScrollToPage(currentPage + 1)
                            }
                        },
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        Text(text = stringResource(id = R.string.next))
                    }

                    SecondaryButton(
                        onClick = { onDismiss() },
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        Text(text = stringResource(id = R.string.skip))
                    }
                } else {
                    PrimaryButton(
                        onClick = { onDismiss() },
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        Text(text = "Start using TermiusX")
                    }

                    Spacer(modifier = Modifier.height(35.dp))
                }
            }
        } else {
            // Placeholder height before stage 3, when no buttons are shown.
            Spacer(modifier = Modifier.height(50.dp))
        }
    }
}

/**
 * Tablet layout with the same structure, pager state and page reporting as the phone layout, and
 * the same animated first slide. It differs in the tablet images and strings, tighter paddings,
 * buttons capped at 355dp wide, and a 100dp placeholder before stage 3.
 */
@Composable
private fun AnnouncementTabletContent(
    modifier: Modifier = Modifier,
    animationStage: Int,
    logoScale: Float,
    cardYOffset: Dp,
    logoTint: Color,
    onDismiss: () -> Unit,
    onPageChanged: (Int) -> Unit = {},
) {
    val pagerState = rememberPagerState(initialPage = 0, pageCount = { PAGE_COUNT })

    LaunchedEffect(pagerState.currentPage) {
        onPageChanged.invoke(pagerState.currentPage)
    }

    val coroutineScope = rememberCoroutineScope()

    val title = stringResource(id = R.string.termiusx_meet_new_termius)

    Column(
        modifier = modifier
            .fillMaxSize()
            .animateContentSize(),
        verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        HorizontalPager(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            state = pagerState,
            flingBehavior = PagerDefaults.flingBehavior(state = pagerState),
            userScrollEnabled = animationStage >= 3,
        ) { page ->
            when (page) {
                0 -> AnnouncementPhoneAnimatedSlide(
                    animationStage = animationStage,
                    logoScale = logoScale,
                    cardYOffset = cardYOffset,
                    logoTint = logoTint,
                )

                // Feature pages on tablet use the wide-image variant of the slide.
                1 -> AnnouncementTabletFeatureSlidePage(
                    title = title,
                    imageResId = R.drawable.new_termius_x_tablet_navigation,
                    label = stringResource(id = R.string.termiusx_new_tablet_navigation_title),
                    description = stringResource(id = R.string.termiusx_new_tablet_navigation_description),
                )

                2 -> AnnouncementTabletFeatureSlidePage(
                    title = title,
                    imageResId = R.drawable.new_termius_x_tablet_edit_form,
                    label = stringResource(id = R.string.termiusx_new_edit_form_title),
                    description = stringResource(id = R.string.termiusx_new_edit_form_description),
                )
            }
        }

        if (animationStage >= 3) {
            Row(
                modifier = Modifier.padding(vertical = 20.dp),
                horizontalArrangement = Arrangement.Center,
            ) {
                for (i in 0 until PAGE_COUNT) {
                    val isSelected = pagerState.currentPage == i
                    val backgroundModifier = if (isSelected) {
                        Modifier.background(color = Color.White)
                    } else {
                        Modifier.border(width = 1.dp, color = Color.White, shape = CircleShape)
                    }

                    Box(
                        modifier = Modifier
                            .size(8.dp)
                            .clip(CircleShape)
                            .then(backgroundModifier)
                    )

                    if (i < PAGE_COUNT - 1) {
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                }
            }
        } else {
            Spacer(modifier = Modifier.height(48.dp))
        }

        if (animationStage >= 3) {
            val currentPage = pagerState.currentPage
            // widthIn before fillMaxWidth caps the button column at 355dp on wide screens while
            // still filling narrower widths.
            Column(
                modifier = Modifier
                    .widthIn(max = 355.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .padding(bottom = 20.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                if (currentPage < PAGE_COUNT - 1) {
                    PrimaryButton(
                        onClick = {
                            coroutineScope.launch {
                                pagerState.animateScrollToPage(currentPage + 1)
                            }
                        },
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        Text(text = stringResource(id = R.string.next))
                    }

                    SecondaryButton(
                        onClick = { onDismiss() },
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        Text(text = stringResource(id = R.string.skip))
                    }
                } else {
                    PrimaryButton(
                        onClick = { onDismiss() },
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        Text(text = "Start using TermiusX")
                    }

                    Spacer(modifier = Modifier.height(35.dp))
                }
            }
        } else {
            Spacer(modifier = Modifier.height(100.dp))
        }
    }
}

/**
 * Centres its content vertically with equal weighted spacers above and below. It shows the
 * headline title, a square image as wide as the padded column, then the label and the centred
 * description.
 */
@Composable
private fun AnnouncementPhoneFeatureSlidePage(
    title: String,
    imageResId: Int,
    label: String,
    description: String
) {
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 30.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            Spacer(modifier = Modifier.weight(1f))

            Text(
                text = title,
                style = AppTheme.typography.headline,
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(40.dp))

            // aspectRatio(1f) after fillMaxWidth makes the image as tall as it is wide, for
            // example 300dp wide gives 300dp tall, and the shadow follows that square.
            Image(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .shadow(
                        elevation = 30.dp,
                        ambientColor = overlayColor,
                        spotColor = overlayColor
                    ),
                painter = painterResource(imageResId),
                contentDescription = null,
            )

            Spacer(modifier = Modifier.height(40.dp))

            Text(
                text = label,
                style = AppTheme.typography.title,
                color = AppTheme.colors.textPrimary
            )

            Spacer(modifier = Modifier.height(10.dp))

            Text(
                text = description,
                style = AppTheme.typography.body,
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

/**
 * Same arrangement as the phone page, but with half the gaps and no padding on the column; the
 * horizontal padding sits on the image and the description instead.
 */
@Composable
private fun AnnouncementTabletFeatureSlidePage(
    title: String,
    imageResId: Int,
    label: String,
    description: String,
) {
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            Spacer(modifier = Modifier.weight(1f))

            Text(
                text = title,
                style = AppTheme.typography.headline,
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(20.dp))

            // Padding comes before shadow and aspectRatio, so the shadow and the 1.72 ratio apply
            // to the inset area. With 540dp of width, the image is 500dp wide and about 291dp
            // tall.
            Image(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .shadow(
                        elevation = 30.dp,
                        ambientColor = overlayColor,
                        spotColor = overlayColor
                    )
                    .aspectRatio(1.72f),
                painter = painterResource(imageResId),
                contentDescription = null,
            )

            Spacer(modifier = Modifier.height(20.dp))

            Text(
                text = label,
                style = AppTheme.typography.title,
                color = AppTheme.colors.textPrimary
            )

            Spacer(modifier = Modifier.height(5.dp))

            Text(
                modifier = Modifier.padding(horizontal = 20.dp),
                text = description,
                style = AppTheme.typography.body,
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

/**
 * Stacks two overlays in one full-size box: the logo card, shown from stage 1, and the headline,
 * shown from stage 3.
 */
@Composable
private fun AnnouncementPhoneAnimatedSlide(
    animationStage: Int,
    logoScale: Float,
    cardYOffset: Dp,
    logoTint: Color
) {
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        // The offset and graphicsLayer wrap the whole visibility container, so the offset spring
        // and the model's scale move the card as one unit. graphicsLayer scales at draw time
        // without changing the layout size.
        AnimatedVisibility(
            visible = animationStage >= 1,
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.Center)
                .offset(y = cardYOffset)
                .graphicsLayer {
                    scaleX = logoScale
                    scaleY = logoScale
                },
            enter = fadeIn(
                animationSpec = tween(durationMillis = 200)
            ),
        ) {
            // From stage 2, the card gets a light rounded backing and an unclipped 60dp coloured
            // shadow that spreads beyond the shape. Below stage 2, the backing is transparent and
            // no shadow is added.
            var logoModifier = Modifier
                .align(Alignment.Center)
                .wrapContentSize()
                .background(
                    color = if (animationStage >= 2) lightColor else Color.Transparent,
                    shape = RoundedCornerShape(40.dp)
                )
            if (animationStage >= 2) {
                logoModifier = logoModifier.shadow(
                    elevation = 60.dp,
                    shape = RoundedCornerShape(40.dp),
                    clip = false,
                    ambientColor = primaryColor,
                    spotColor = primaryColor
                )
            }

            Box(
                modifier = logoModifier.padding(10.dp),
            ) {
                Box(
                    modifier = Modifier
                        .size(100.dp)
                        .background(
                            brush = Brush.verticalGradient(listOf(accentColor, secondaryColor)),
                            shape = RoundedCornerShape(30.dp)
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    // sizeIn caps the icon's layout at 70dp, and scale(2f) then draws it at twice
                    // its measured size around its centre inside the 100dp tile.
                    Icon(
                        modifier = Modifier
                            .scale(2f)
                            .sizeIn(maxWidth = 70.dp, maxHeight = 70.dp),
                        painter = painterResource(R.drawable.ic_launcher_foreground),
                        contentDescription = null,
                        tint = logoTint,
                    )
                }
            }
        }

        // slideInVertically takes pixels, so 50dp is converted with the current density; the
        // positive value starts the headline 50dp below its resting place.
        val animationOffset = with(LocalDensity.current) { 50.dp.toPx().toInt() }

        // The fade and the upward slide both run for 300ms after a 100ms delay. Both start when
        // the stage reaches 3, the same moment the card springs upward.
        AnimatedVisibility(
            visible = animationStage >= 3,
            modifier = Modifier
                .fillMaxHeight()
                .align(Alignment.Center)
                .padding(top = 16.dp),
            enter = fadeIn(
                animationSpec = tween(durationMillis = 300, delayMillis = 100)
            ) + slideInVertically(
                animationSpec = tween(durationMillis = 300, delayMillis = 100),
                initialOffsetY = { animationOffset }
            ),
        ) {
            Text(
                text = stringResource(id = R.string.termiusx_meet_new_termius),
                style = AppTheme.typography.headline,
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
            )
        }
    }
}
