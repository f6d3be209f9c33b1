package app.ui.font;

import androidx.compose.ui.text.font.FontFamily;

/**
 * The font family of the brand typography (BrandDefaults). The app ships no font files of its own,
 * so this is the platform's sans-serif family.
 */
public final class BrandFontFamily {
    private static final FontFamily fontFamily = FontFamily.Companion.getSansSerif();

    private BrandFontFamily() {
    }

    public static FontFamily getFontFamily() {
        return fontFamily;
    }
}
