// Stand-in: focusRequester under the facade and letter the app's compiled Java calls (FocusRequesterModifierKt.a).
@file:JvmName("FocusRequesterModifierKt")
package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

@JvmName("focusRequester") fun focusRequesterAlias(modifier: i1.l_2, focusRequester: Any?): Modifier = modifier as Modifier
@JvmName("a") fun focusRequesterA(modifier: i1.l_2, focusRequester: Any?): Modifier = modifier as Modifier
