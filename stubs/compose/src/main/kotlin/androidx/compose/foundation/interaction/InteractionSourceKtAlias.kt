// Stand-in: MutableInteractionSource() under the shortened name the app's compiled Java calls (InteractionSourceKt.a).
@file:JvmName("InteractionSourceKt")
package androidx.compose.foundation.interaction

@JvmName("a") fun interactionSourceA(): MutableInteractionSource = MutableInteractionSource()
