/*
 * Stand-in (no Compose library): the top-level functions of Composables.kt that compiled composables call, under
 * their real names and the shortened ones (a = currentCompositeKeyHash, c = invalidApplier).
 */
@file:JvmName("ComposablesKt")
package androidx.compose.runtime

/** Replaced by the compose compiler plugin with the composer of the calling composable. */
val currentComposer: Composer
    @Composable get() = throw NotImplementedError("currentComposer is replaced by the compose compiler plugin")

/** A hash of the current group's position. */
@get:Composable
val currentCompositeKeyHash: Int
    get() = throw NotImplementedError("compiled callers call getCurrentCompositeKeyHash(Composer, Int)")

@JvmName("getCurrentCompositeKeyHash")
fun currentCompositeKeyHashOf(composer: Composer, changed: Int): Int = composer.compoundKeyHash

/** The name some compiled Java calls for getCurrentCompositeKeyHash. */
fun currentCompositeKeyHash(composer: Composer, changed: Int): Int = composer.compoundKeyHash

/** Shortened name of getCurrentCompositeKeyHash. */
fun a(composer: Composer, changed: Int): Int = composer.compoundKeyHash

fun invalidApplier(): Nothing = throw IllegalStateException("Invalid applier")

/** Shortened name of invalidApplier. */
fun c(): Nothing = invalidApplier()

/** Called where a node is emitted without an applier. */
fun invokeComposable(): Nothing = invalidApplier()
