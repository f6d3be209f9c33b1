/*
 * Stand-in (no Compose library): FragmentState of fragment-compose, which keeps an AndroidFragment's saved state;
 * b is the shortened name of rememberFragmentState.
 */
@file:JvmName("FragmentStateKt")
package androidx.fragment.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.fragment.app.Fragment

class FragmentState internal constructor(internal var state: MutableState<Fragment.SavedState?>)

@Composable
fun rememberFragmentState(): FragmentState = remember { FragmentState(mutableStateOf(null)) }

/** Shortened name of rememberFragmentState. */
@JvmName("b")
@Composable
fun rememberFragmentStateB(): FragmentState = rememberFragmentState()
