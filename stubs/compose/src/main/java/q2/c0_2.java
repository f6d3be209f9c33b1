// Stand-in: Compose's PlatformTextStyle (androidx.compose.ui.text.PlatformTextStyle) under the shortened name that the
// app's compiled Java uses.
package q2;

public class c0_2 extends androidx.compose.ui.text.PlatformTextStyle {
    public c0_2(boolean includeFontPadding) {
        super(includeFontPadding);
    }
}
