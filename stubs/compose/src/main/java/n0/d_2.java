// Stand-in: Compose's RippleAlpha (androidx.compose.material.ripple.RippleAlpha) under the shortened name that the
// app's compiled Java uses.
package n0;

public class d_2 extends androidx.compose.material.ripple.RippleAlpha {
    public d_2(float draggedAlpha, float focusedAlpha, float hoveredAlpha, float pressedAlpha) {
        super(draggedAlpha, focusedAlpha, hoveredAlpha, pressedAlpha);
    }
}
