// Stand-in: Compose's scroll state and scroll modifiers. Nothing scrolls here (everything is composed at once), the
// state only keeps a value. Letters are the shortened names the app's compiled Java calls.
package androidx.compose.foundation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class ScrollState(initial: Int) : r.v0_2 {
    private val state = mutableStateOf(initial)
    val value: Int get() = state.value
    val maxValue: Int get() = 0
    val canScrollForward: Boolean get() = false
    val canScrollBackward: Boolean get() = false
    val isScrollInProgress: Boolean get() = false
    /**
     * Sets the value without clamping it to 0..maxValue and returns 0f, while Compose clamps the
     * value and returns the distance it scrolled.
     */
    suspend fun scrollTo(value: Int): Float { state.value = value; return 0f }
    suspend fun animateScrollTo(value: Int, animationSpec: Any? = null) { state.value = value }
}

@Composable @JvmName("rememberScrollState")
fun rememberScrollState(initial: Int = 0): ScrollState = remember { ScrollState(initial) }

/**
 * Returns the receiver unchanged, while Compose adds a scrolling modifier.
 */
fun i1.l_2.verticalScroll(state: ScrollState, enabled: Boolean = true, flingBehavior: Any? = null, reverseScrolling: Boolean = false): Modifier = this as Modifier
fun i1.l_2.horizontalScroll(state: ScrollState, enabled: Boolean = true, flingBehavior: Any? = null, reverseScrolling: Boolean = false): Modifier = this as Modifier

@JvmName("e") fun scrollE(modifier: i1.l_2, state: Any?, enabled: Boolean, flingBehavior: Any?, reverseScrolling: Boolean, mask: Int, marker: Any?): Modifier = modifier as Modifier
@JvmName("f") fun scrollF(modifier: i1.l_2, state: Any?, enabled: Boolean, flingBehavior: Any?, reverseScrolling: Boolean): Modifier = modifier as Modifier

@Composable @JvmName("a") fun rememberScrollStateA(initial: Int = 0): ScrollState = rememberScrollState(initial)
