// Stand-in: Compose's RippleAlpha (androidx.compose.material.ripple.RippleAlpha) under the shortened package that the
// app's compiled Java uses.
package n0;

public class RippleAlpha extends d_2 {
    public RippleAlpha(float draggedAlpha, float focusedAlpha, float hoveredAlpha, float pressedAlpha) {
        super(draggedAlpha, focusedAlpha, hoveredAlpha, pressedAlpha);
    }
}
