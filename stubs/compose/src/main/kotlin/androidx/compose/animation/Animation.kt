// Stand-in: Compose animation (AnimatedVisibility, AnimatedContent, Crossfade, enter/exit transitions). Nothing
// animates here: visible content is composed at once, hidden content is not, and transitions are only carried.
@file:JvmName("AnimationImplKt")
package androidx.compose.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.Record
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

open class EnterTransition(val name: String) : h_2 {
    /**
     * Combining only joins the two names with "+"; Compose merges the fade, slide, scale and size
     * data of both transitions.
     */
    operator fun plus(enter: EnterTransition): EnterTransition = EnterTransition("$name+${enter.name}")
    /** plus under its shortened name. */
    fun c(enter: EnterTransition): EnterTransition = plus(enter)
    override fun toString() = name
    companion object { val None: EnterTransition = EnterTransition("None") }
}

open class ExitTransition(val name: String) : j_2 {
    operator fun plus(exit: ExitTransition): ExitTransition = ExitTransition("$name+${exit.name}")
    /** plus under its shortened name. */
    fun c(exit: ExitTransition): ExitTransition = plus(exit)
    override fun toString() = name
    companion object { val None: ExitTransition = ExitTransition("None"); val KeepUntilTransitionsFinished: ExitTransition = ExitTransition("Keep") }
}

class ContentTransform(val targetContentEnter: EnterTransition, val initialContentExit: ExitTransition)
infix fun EnterTransition.togetherWith(exit: ExitTransition): ContentTransform = ContentTransform(this, exit)
infix fun EnterTransition.with(exit: ExitTransition): ContentTransform = ContentTransform(this, exit)

interface AnimatedVisibilityScope : p.AnimatedVisibilityScope {
    /** The content's own enter/exit animation: nothing is drawn, so the modifier is returned as it is. */
    fun Modifier.animateEnterExit(enter: EnterTransition = EnterTransition("fadeIn"), exit: ExitTransition = ExitTransition("fadeOut"),
                                  label: String = "animateEnterExit"): Modifier = this
}
interface AnimatedContentScope : AnimatedVisibilityScope, p.AnimatedContentScope, animation.AnimatedContentScope

object AnimatedContentScopeInstance : AnimatedContentScope

interface AnimatedContentTransitionScope<S> : d_2 {
    val initialState: S
    val targetState: S

    @JvmInline
    value class SlideDirection(val value: Int) {
        companion object { val Left = SlideDirection(0); val Right = SlideDirection(1); val Up = SlideDirection(2); val Down = SlideDirection(3)
            val Start = SlideDirection(4); val End = SlideDirection(5) }
    }

    /**
     * The direction, spec and offset function are ignored and a name-only transition returns,
     * whereas Compose slides by the container's size toward the given side.
     */
    fun slideIntoContainer(towards: SlideDirection, animationSpec: FiniteAnimationSpec<IntOffset> = tween(), initialOffset: (Int) -> Int = { it }): EnterTransition =
        EnterTransition("slideIntoContainer")
    fun slideOutOfContainer(towards: SlideDirection, animationSpec: FiniteAnimationSpec<IntOffset> = tween(), targetOffset: (Int) -> Int = { it }): ExitTransition =
        ExitTransition("slideOutOfContainer")
}

class AnimatedContentTransitionScopeImpl<S>(override val initialState: S, override val targetState: S) : AnimatedContentTransitionScope<S>

@Composable @JvmName("AnimatedVisibility")
fun AnimatedVisibility(visible: Boolean, modifier: Modifier = Modifier, enter: EnterTransition = fadeIn(), exit: ExitTransition = fadeOut(),
                       label: String = "AnimatedVisibility", content: @Composable AnimatedVisibilityScope.() -> Unit) {
    /**
     * Hidden content is dropped at once here; in Compose, content that turns invisible stays
     * composed until its exit transition finishes.
     */
    if (!visible) return
    val node = Record.open("layout", modifier)
    AnimatedContentScopeInstance.content()
    Record.close(node)
}

@Composable @JvmName("AnimatedVisibility")
fun RowScope.AnimatedVisibility(visible: Boolean, modifier: Modifier = Modifier, enter: EnterTransition = fadeIn(), exit: ExitTransition = fadeOut(),
                                label: String = "AnimatedVisibility", content: @Composable AnimatedVisibilityScope.() -> Unit) {
    if (!visible) return
    val node = Record.open("layout", modifier)
    AnimatedContentScopeInstance.content()
    Record.close(node)
}

@Composable @JvmName("AnimatedVisibility")
fun ColumnScope.AnimatedVisibility(visible: Boolean, modifier: Modifier = Modifier, enter: EnterTransition = fadeIn(), exit: ExitTransition = fadeOut(),
                                   label: String = "AnimatedVisibility", content: @Composable AnimatedVisibilityScope.() -> Unit) {
    if (!visible) return
    val node = Record.open("layout", modifier)
    AnimatedContentScopeInstance.content()
    Record.close(node)
}

@Composable @JvmName("AnimatedContent")
fun <S> AnimatedContent(targetState: S, modifier: Modifier = Modifier,
                        transitionSpec: AnimatedContentTransitionScope<S>.() -> ContentTransform = { fadeIn() togetherWith fadeOut() },
                        contentAlignment: Alignment = Alignment.TopStart, label: String = "AnimatedContent", contentKey: (targetState: S) -> Any? = { it },
                        content: @Composable AnimatedContentScope.(targetState: S) -> Unit) {
    val node = Record.open("layout", modifier)
    // Only the target state's content is composed; transitionSpec, contentKey and contentAlignment
    // are ignored, whereas Compose keeps the old content composed beside the new one while the
    // transition runs.
    AnimatedContentScopeInstance.content(targetState)
    Record.close(node)
}

@Composable @JvmName("Crossfade")
fun <T> Crossfade(targetState: T, modifier: Modifier = Modifier, animationSpec: FiniteAnimationSpec<Float> = tween(), label: String = "Crossfade",
                  content: @Composable (T) -> Unit) {
    val node = Record.open("layout", modifier)
    content(targetState)
    Record.close(node)
}
