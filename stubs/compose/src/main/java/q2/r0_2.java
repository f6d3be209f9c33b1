// Stand-in: Compose's TextLinkStyles (androidx.compose.ui.text.TextLinkStyles) under the shortened name that the app's
// compiled Java uses.
package q2;

import androidx.compose.ui.text.SpanStyle;

public class r0_2 extends androidx.compose.ui.text.TextLinkStyles {
    public r0_2(SpanStyle style, SpanStyle focusedStyle, SpanStyle hoveredStyle, SpanStyle pressedStyle) {
        super(style, focusedStyle, hoveredStyle, pressedStyle);
    }

    public r0_2(SpanStyle style, SpanStyle focusedStyle, SpanStyle hoveredStyle, SpanStyle pressedStyle, int mask, Object marker) {
        super(style, focusedStyle, hoveredStyle, pressedStyle);
    }
}
