/*
 * Stand-in (no Compose library): rememberLauncherForActivityResult of activity-compose: registers the contract with
 * the activity's ActivityResultRegistry while in the composition; the launcher hands on to the registered one.
 */
@file:JvmName("ActivityResultRegistryKt")
package androidx.activity.compose

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.core.app.ActivityOptionsCompat
import java.util.UUID

object LocalActivityResultRegistryOwner {
    internal val local: ProvidableCompositionLocal<ActivityResultRegistryOwner?> = staticCompositionLocalOf { null }

    /**
     * Gives only a provided owner, else null, unlike activity-compose, which falls back to an
     * owner found from LocalContext.
     */
    val current: ActivityResultRegistryOwner?
        @Composable get() = local.current

    infix fun provides(owner: ActivityResultRegistryOwner): ProvidedValue<ActivityResultRegistryOwner?> = local provides owner
}

class ManagedActivityResultLauncher<I, O> internal constructor(
    private val contractState: State<ActivityResultContract<I, O>>,
) : ActivityResultLauncher<I>() {
    internal var launcher: ActivityResultLauncher<I>? = null

    override fun launch(input: I, options: ActivityOptionsCompat?) {
        val l = launcher ?: throw IllegalStateException("Launcher has not been initialized")
        l.launch(input, options)
    }

    override fun unregister() {
        throw UnsupportedOperationException("Registration is automatically handled by rememberLauncherForActivityResult")
    }

    override val contract: ActivityResultContract<I, *> get() = contractState.value
}

@Composable
fun <I, O> rememberLauncherForActivityResult(
    contract: ActivityResultContract<I, O>,
    onResult: (O) -> Unit,
): ManagedActivityResultLauncher<I, O> {
    val currentContract = rememberUpdatedState(contract)
    val currentOnResult = rememberUpdatedState(onResult)
    // In this stub, plain remember makes a new key after recreation, unlike activity-compose's
    // rememberSaveable, which keeps the key so a pending result still arrives.
    val key = remember { UUID.randomUUID().toString() }
    val registry = checkNotNull(LocalActivityResultRegistryOwner.current) {
        "No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner"
    }.activityResultRegistry
    val launcher = remember { ManagedActivityResultLauncher(currentContract) }
    DisposableEffect(registry, key, contract) {
        val registered = registry.register(key, contract) { currentOnResult.value(it) }
        launcher.launcher = registered
        onDispose { registered.unregister() }
    }
    return launcher
}

/** Shortened name of rememberLauncherForActivityResult. */
@JvmName("a")
@Composable
fun <I, O> rememberLauncherForActivityResultA(
    contract: ActivityResultContract<I, O>,
    onResult: (O) -> Unit,
): ManagedActivityResultLauncher<I, O> = rememberLauncherForActivityResult(contract, onResult)
