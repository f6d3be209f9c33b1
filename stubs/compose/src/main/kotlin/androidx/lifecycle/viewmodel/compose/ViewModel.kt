/*
 * Stand-in (no Compose library): viewModel() of lifecycle-viewmodel-compose: the view model of the given class from
 * the owner's ViewModelStore (made by the factory, else the owner's default factory); b is its shortened name.
 */
@file:JvmName("ViewModelKt")
package androidx.lifecycle.viewmodel.compose

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

@Composable
fun <VM : ViewModel> viewModel(
    modelClass: KClass<VM>,
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    },
    key: String? = null,
    factory: ViewModelProvider.Factory? = null,
    extras: CreationExtras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
        viewModelStoreOwner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    },
): VM = viewModelStoreOwner.get(modelClass, key, factory, extras)

@Composable
inline fun <reified VM : ViewModel> viewModel(
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    },
    key: String? = null,
    factory: ViewModelProvider.Factory? = null,
    extras: CreationExtras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
        viewModelStoreOwner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    },
): VM = viewModel(VM::class, viewModelStoreOwner, key, factory, extras)

/** Shortened name of viewModel. */
@JvmName("b")
@Composable
fun <VM : ViewModel> viewModelB(
    modelClass: KClass<VM>,
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    },
    key: String? = null,
    factory: ViewModelProvider.Factory? = null,
    extras: CreationExtras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
        viewModelStoreOwner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    },
): VM = viewModelStoreOwner.get(modelClass, key, factory, extras)

fun <VM : ViewModel> ViewModelStoreOwner.get(
    modelClass: KClass<VM>, key: String?, factory: ViewModelProvider.Factory?, extras: CreationExtras,
): VM {
    val provider = when {
        factory != null -> ViewModelProvider.create(viewModelStore, factory, extras)
        this is HasDefaultViewModelProviderFactory -> ViewModelProvider.create(viewModelStore, defaultViewModelProviderFactory, extras)
        else -> ViewModelProvider.create(this)
    }
    return if (key != null) provider[key, modelClass] else provider[modelClass]
}
