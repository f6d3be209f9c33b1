// Stand-in: Compose's SolidColor (androidx.compose.ui.graphics.SolidColor) under the shortened name that the app's
// compiled Java uses (the colour as a long, then a marker).
package p1;

public class i4_2 extends androidx.compose.ui.graphics.SolidColor {
    public i4_2(long value, Object marker) {
        super(value);
    }
}
