// Stand-in: Compose's onGloballyPositioned under the shortened name that the app's compiled Java calls (a): positions
// are never reported here.
package androidx.compose.ui.layout

import androidx.compose.ui.Modifier

@JvmName("a") fun onGloballyPositionedModifierA(modifier: i1.l_2, onGloballyPositioned: Function1<*, *>): Modifier = modifier as Modifier
