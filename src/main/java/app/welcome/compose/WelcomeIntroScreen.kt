/*
 * Builds the welcome intro: a Lottie animation over a fading grid, a gradient title and subtitle,
 * and a get-started button, all driven by a stage value from the view model. The screen wrapper
 * connects view-model flows and events to the stateless content composable. Inside the content, a
 * snapshot flow pairs Lottie progress with the current stage and feeds IntroStageCollector. The
 * collector asks the view model to move to the next stage, and each new stage sets targets for
 * animated radius, scale, alpha and offset values. Shine geometry is measured from the animation's
 * position and reported upward until navigation starts.
 */
package app.welcome.compose

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.ConfigureSystemBars
import com.server.auditor.ssh.client.ui.auth.welcome.data.WelcomeIntroStages
import com.server.auditor.ssh.client.ui.auth.welcome.domain.WelcomeIntroViewModel
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.LocalDeviceTypeProvider
import events.ObserveAsEvents
import palette.introGradientEndColor
import palette.introGradientStartColor
import palette.introGridColor
import shine.ShineParams
import app.theme.ExtendedThemeAccessor

/**
 * Colour stops for the text gradient: the start colour up to 30% of the width, blending to the end
 * colour at 80%, and the end colour beyond that.
 */
private val gradientColorStops = arrayOf(
    0.3f to introGradientStartColor,
    0.8f to introGradientEndColor,
)

@Composable
fun WelcomeIntroScreen(
    navigateToSignUpChooserScreen: (ShineParams) -> Unit,
    onNotInitiatedFinish: () -> Unit,
    onShineParamsChanged: (ShineParams) -> Unit = {},
    viewModel: WelcomeIntroViewModel = viewModel(),
) {
        val isTablet = LocalDeviceTypeProvider.current.isTablet
        // Any back press calls onNotInitiatedFinish, whatever the stage, in place of the default
        // back behaviour.
        BackHandler(enabled = true) { onNotInitiatedFinish() }

        // Once set, this flag is never cleared in this composable. From then on, shine changes are
        // no longer forwarded, so the caller keeps the last shine it received during the
        // transition.
        val isNavigating = remember { mutableStateOf(false) }

        // The flag is set before navigating, so any shine change triggered by the navigation
        // itself is already suppressed.
        ObserveAsEvents(viewModel.navigateToSignUpChooserScreenEvent, onEvent = { event ->
            isNavigating.value = true
            navigateToSignUpChooserScreen(event.shineParams)
        })

        val animationStage = viewModel.animationStage.collectAsStateWithLifecycle()
        val minProgress = viewModel.lottieAnimationMinProgress.collectAsStateWithLifecycle()
        // Captured once; later changes of the minimal progress do not restart the clip
        val lottieProgress = remember { mutableStateOf(minProgress.value) }

        ConfigureSystemBars(true)
        // Every callback routes to the view model. A stage change requested by the collector
        // therefore comes back as a new animationStage value and recomposes the content.
        WelcomeIntroContent(
            isTablet = isTablet,
            lottiePausedAtProgress = lottieProgress.value,
            animationStage = animationStage.value,
            onStageChanged = { stage -> viewModel.updateAnimationStage(stage) },
            onGetStartedButtonClick = { viewModel.onGetStartedClicked() },
            onLottieAnimationFrameChanged = { frame -> viewModel.onLottieAnimationFinished(frame) },
            onShineParamsChanged = { params ->
                if (!isNavigating.value) {
                    onShineParamsChanged(params)
                }
            },
        )
}

/**
 * Stateless: all visuals derive from animationStage, so any fixed stage can be passed in. Defaults
 * make every callback optional.
 */
@Composable
fun WelcomeIntroContent(
    isTablet: Boolean = false,
    lottiePausedAtProgress: Float = 0f,
    animationStage: WelcomeIntroStages,
    onStageChanged: (stage: WelcomeIntroStages) -> Unit = {},
    onGetStartedButtonClick: () -> Unit = {},
    onLottieAnimationFrameChanged: (Float) -> Unit = {},
    onShineParamsChanged: (ShineParams) -> Unit = {},
) {
        // Only y is used. It holds the vertical centre of the Lottie view in root coordinates and
        // is updated on each layout pass. It stays 0 until the first layout.
        val shineSizeCenter = remember { mutableStateOf(IntOffset(0, 0)) }
        val density = LocalDensity.current
        // Each stage property is animated toward its target, so a stage switch produces a gradual
        // transition. The soft spring (stiffness 50) makes the shine radius settle slowly.
        val shineRadius = animateDpAsState(
            targetValue = animationStage.shineRadius.dp,
            animationSpec = spring(stiffness = 50f),
        )
        val textAlpha = animateFloatAsState(
            targetValue = animationStage.textAlpha,
            animationSpec = tween(durationMillis = 1000),
        )
        val textYOffset = animateDpAsState(
            targetValue = animationStage.textYOffset.dp,
            animationSpec = tween(durationMillis = 800),
        )
        val shineXScale = animateFloatAsState(
            targetValue = animationStage.shineXScale,
            animationSpec = spring(),
        )
        val gridAlpha = animateFloatAsState(
            targetValue = animationStage.gridAlpha,
            animationSpec = tween(durationMillis = 400),
        )
        // Not animated here; the fade-in comes from the AnimatedVisibility further down.
        val showButton = animationStage.isButtonVisible

        // Converted with the current density, e.g. 100dp at density 2.5 gives 250px.
        val shineRadiusPx = with(density) { shineRadius.value.toPx() }
        // Adds the top system-bar inset to the measured centre. Example: a centre measured at
        // 600px with a 72px top inset gives 672.
        val shineCenterY = shineSizeCenter.value.y + WindowInsets.systemBars.getTop(density)

        // Restarts whenever any of the three keys changes and sends one ShineParams per change.
        // While the radius or scale animate, it therefore reports repeatedly.
        LaunchedEffect(shineRadiusPx, shineCenterY, shineXScale.value) {
            onShineParamsChanged(ShineParams(shineRadiusPx, shineCenterY, shineXScale.value))
        }

        // Picks the tablet or phone animation file. The composition is null until loading
        // finishes.
        val compositionResult = rememberLottieComposition(
            LottieCompositionSpec.RawRes(if (isTablet) R.raw.intro_tablet else R.raw.intro_phone)
        )
        // Plays once from lottiePausedAtProgress to the end. Example: 0.4 plays only the last 60%
        // of the animation. The screen captures this start value once, so the clip is not changed
        // by later view-model updates.
        val lottieProgress = animateLottieCompositionAsState(
            composition = compositionResult.value,
            restartOnPlay = false,
            clipSpec = LottieClipSpec.Progress(lottiePausedAtProgress, 1f),
            speed = 1f,
            iterations = 1,
        )

        Box(modifier = Modifier.fillMaxSize()) {
        // drawBehind comes before the inset padding, so the grid is drawn over the whole screen,
        // behind the system bars, while the content stays inside them.
        Box(
            modifier = Modifier
                .drawBehind { drawGrid(gridAlpha.value) }
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.systemBars)
        ) {
            // Lets the long-lived collector below read the latest stage without restarting its
            // effect.
            val currentStage = rememberUpdatedState(animationStage)
            // Keyed on Unit, so it starts only once. The collector keeps the callbacks passed on
            // first composition; later callback instances are not picked up.
            LaunchedEffect(Unit) {
                // snapshotFlow emits a new pair when progress or stage changes and skips a pair
                // equal to the previous one.
                snapshotFlow { lottieProgress.value to currentStage.value }
                    .collect(IntroStageCollector(onLottieAnimationFrameChanged, onStageChanged))
            }

            // The Exiting stage fades all content out in 100ms. The grid is drawn outside this
            // block and keeps its own alpha animation.
            AnimatedVisibility(
                visible = animationStage != WelcomeIntroStages.Exiting,
                modifier = Modifier.fillMaxSize(),
                exit = fadeOut(tween(durationMillis = 100)),
            ) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Weights split the leftover height. On phones 0.7 goes above and 1.1 below
                    // the text, about 39% and 61%. On tablets 0.5 goes above and 0.5 below the
                    // button, which centres the block.
                    Spacer(modifier = Modifier.weight(if (isTablet) 0.5f else 0.7f))
                    // Progress is passed as a lambda, so it is read at draw time and each frame
                    // can update without recomposing this Column.
                    LottieAnimation(
                        composition = compositionResult.value,
                        progress = { lottieProgress.value },
                        modifier = Modifier
                            .padding(horizontal = 20.dp)
                            .fillMaxWidth()
                            .height(128.dp)
                            .onGloballyPositioned { coordinates ->
                                // Vertical centre of the animation in root coordinates
                                shineSizeCenter.value = IntOffset(
                                    0,
                                    (coordinates.positionInRoot().y + coordinates.size.height / 2).toInt(),
                                )
                            },
                    )
                    Spacer(modifier = Modifier.height(40.dp))
                    Column(
                        modifier = Modifier
                            .heightIn(min = 100.dp)
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Title and subtitle share the same offset and alpha animations, so they
                        // slide and fade together. Both paint their glyphs with the horizontal
                        // gradient brush.
                        Text(
                            text = stringResource(R.string.welcome_intro_app_title),
                            modifier = Modifier
                                .padding(horizontal = 20.dp)
                                .offset(y = textYOffset.value)
                                .alpha(textAlpha.value),
                            style = ExtendedThemeAccessor.typography.introTitle.copy(brush = gradientBrush()),
                        )
                        Spacer(modifier = Modifier.height(5.dp))
                        Text(
                            text = stringResource(R.string.welcome_intro_app_subtitle),
                            modifier = Modifier
                                .padding(horizontal = 20.dp)
                                .offset(y = textYOffset.value)
                                .alpha(textAlpha.value),
                            style = ExtendedThemeAccessor.typography.introSubtitle.copy(brush = gradientBrush()),
                        )
                    }
                    if (!isTablet) {
                        Spacer(modifier = Modifier.weight(1.1f))
                    }
                    // The 60dp minimum keeps space for the button while it is hidden, so showing
                    // it does not shift the layout. Width is capped at 240dp on tablets and 567dp
                    // on phones.
                    Column(
                        modifier = Modifier
                            .widthIn(max = if (isTablet) 240.dp else 567.dp)
                            .heightIn(min = 60.dp),
                    ) {
                        AnimatedVisibility(
                            visible = showButton,
                            modifier = Modifier.wrapContentWidth(),
                            enter = fadeIn(tween(durationMillis = 300)),
                        ) {
                            // A new IntroVisibilityContent is built each time this block
                            // recomposes. run brings it into scope so its AnimatedVisibilityScope
                            // extension can be called with this block's scope as receiver.
                            IntroVisibilityContent(onGetStartedButtonClick).run { renderAnimatedContent() }
                        }
                    }
                    if (isTablet) {
                        Spacer(modifier = Modifier.weight(0.5f))
                    } else {
                        Spacer(modifier = Modifier.height(40.dp))
                    }
                }
            }
        }
    }
}

/**
 * A new Brush is created per call. With no explicit bounds, the gradient spans the width of the
 * area it paints.
 */
private fun gradientBrush(): Brush = Brush.horizontalGradient(*gradientColorStops)

// Draws a grid of 85dp cells with one vertical and one horizontal line through the centre area.
private fun DrawScope.drawGrid(alpha: Float) {
    val cellSize = 85.dp.toPx()
    // Alpha comes from the animated stage value, so the grid fades with each stage change.
    // strokeWidth 1f is one pixel at any density.
    val lineColor = introGridColor.copy(alpha = alpha)
    // The first vertical line sits half a cell left of centre, so the centre falls in the middle
    // of a column. The first horizontal line runs through the exact centre. Example: width 1080px
    // with a 255px cell (85dp at density 3) puts the first line at 412.5px.
    var lineX = size.width / 2f - cellSize / 2f
    var lineY = size.height / 2f

    drawLine(lineColor, Offset(lineX, 0f), Offset(lineX, size.height), strokeWidth = 1f)
    // Steps left until the next line would fall below 0; a line exactly at 0 is still drawn. In
    // the example, 157.5 is drawn and -97.5 stops the loop.
    var x = lineX - cellSize
    while (x >= 0f) {
        drawLine(lineColor, Offset(x, 0f), Offset(x, size.height), strokeWidth = 1f)
        x -= cellSize
    }
    // Steps right from one cell past the first line; a line exactly at the edge is drawn. In the
    // example, 667.5 and 922.5 are drawn, and 1177.5 is not.
    lineX += cellSize
    while (lineX <= size.width) {
        drawLine(lineColor, Offset(lineX, 0f), Offset(lineX, size.height), strokeWidth = 1f)
        lineX += cellSize
    }

    // Horizontal lines repeat the same two walks vertically, starting from the exact centre.
    drawLine(lineColor, Offset(0f, lineY), Offset(size.width, lineY), strokeWidth = 1f)
    var y = lineY - cellSize
    while (y >= 0f) {
        drawLine(lineColor, Offset(0f, y), Offset(size.width, y), strokeWidth = 1f)
        y -= cellSize
    }
    lineY += cellSize
    while (lineY <= size.height) {
        drawLine(lineColor, Offset(0f, lineY), Offset(size.width, lineY), strokeWidth = 1f)
        lineY += cellSize
    }
}
