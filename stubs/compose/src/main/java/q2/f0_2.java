// Stand-in: Compose's SpanStyle (androidx.compose.ui.text.SpanStyle) under the shortened name that the app's compiled
// Java uses, with the constructors in the compiled forms it calls (raw values; then a mask of left-out values and a marker).
package q2;

public class f0_2 extends androidx.compose.ui.text.SpanStyle {
    public f0_2(long color, long fontSize, Object fontWeight, Object fontStyle, Object fontSynthesis, Object fontFamily, Object fontFeatureSettings, long letterSpacing, Object baselineShift, Object textGeometricTransform, Object localeList, long background, Object textDecoration, Object shadow, Object platformStyle, Object drawStyle) {
        super(color, fontSize, (androidx.compose.ui.text.font.FontWeight) fontWeight, fontStyle, fontSynthesis, (androidx.compose.ui.text.font.FontFamily) fontFamily, (String) fontFeatureSettings, letterSpacing, baselineShift, textGeometricTransform, localeList, background, (androidx.compose.ui.text.style.TextDecoration) textDecoration, shadow, platformStyle, drawStyle);
    }

    public f0_2(long color, long fontSize, Object fontWeight, Object fontStyle, Object fontSynthesis, Object fontFamily, Object fontFeatureSettings, long letterSpacing, Object baselineShift, Object textGeometricTransform, Object localeList, long background, Object textDecoration, Object shadow, Object platformStyle, Object drawStyle, int mask, Object marker) {
        super((mask & 1) != 0 ? 0x10L : color, (mask & 2) != 0 ? androidx.compose.ui.text.TextStyleDefaults.UNSPECIFIED_UNIT : fontSize, (mask & 4) != 0 ? null : (androidx.compose.ui.text.font.FontWeight) fontWeight, (mask & 8) != 0 ? null : fontStyle, (mask & 16) != 0 ? null : fontSynthesis, (mask & 32) != 0 ? null : (androidx.compose.ui.text.font.FontFamily) fontFamily, (mask & 64) != 0 ? null : (String) fontFeatureSettings, (mask & 128) != 0 ? androidx.compose.ui.text.TextStyleDefaults.UNSPECIFIED_UNIT : letterSpacing, (mask & 256) != 0 ? null : baselineShift, (mask & 512) != 0 ? null : textGeometricTransform, (mask & 1024) != 0 ? null : localeList, (mask & 2048) != 0 ? 0x10L : background, (mask & 4096) != 0 ? null : (androidx.compose.ui.text.style.TextDecoration) textDecoration, (mask & 8192) != 0 ? null : shadow, (mask & 16384) != 0 ? null : platformStyle, (mask & 32768) != 0 ? null : drawStyle);
    }

    /** The compiled "$default" constructor with a brush and its alpha first (the stand-in draws no brush: the colour stays unspecified). */
    public f0_2(Object brush, float alpha, long fontSize, Object fontWeight, Object fontStyle, Object fontSynthesis, Object fontFamily, Object fontFeatureSettings, long letterSpacing, Object baselineShift, Object textGeometricTransform, Object localeList, long background, Object textDecoration, Object shadow, Object platformStyle, Object drawStyle, int mask, Object marker) {
        // Brush and alpha are both dropped, whereas Compose's SpanStyle draws the text with the
        // brush at that alpha. The mask is lined up with the colour constructor, and the forced
        // colour bit turns the 0L into 0x10L. For example, a brush mask of 0b100 (font size left
        // out) loses its brush and alpha bits to become 1, shifts to 0b10 and gains the colour bit
        // to give 0b11, so colour and font size both take their defaults.
        this(0L, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing, baselineShift, textGeometricTransform, localeList, background, textDecoration, shadow, platformStyle, drawStyle, (mask >> 2 << 1) | 1, marker);
    }
}
