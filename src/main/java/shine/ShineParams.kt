package shine

/**
 * Where the welcome intro's shine stands on screen, in pixels: its radius, the y of its centre
 * (system-bar inset included) and its horizontal stretch. The intro reports it on every frame so
 * that the next welcome screen can start its own shine from the same place.
 */
data class ShineParams(
    val radius: Float,
    val centerY: Int,
    val xScale: Float,
)
