/*
 * Stand-in (no Compose library): composition locals under their real names and the shortened ones that the app's
 * compiled Java uses (f2_2 = ProvidableCompositionLocal, g2_2 = ProvidedValue, a = CompositionLocalProvider).
 * A provided value holds for the extent of the content it was provided to.
 */
@file:JvmName("CompositionLocalKt")
package androidx.compose.runtime

abstract class CompositionLocal<T> internal constructor(private val defaultFactory: () -> T) {
    /** The value when nothing provides one. */
    fun defaultValue(): T = defaultFactory()

    /** The value provided here; compiled callers come to getCurrent(Composer, Int) below. */
    @get:Composable
    val current: T
        get() = throw IllegalStateException("CompositionLocal.current read outside a composition")

    /** The compiled form of the `current` getter, as the compose compiler plugin calls it. */
    @JvmName("getCurrent")
    fun currentOf(composer: Composer, changed: Int): T = composer.consume(this)
}

/** Stand-in: the shortened name of ProvidableCompositionLocal. */
abstract class f2_2<T> internal constructor(defaultFactory: () -> T) : CompositionLocal<T>(defaultFactory) {
    infix fun provides(value: T): g2_2<T> = g2_2(this, value)
    infix fun providesDefault(value: T): g2_2<T> = g2_2(this, value)
    /** Shortened name of provides. */
    fun d(value: T): g2_2<T> = provides(value)
}

abstract class ProvidableCompositionLocal<T> internal constructor(defaultFactory: () -> T) : f2_2<T>(defaultFactory)

internal class StaticProvidableCompositionLocal<T>(defaultFactory: () -> T) : ProvidableCompositionLocal<T>(defaultFactory)

open class ProvidedValue<T> internal constructor(val compositionLocal: CompositionLocal<T>, val value: T) {
    companion object {
        /** The stability flags the compiled Java ors into its changed argument. */
        @JvmField val `$stable`: Int = 0
        /** Shortened name of $stable. */
        @JvmField val i: Int = 0
    }
}

/** Stand-in: the shortened name of ProvidedValue. */
class g2_2<T> internal constructor(compositionLocal: CompositionLocal<T>, value: T) : ProvidedValue<T>(compositionLocal, value)

fun <T> staticCompositionLocalOf(defaultFactory: () -> T): ProvidableCompositionLocal<T> = StaticProvidableCompositionLocal(defaultFactory)

fun <T> compositionLocalOf(policy: SnapshotMutationPolicy<T> = structuralEqualityPolicy(), defaultFactory: () -> T): ProvidableCompositionLocal<T> =
    StaticProvidableCompositionLocal(defaultFactory)

/** Runs [content] with the given values provided. */
fun CompositionLocalProvider(values: Array<out ProvidedValue<*>>, content: (Composer, Int) -> Any?, composer: Composer, changed: Int) {
    val map = values.associate { it.compositionLocal to it.value }
    val impl = composer as? ComposerImpl
    if (impl == null) content(composer, 0) else impl.withLocals(map) { content(composer, 0) }
}

fun CompositionLocalProvider(value: ProvidedValue<*>, content: (Composer, Int) -> Any?, composer: Composer, changed: Int) =
    CompositionLocalProvider(arrayOf(value), content, composer, changed)

/** Shortened name of CompositionLocalProvider with one value. */
fun a(value: ProvidedValue<*>, content: (Composer, Int) -> Any?, composer: Composer, changed: Int) =
    CompositionLocalProvider(arrayOf(value), content, composer, changed)
