/*
 * Stand-in (no Compose library): shortened class names of the Compose runtime that the app's compiled Java calls;
 * each hands on to the real-named function.
 */
package androidx.compose.runtime

import kotlinx.coroutines.CoroutineScope

/** Stand-in: the shortened name of ComposablesKt. */
object h_2 {
    @JvmStatic fun a(composer: Composer, changed: Int): Int = composer.compoundKeyHash
    @JvmStatic fun c(): Nothing = invalidApplier()
}

/** Stand-in: the shortened name of RecomposeScopeImplKt. */
object j2_2 {
    @JvmStatic fun a(flags: Int): Int = updateChangedFlags(flags)
}

/** Stand-in: the shortened name of ComposerKt. */
object o_2 {
    @JvmStatic fun J(): Boolean = isTraceInProgress()
    @JvmStatic fun R(key: Int, dirty1: Int, dirty2: Int, info: String) = traceEventStart(key, dirty1, dirty2, info)
    @JvmStatic fun Q() = traceEventEnd()
}

/** Stand-in: the shortened name of SnapshotStateKt. */
object p3_2 {
    @JvmStatic fun <T> j(value: T, policy: SnapshotMutationPolicy<T>?, mask: Int, marker: Any?): MutableState<T> =
        androidx.compose.runtime.j(value, policy, mask, marker)
    @JvmStatic fun <T> e(calculation: () -> T): State<T> = derivedStateOf(calculation)
    @JvmStatic fun <T> p(value: T, composer: Composer, changed: Int): State<T> = rememberUpdatedState(value, composer, changed)
}

/** Stand-in: the shortened name of EffectsKt. */
object o0_2 {
    @JvmStatic fun g(key1: Any?, block: suspend CoroutineScope.() -> Unit, composer: Composer, changed: Int) =
        LaunchedEffect(key1, block, composer, changed)
}

/** Stand-in: the shortened name of CompositionLocalKt. */
object x_2 {
    @JvmStatic fun a(value: ProvidedValue<*>, content: (Composer, Int) -> Any?, composer: Composer, changed: Int) =
        CompositionLocalProvider(value, content, composer, changed)
    @JvmStatic fun <T> f(defaultFactory: () -> T): ProvidableCompositionLocal<T> = staticCompositionLocalOf(defaultFactory)
}
