/*
 * Stand-in (no Compose library): the top-level functions of Composer.kt that compiled composables call: tracing
 * (never on; J, R, Q are the shortened names) and cache (remember's body).
 */
@file:JvmName("ComposerKt")
package androidx.compose.runtime

fun isTraceInProgress(): Boolean = false

fun traceEventStart(key: Int, dirty1: Int, dirty2: Int, info: String) {}

fun traceEventEnd() {}

/** Shortened name of isTraceInProgress. */
fun J(): Boolean = false

/** Shortened name of traceEventStart. */
fun R(key: Int, dirty1: Int, dirty2: Int, info: String) {}

/** Shortened name of traceEventEnd. */
fun Q() {}

/** The remembered value of the next slot, computed again when [invalid] or when the slot is empty. */
@Suppress("UNCHECKED_CAST")
inline fun <T> Composer.cache(invalid: Boolean, block: () -> T): T {
    val v = rememberedValue()
    if (invalid || v === Composer.Empty) {
        val n = block()
        updateRememberedValue(n)
        return n
    }
    return v as T
}
