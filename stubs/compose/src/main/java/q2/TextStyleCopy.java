// Stand-in: the body of Compose's TextStyle copy$default in its compiled form (the static e of TextStyle, and so of
// its shortened name q2.v0_2, which the app's compiled Java calls).
package q2;

public final class TextStyleCopy {
    private TextStyleCopy() {
    }

    /** copy$default: the base style, its values, the mask of values to keep from the base, a marker. */
    public static v0_2 copy(androidx.compose.ui.text.TextStyle base, long color, long fontSize, Object fontWeight, Object fontStyle, Object fontSynthesis, Object fontFamily, Object fontFeatureSettings, long letterSpacing, Object baselineShift, Object textGeometricTransform, Object localeList, long background, Object textDecoration, Object shadow, Object drawStyle, int textAlign, int textDirection, long lineHeight, Object textIndent, Object platformStyle, Object lineHeightStyle, int lineBreak, int hyphens, Object textMotion, int mask, Object marker) {
        return new text.TextStyle((mask & 1) != 0 ? base.colorValue : color, (mask & 2) != 0 ? base.fontSizeValue : fontSize, (mask & 4) != 0 ? base.fontWeight : (androidx.compose.ui.text.font.FontWeight) fontWeight, (mask & 8) != 0 ? base.fontStyleValue : fontStyle, (mask & 16) != 0 ? base.fontSynthesisValue : fontSynthesis, (mask & 32) != 0 ? base.fontFamily : (androidx.compose.ui.text.font.FontFamily) fontFamily, (mask & 64) != 0 ? base.fontFeatureSettings : (String) fontFeatureSettings, (mask & 128) != 0 ? base.letterSpacingValue : letterSpacing, (mask & 256) != 0 ? base.baselineShift : baselineShift, (mask & 512) != 0 ? base.textGeometricTransform : textGeometricTransform, (mask & 1024) != 0 ? base.localeList : localeList, (mask & 2048) != 0 ? base.backgroundValue : background, (mask & 4096) != 0 ? base.textDecoration : (androidx.compose.ui.text.style.TextDecoration) textDecoration, (mask & 8192) != 0 ? base.shadow : shadow, (mask & 16384) != 0 ? base.drawStyle : drawStyle, (mask & 32768) != 0 ? base.textAlignValue : textAlign, (mask & 65536) != 0 ? base.textDirectionValue : textDirection, (mask & 131072) != 0 ? base.lineHeightValue : lineHeight, (mask & 262144) != 0 ? base.textIndent : textIndent, (mask & 524288) != 0 ? base.platformStyle : (androidx.compose.ui.text.PlatformTextStyle) platformStyle, (mask & 1048576) != 0 ? base.lineHeightStyle : (androidx.compose.ui.text.style.LineHeightStyle) lineHeightStyle, (mask & 2097152) != 0 ? base.lineBreakValue : lineBreak, (mask & 4194304) != 0 ? base.hyphensValue : hyphens, (mask & 8388608) != 0 ? base.textMotion : textMotion);
    }
}
