/*
 * Stand-in (no Compose library): the view model store owner of the composition (provided by ComposeView), as in
 * lifecycle-viewmodel-compose; a is the shortened name of the object and c of `current`.
 */
package androidx.lifecycle.viewmodel.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.ViewModelStoreOwner

object LocalViewModelStoreOwner {
    internal val local: ProvidableCompositionLocal<ViewModelStoreOwner?> = staticCompositionLocalOf { null }

    /** The object itself, under its shortened name. */
    @JvmField val a: LocalViewModelStoreOwner = this

    val current: ViewModelStoreOwner?
        @Composable get() = local.current

    /** Shortened name of `current`. */
    @Composable
    fun c(): ViewModelStoreOwner? = local.current

    infix fun provides(viewModelStoreOwner: ViewModelStoreOwner): ProvidedValue<ViewModelStoreOwner?> = local provides viewModelStoreOwner
}
