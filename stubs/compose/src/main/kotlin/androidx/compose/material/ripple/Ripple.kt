// Stand-in: Compose's ripple values; carried only (nothing is drawn).
package androidx.compose.material.ripple

open class RippleAlpha(val draggedAlpha: Float, val focusedAlpha: Float, val hoveredAlpha: Float, val pressedAlpha: Float)
