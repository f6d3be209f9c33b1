// Stand-in: Compose's nested scrolling: nothing scrolls here, the modifier is inert.
package androidx.compose.ui.input.nestedscroll

import androidx.compose.ui.Modifier

interface NestedScrollConnection

fun i1.l_2.nestedScroll(connection: Any?, dispatcher: Any? = null): Modifier = this as Modifier
