// Stand-in: Compose focus (FocusRequester, FocusManager, focus modifiers). There is no input focus here: requests and
// focus moves do nothing, and onFocusChanged is not called.
package androidx.compose.ui.focus

import androidx.compose.ui.InertModifier
import androidx.compose.ui.Modifier

open class FocusRequester : m_2 {
    fun requestFocus() {}
    fun requestFocus(focusDirection: Int): Boolean = false
    fun freeFocus(): Boolean = false
    fun captureFocus(): Boolean = false
    companion object {
        /** The compiled requestFocus "$default" under its shortened name (focus does nothing here). */
        @JvmStatic fun h(focusRequester: FocusRequester, focusDirection: Int, mask: Int, marker: Any?) = focusRequester.requestFocus()
        val Default: FocusRequester = FocusRequester()
        val Cancel: FocusRequester = FocusRequester()
    }
}

interface FocusManager : n1.h_2 {
    fun clearFocus(force: Boolean = false)
    fun moveFocus(focusDirection: FocusDirection): Boolean

    object None : FocusManager {
        override fun clearFocus(force: Boolean) {}
        override fun moveFocus(focusDirection: FocusDirection): Boolean = false
    }
}

@JvmInline
value class FocusDirection(val value: Int) {
    companion object {
        val Next = FocusDirection(1); val Previous = FocusDirection(2); val Left = FocusDirection(3); val Right = FocusDirection(4)
        val Up = FocusDirection(5); val Down = FocusDirection(6); val Enter = FocusDirection(7); val Exit = FocusDirection(8)
    }
}

/** isFocused, hasFocus and isCaptured come from the shortened name's Java getters. */
interface FocusState : n1.n_2, focusstate.FocusState

class FocusStateValue(private val focused: Boolean) : FocusState {
    override fun isFocused() = focused
    override fun getHasFocus() = focused
    override fun isCaptured() = false
}

fun i1.l_2.focusRequester(focusRequester: FocusRequester): Modifier = (this as Modifier).then(InertModifier("focusRequester"))
fun i1.l_2.onFocusChanged(onFocusChanged: (FocusState) -> Unit): Modifier = (this as Modifier).then(InertModifier("onFocusChanged"))
fun i1.l_2.onFocusEvent(onFocusEvent: (FocusState) -> Unit): Modifier = (this as Modifier).then(InertModifier("onFocusEvent"))
fun i1.l_2.focusProperties(scope: Any.() -> Unit): Modifier = this as Modifier
fun i1.l_2.focusTarget(): Modifier = this as Modifier
