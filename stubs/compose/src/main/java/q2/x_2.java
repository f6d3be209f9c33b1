// Stand-in: Compose's Placeholder (androidx.compose.ui.text.Placeholder) under the shortened name that the app's
// compiled Java uses (text units as longs, the vertical align as an int).
package q2;

public class x_2 extends androidx.compose.ui.text.Placeholder {
    public x_2(long width, long height, int placeholderVerticalAlign, Object marker) {
        super(width, height, placeholderVerticalAlign);
    }
}
