// Stand-in: Compose animation core (specs, easings, animate*AsState, Animatable, infinite transitions). Nothing
// animates here: every animated value is at its target at once.
@file:JvmName("AnimationSpecKt")
package androidx.compose.animation.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp

interface AnimationSpec<T>
interface FiniteAnimationSpec<T> : AnimationSpec<T>
fun interface Easing { fun transform(fraction: Float): Float }

open class TweenSpec<T>(val durationMillis: Int = 300, val delay: Int = 0, val easing: Easing = FastOutSlowInEasing) : FiniteAnimationSpec<T>, q.TweenSpec
class SpringSpec<T>(val dampingRatio: Float = 1f, val stiffness: Float = 1500f, val visibilityThreshold: T? = null) : FiniteAnimationSpec<T>
class InfiniteRepeatableSpec<T>(val animation: Any?, val repeatMode: RepeatMode = RepeatMode.Restart) : AnimationSpec<T>, q.InfiniteRepeatableSpec
class KeyframesSpec<T> : FiniteAnimationSpec<T>

enum class RepeatMode : q.RepeatMode { Restart, Reverse }

/**
 * Each easing here returns its fraction unchanged; in Compose only LinearEasing does, and the
 * other three are cubic Bézier curves.
 */
val FastOutSlowInEasing: Easing = Easing { it }
val LinearOutSlowInEasing: Easing = Easing { it }
val FastOutLinearInEasing: Easing = Easing { it }
val LinearEasing: Easing = Easing { it }
/**
 * The four control points are stored but never used, so any curve acts as linear, unlike Compose's
 * curve through them.
 */
class CubicBezierEasing(val a: Float, val b: Float, val c: Float, val d: Float) : Easing { override fun transform(fraction: Float) = fraction }

object Spring {
    const val DampingRatioHighBouncy = 0.2f; const val DampingRatioMediumBouncy = 0.5f; const val DampingRatioLowBouncy = 0.75f
    const val DampingRatioNoBouncy = 1f; const val StiffnessHigh = 10000f; const val StiffnessMedium = 1500f
    const val StiffnessMediumLow = 400f; const val StiffnessLow = 200f; const val StiffnessVeryLow = 50f
}

fun <T> tween(durationMillis: Int = 300, delayMillis: Int = 0, easing: Easing = FastOutSlowInEasing): TweenSpec<T> = TweenSpec(durationMillis, delayMillis, easing)
fun <T> spring(dampingRatio: Float = Spring.DampingRatioNoBouncy, stiffness: Float = Spring.StiffnessMedium, visibilityThreshold: T? = null): SpringSpec<T> =
    SpringSpec(dampingRatio, stiffness, visibilityThreshold)
fun <T> infiniteRepeatable(animation: Any?, repeatMode: RepeatMode = RepeatMode.Restart, initialStartOffset: Any? = null): InfiniteRepeatableSpec<T> =
    InfiniteRepeatableSpec(animation, repeatMode)
fun <T> snap(delayMillis: Int = 0): FiniteAnimationSpec<T> = TweenSpec(0, delayMillis)

// Shortened names the compiled Java calls (the "$default" forms): l tween, e infiniteRepeatable, and the easings.
@JvmName("l") fun tweenL(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int, marker: Any?): TweenSpec<Any?> =
    TweenSpec(if (mask and 1 != 0) 300 else durationMillis, if (mask and 2 != 0) 0 else delayMillis, easing ?: FastOutSlowInEasing)
@JvmName("e") fun infiniteE(animation: Any?, repeatMode: RepeatMode?, initialStartOffset: Long, mask: Int, marker: Any?): InfiniteRepeatableSpec<Any?> =
    InfiniteRepeatableSpec(animation, repeatMode ?: RepeatMode.Restart)

/** The easings under their shortened names (EasingKt letters). */
object Easings {
    @JvmStatic fun c(): Easing = FastOutLinearInEasing
    @JvmStatic fun d(): Easing = FastOutSlowInEasing
    @JvmStatic fun e(): Easing = LinearEasing
    @JvmStatic fun f(): Easing = LinearOutSlowInEasing
}

private class FixedState<T>(override val value: T) : State<T>

/**
 * Each animate*AsState returns its target at once and never calls finishedListener, whereas
 * Compose moves the value toward a new target over time.
 */
@Composable fun animateFloatAsState(targetValue: Float, animationSpec: AnimationSpec<Float> = spring(), visibilityThreshold: Float = 0.01f,
                                    label: String = "FloatAnimation", finishedListener: ((Float) -> Unit)? = null): State<Float> = FixedState(targetValue)
@Composable @JvmName("animateDpAsState") fun animateDpAsState(targetValue: Dp, animationSpec: AnimationSpec<Dp> = spring(), label: String = "DpAnimation",
                                 finishedListener: ((Dp) -> Unit)? = null): State<Dp> = FixedState(targetValue)
@Composable fun animateIntAsState(targetValue: Int, animationSpec: AnimationSpec<Int> = spring(), label: String = "IntAnimation",
                                  finishedListener: ((Int) -> Unit)? = null): State<Int> = FixedState(targetValue)
@Composable @JvmName("animateColorAsState") fun animateColorAsState(targetValue: androidx.compose.ui.graphics.Color, animationSpec: AnimationSpec<androidx.compose.ui.graphics.Color> = spring(),
                                    label: String = "ColorAnimation", finishedListener: ((androidx.compose.ui.graphics.Color) -> Unit)? = null): State<androidx.compose.ui.graphics.Color> = FixedState(targetValue)

/** Animatable: snaps to each target at once. */
class Animatable<T, V>(initialValue: T) {
    private val state = mutableStateOf(initialValue)
    val value: T get() = state.value
    var targetValue: T = initialValue; private set
    val isRunning: Boolean get() = false
    /**
     * Jumps to the target, ignores the spec, velocity and block, and returns null, where Compose
     * animates over frames, calls block on each and returns an AnimationResult.
     */
    suspend fun animateTo(targetValue: T, animationSpec: AnimationSpec<T>? = null, initialVelocity: T? = null, block: (Animatable<T, V>.() -> Unit)? = null): Any? {
        this.targetValue = targetValue; state.value = targetValue; return null
    }
    suspend fun snapTo(targetValue: T) { this.targetValue = targetValue; state.value = targetValue }
    suspend fun stop() {}
}

fun Animatable(initialValue: Float, visibilityThreshold: Float = 0.01f): Animatable<Float, Any> = Animatable<Float, Any>(initialValue)

class InfiniteTransition : q.InfiniteTransition

@Composable fun rememberInfiniteTransition(label: String = "InfiniteTransition"): InfiniteTransition = remember { InfiniteTransition() }
/**
 * The value stays at initialValue and never moves toward targetValue, unlike Compose, which
 * repeats between the two.
 */
@Composable fun InfiniteTransition.animateFloat(initialValue: Float, targetValue: Float, animationSpec: InfiniteRepeatableSpec<Float>,
                                                label: String = "FloatAnimation"): State<Float> = FixedState(initialValue)

/** tween's compiled "$default" form under its real name (the compiler's own is synthetic). */
@JvmName("tween\$default") fun tweenDefault(durationMillis: Int, delayMillis: Int, easing: Any?, mask: Int, marker: Any?): TweenSpec<Any?> =
    tweenL(durationMillis, delayMillis, easing as Easing?, mask, marker)
