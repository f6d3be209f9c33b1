/*
 * Stand-in (no Compose library): updateChangedFlags (shortened a), which compiled restart lambdas call. The stand-in
 * never skips, so the flags pass through.
 */
@file:JvmName("RecomposeScopeImplKt")
package androidx.compose.runtime

fun updateChangedFlags(flags: Int): Int = flags

/** Shortened name of updateChangedFlags. */
fun a(flags: Int): Int = flags
