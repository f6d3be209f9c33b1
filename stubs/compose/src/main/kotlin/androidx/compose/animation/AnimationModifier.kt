// Stand-in: Compose's animateContentSize: inert (nothing animates). b is its compiled "$default" form's shortened name.
@file:JvmName("AnimationModifierKt")
package androidx.compose.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize

fun i1.l_2.animateContentSize(animationSpec: FiniteAnimationSpec<IntSize> = tween(), finishedListener: ((IntSize, IntSize) -> Unit)? = null): Modifier = this as Modifier


@JvmName("b") fun animateContentSizeB(modifier: i1.l_2, spec: Any?, finishedListener: Any?, mask: Int, marker: Any?): Modifier = modifier as Modifier
