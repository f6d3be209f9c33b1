/*
 * Stand-in (no Compose library): the shortened package p4 of androidx.lifecycle.viewmodel.compose, as the app's
 * compiled Java names it: LocalViewModelStoreOwner and b_2 (the owner local; a is the object, c its current value),
 * ViewModelKt and d_2 (viewModel as viewModel/b/c).
 */
package p4

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.get
import kotlin.reflect.KClass
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner as RealLocalViewModelStoreOwner

/** Stand-in: LocalViewModelStoreOwner under the shortened package. */
object LocalViewModelStoreOwner {
    @JvmField val a: LocalViewModelStoreOwner = this

    val current: ViewModelStoreOwner?
        @Composable get() = RealLocalViewModelStoreOwner.local.current

    @Composable
    fun c(): ViewModelStoreOwner? = RealLocalViewModelStoreOwner.local.current
}

/** Stand-in: shortened name of LocalViewModelStoreOwner. */
object b_2 {
    @JvmField val a: LocalViewModelStoreOwner = LocalViewModelStoreOwner
}

/** Stand-in: ViewModelKt under the shortened package. */
object ViewModelKt {
    @JvmStatic @Composable
    fun <VM : ViewModel> viewModel(
        modelClass: KClass<VM>,
        viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(RealLocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        },
        key: String? = null,
        factory: ViewModelProvider.Factory? = null,
        extras: CreationExtras = defaultExtras(viewModelStoreOwner),
    ): VM = viewModelStoreOwner.get(modelClass, key, factory, extras)

    @JvmStatic @Composable
    fun <VM : ViewModel> b(
        modelClass: KClass<VM>,
        viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(RealLocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        },
        key: String? = null,
        factory: ViewModelProvider.Factory? = null,
        extras: CreationExtras = defaultExtras(viewModelStoreOwner),
    ): VM = viewModelStoreOwner.get(modelClass, key, factory, extras)
}

/** Stand-in: shortened name of ViewModelKt. */
object d_2 {
    @JvmStatic @Composable
    fun <VM : ViewModel> b(
        modelClass: KClass<VM>,
        viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(RealLocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        },
        key: String? = null,
        factory: ViewModelProvider.Factory? = null,
        extras: CreationExtras = defaultExtras(viewModelStoreOwner),
    ): VM = viewModelStoreOwner.get(modelClass, key, factory, extras)

    @JvmStatic @Composable
    fun <VM : ViewModel> c(
        modelClass: KClass<VM>,
        viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(RealLocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        },
        key: String? = null,
        factory: ViewModelProvider.Factory? = null,
        extras: CreationExtras = defaultExtras(viewModelStoreOwner),
    ): VM = viewModelStoreOwner.get(modelClass, key, factory, extras)

    /** viewModel(Class, ...): the Java-class form that compiled Java calls as d_2.c(X.class, ...). */
    @JvmStatic @Composable
    fun <VM : ViewModel> c(
        modelClass: Class<VM>,
        viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(RealLocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        },
        key: String? = null,
        factory: ViewModelProvider.Factory? = null,
        extras: CreationExtras = defaultExtras(viewModelStoreOwner),
    ): VM = viewModelStoreOwner.get(modelClass.kotlin, key, factory, extras)
}

private fun defaultExtras(owner: ViewModelStoreOwner): CreationExtras =
    if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
