// Stand-in: Compose's enter and exit transitions: only carried (nothing animates). Letters are the shortened names
// the app's compiled Java calls (the "$default" forms: i/m expand, u/y shrink, o fadeIn, q fadeOut; A/D slide in/out).
@file:JvmName("EnterExitTransitionKt")
package androidx.compose.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * Every builder here ignores its spec, alignment, clip and offset or size arguments and returns a
 * transition that holds only its name; Compose builds the transition from them.
 */
fun fadeIn(animationSpec: FiniteAnimationSpec<Float> = tween(), initialAlpha: Float = 0f): EnterTransition = EnterTransition("fadeIn")
fun fadeOut(animationSpec: FiniteAnimationSpec<Float> = tween(), targetAlpha: Float = 0f): ExitTransition = ExitTransition("fadeOut")
fun expandHorizontally(animationSpec: FiniteAnimationSpec<IntSize> = tween(), expandFrom: Alignment.Horizontal = Alignment.End, clip: Boolean = true,
                       initialWidth: (Int) -> Int = { 0 }): EnterTransition = EnterTransition("expandHorizontally")
fun shrinkHorizontally(animationSpec: FiniteAnimationSpec<IntSize> = tween(), shrinkTowards: Alignment.Horizontal = Alignment.End, clip: Boolean = true,
                       targetWidth: (Int) -> Int = { 0 }): ExitTransition = ExitTransition("shrinkHorizontally")
fun expandVertically(animationSpec: FiniteAnimationSpec<IntSize> = tween(), expandFrom: Alignment.Vertical = Alignment.Bottom, clip: Boolean = true,
                     initialHeight: (Int) -> Int = { 0 }): EnterTransition = EnterTransition("expandVertically")
fun shrinkVertically(animationSpec: FiniteAnimationSpec<IntSize> = tween(), shrinkTowards: Alignment.Vertical = Alignment.Bottom, clip: Boolean = true,
                     targetHeight: (Int) -> Int = { 0 }): ExitTransition = ExitTransition("shrinkVertically")
fun expandIn(animationSpec: FiniteAnimationSpec<IntSize> = tween(), expandFrom: Alignment = Alignment.BottomEnd, clip: Boolean = true,
             initialSize: (IntSize) -> IntSize = { IntSize(0, 0) }): EnterTransition = EnterTransition("expandIn")
fun shrinkOut(animationSpec: FiniteAnimationSpec<IntSize> = tween(), shrinkTowards: Alignment = Alignment.BottomEnd, clip: Boolean = true,
              targetSize: (IntSize) -> IntSize = { IntSize(0, 0) }): ExitTransition = ExitTransition("shrinkOut")
fun slideInVertically(animationSpec: FiniteAnimationSpec<IntOffset> = tween(), initialOffsetY: (Int) -> Int = { -it / 2 }): EnterTransition = EnterTransition("slideInVertically")
fun slideOutVertically(animationSpec: FiniteAnimationSpec<IntOffset> = tween(), targetOffsetY: (Int) -> Int = { -it / 2 }): ExitTransition = ExitTransition("slideOutVertically")
fun slideInHorizontally(animationSpec: FiniteAnimationSpec<IntOffset> = tween(), initialOffsetX: (Int) -> Int = { -it / 2 }): EnterTransition = EnterTransition("slideInHorizontally")
fun slideOutHorizontally(animationSpec: FiniteAnimationSpec<IntOffset> = tween(), targetOffsetX: (Int) -> Int = { -it / 2 }): ExitTransition = ExitTransition("slideOutHorizontally")
fun scaleIn(animationSpec: FiniteAnimationSpec<Float> = tween(), initialScale: Float = 0f): EnterTransition = EnterTransition("scaleIn")
fun scaleOut(animationSpec: FiniteAnimationSpec<Float> = tween(), targetScale: Float = 0f): ExitTransition = ExitTransition("scaleOut")


/**
 * The shortened forms ignore the mask and every argument, so a non-default spec, alignment or size
 * passed from the compiled Java is dropped rather than used as in Compose.
 */
@JvmName("i") fun expandI(spec: Any?, expandFrom: Any?, clip: Boolean, initial: Function1<*, *>?, mask: Int, marker: Any?): EnterTransition = EnterTransition("expandHorizontally")
@JvmName("m") fun expandM(spec: Any?, expandFrom: Any?, clip: Boolean, initial: Function1<*, *>?, mask: Int, marker: Any?): EnterTransition = EnterTransition("expandVertically")
@JvmName("u") fun shrinkU(spec: Any?, shrinkTowards: Any?, clip: Boolean, target: Function1<*, *>?, mask: Int, marker: Any?): ExitTransition = ExitTransition("shrinkHorizontally")
@JvmName("y") fun shrinkY(spec: Any?, shrinkTowards: Any?, clip: Boolean, target: Function1<*, *>?, mask: Int, marker: Any?): ExitTransition = ExitTransition("shrinkVertically")
@JvmName("o") fun fadeInO(spec: Any?, initialAlpha: Float, mask: Int, marker: Any?): EnterTransition = EnterTransition("fadeIn")
@JvmName("q") fun fadeOutQ(spec: Any?, targetAlpha: Float, mask: Int, marker: Any?): ExitTransition = ExitTransition("fadeOut")
@JvmName("A") fun slideInA(spec: Any?, initialOffset: Function1<*, *>?): EnterTransition = EnterTransition("slideInVertically")
@JvmName("D") fun slideOutD(spec: Any?, targetOffset: Function1<*, *>?): ExitTransition = ExitTransition("slideOutVertically")

// fadeIn and fadeOut's compiled "$default" forms under their real names (the compiler's own are synthetic).
@JvmName("fadeIn\$default") fun fadeInDefault(spec: Any?, initialAlpha: Float, mask: Int, marker: Any?): EnterTransition = EnterTransition("fadeIn")
@JvmName("fadeOut\$default") fun fadeOutDefault(spec: Any?, targetAlpha: Float, mask: Int, marker: Any?): ExitTransition = ExitTransition("fadeOut")
