/*
 * Stand-in (no Compose library): the shortened package d of androidx.activity.compose, as the app's compiled Java
 * names it: BackHandlerKt.a and d_2.a (BackHandler), e_2.b (setContent with defaults).
 */
package d

import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContentDefault
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext

/** Stand-in: BackHandlerKt under the shortened package. */
object BackHandlerKt {
    @JvmStatic @Composable
    fun a(enabled: Boolean = true, onBack: () -> Unit) = BackHandler(enabled, onBack)
}

/** Stand-in: shortened name of BackHandlerKt. */
object d_2 {
    /** onBack is any Function0 (the compiled Java passes st.a_2<dt.m0_2>, its shortened Unit). */
    @JvmStatic @Composable
    fun a(enabled: Boolean = true, onBack: () -> Any?) = BackHandler(enabled) { onBack() }
}

/** Stand-in: shortened name of ComponentActivityKt. */
object e_2 {
    @JvmStatic
    fun b(activity: ComponentActivity, parent: CompositionContext?, content: @Composable () -> Unit, mask: Int, marker: Any?) =
        setContentDefault(activity, parent, content, mask, marker)
}
