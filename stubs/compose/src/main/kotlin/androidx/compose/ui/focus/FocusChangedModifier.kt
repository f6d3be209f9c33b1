// Stand-in: onFocusChanged under the facade and letter the app's compiled Java calls (FocusChangedModifierKt.a).
@file:JvmName("FocusChangedModifierKt")
package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

@JvmName("onFocusChanged") fun onFocusChangedAlias(modifier: i1.l_2, onFocusChanged: Function1<*, *>): Modifier = modifier as Modifier
@JvmName("a") fun onFocusChangedA(modifier: i1.l_2, onFocusChanged: Function1<*, *>): Modifier = modifier as Modifier
