/*
 * Holds ten fixed text styles, built once through style and shared by the single INSTANCE. Many
 * getters under different names return the same style objects, so a screen sees identical styling
 * whichever alias it calls. Changing one field changes every getter that returns it.
 */
package app.theme;

import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import app.ui.font.BrandFontFamily;

import text.TextStyle;

/**
 * The app's text styles by role, read through ExtendedThemeAccessor.getExtendedTypography. The
 * styles carry size, weight, line height and the brand font; color comes from the text's caller.
 * Several role getters share one style; the getters after the fields name the style each role uses.
 */
public final class ExtendedTypography {
    /**
     * The only instance, because the constructor is private.
     */
    public static final ExtendedTypography INSTANCE = new ExtendedTypography();

    /** Mask of the TextStyle values left at their defaults: all but size, weight, family and line height. */
    private static final int DEFAULTS_MASK = 0xFFFFFF & ~((1 << 1) | (1 << 2) | (1 << 5) | (1 << 17));

    /**
     * Sizes and line heights are in sp, e.g. headline is 24 sp text on 32 sp lines.
     */
    private final TextStyle headline = style(24, FontWeight.Companion.getSemiBold(), 32);
    private final TextStyle title = style(20, FontWeight.Companion.getSemiBold(), 28);
    private final TextStyle sectionHeader = style(14, FontWeight.Companion.getSemiBold(), 20);
    private final TextStyle body = style(16, FontWeight.Companion.getNormal(), 24);
    private final TextStyle bodySmall = style(14, FontWeight.Companion.getNormal(), 20);
    private final TextStyle label = style(12, FontWeight.Companion.getMedium(), 16);
    /**
     * button has body's size and line height but medium weight.
     */
    private final TextStyle button = style(16, FontWeight.Companion.getMedium(), 24);
    private final TextStyle navLabel = style(12, FontWeight.Companion.getNormal(), 16);
    /**
     * navLabel and navLabelSelected differ only in weight.
     */
    private final TextStyle navLabelSelected = style(12, FontWeight.Companion.getSemiBold(), 16);
    /**
     * menuItem has the same values as body but is a separate object.
     */
    private final TextStyle menuItem = style(16, FontWeight.Companion.getNormal(), 24);

    private ExtendedTypography() {
    }

    /**
     * Fills the full TextStyle constructor by position: the size and line height are converted to
     * sp, and the weight and brand font family are set. Every other slot is null or zero and is
     * flagged as defaulted through DEFAULTS_MASK.
     */
    private static TextStyle style(int sizeSp, FontWeight weight, int lineHeightSp) {
        return new TextStyle(0L, TextUnitKt.getSp(sizeSp), weight, null, null, BrandFontFamily.getFontFamily(), null, 0L,
                null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(lineHeightSp), null, null, null, 0, 0,
                null, DEFAULTS_MASK, null);
    }

    /**
     * Getters that return headline: getHeadline and headline, and later getHeading and
     * getIntroTitle.
     */
    public TextStyle getHeadline() {
        return headline;
    }

    public TextStyle headline() {
        return headline;
    }

    /**
     * Getters that return the 20 sp title style, from here through getToolbarTitle, plus h,
     * getAppBarTitle and getHeadlineSmall further down.
     */
    public TextStyle getTitle() {
        return title;
    }

    public TextStyle getTitleStyle() {
        return title;
    }

    /** getTitleStyle under the shortened name the compiled Java calls. */
    public TextStyle g() {
        return title;
    }

    public TextStyle titleStyle() {
        return title;
    }

    public TextStyle getTitleTextStyle() {
        return title;
    }

    public TextStyle getTopBarTitle() {
        return title;
    }

    public TextStyle getTopBarTextStyle() {
        return title;
    }

    public TextStyle getToolbarTitle() {
        return title;
    }

    /**
     * Getters for the 14 sp semibold section style; getSubtitle further down also returns it.
     */
    public TextStyle getSectionTitle() {
        return sectionHeader;
    }

    public TextStyle getSectionHeaderStyle() {
        return sectionHeader;
    }

    /**
     * Getters that return body. getTextColor also returns this TextStyle, as do bodyStyle and
     * getIntroSubtitle further down.
     */
    public TextStyle getBody() {
        return body;
    }

    public TextStyle body() {
        return body;
    }

    public TextStyle getBodyStyle() {
        return body;
    }

    public TextStyle getBodyText() {
        return body;
    }

    public TextStyle getTextStyle() {
        return body;
    }

    public TextStyle getTextColor() {
        return body;
    }

    /**
     * Getters for the 14 sp normal style; a and getCaption return the same object.
     */
    public TextStyle getBodySmall() {
        return bodySmall;
    }

    public TextStyle getDescription() {
        return bodySmall;
    }

    public TextStyle a() {
        return bodySmall;
    }

    /**
     * Getters that return label; labelStyle and getFootnote further down return it too.
     */
    public TextStyle getLabel() {
        return label;
    }

    public TextStyle getLabelStyle() {
        return label;
    }

    /**
     * Six getters under different names, all returning the one button style.
     */
    public TextStyle getButton() {
        return button;
    }

    public TextStyle getButtonStyle() {
        return button;
    }

    public TextStyle getButtonText() {
        return button;
    }

    public TextStyle getButtonTextStyle() {
        return button;
    }

    public TextStyle getButtonLabel() {
        return button;
    }

    public TextStyle getButtonLabelStyle() {
        return button;
    }

    public TextStyle getNavLabel() {
        return navLabel;
    }

    public TextStyle getNavLabelSelected() {
        return navLabelSelected;
    }

    /**
     * This returns menuItem, a different object from what the body getters return, though its
     * values match.
     */
    public TextStyle getMenuItem() {
        return menuItem;
    }

    public TextStyle bodyStyle() {
        return body;
    }

    public TextStyle labelStyle() {
        return label;
    }

    public TextStyle getCaption() {
        return bodySmall;
    }

    public TextStyle getHeading() {
        return headline;
    }

    /** getTitle under the shortened name the compiled Java calls. */
    public TextStyle h() {
        return title;
    }

    public TextStyle getAppBarTitle() {
        return title;
    }

    public TextStyle getSubtitle() {
        return sectionHeader;
    }

    /**
     * Returns title (20 sp), not headline.
     */
    public TextStyle getHeadlineSmall() {
        return title;
    }

    public TextStyle getIntroTitle() {
        return headline;
    }

    public TextStyle getIntroSubtitle() {
        return body;
    }

    public TextStyle getFootnote() {
        return label;
    }
}
