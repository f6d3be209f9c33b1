/*
 * Holds fixed color values that a static initializer builds once and that static getters hand back
 * with no computation. The constants fall into a light set and a dark set, whose fields carry the
 * same suffixes in the same order, plus further single colors. Every value except PRESET_COLOR
 * comes from u1_2.d or u1_2.b applied to a numeric literal. Several fields are built from the same
 * literal, so different getters can return matching values. The tab bar getters at the end reuse
 * dark-set fields and hold no values of their own.
 */
package color;

import p1.s1_2;
import p1.u1_2;

/** Fixed color constants: a light set, a dark set and further single colors. */
public abstract class ColorPalette {
    /**
     * First light-set field. The 32 light fields and the 32 dark fields below line up one to one
     * in the same order, and that order is also the field order of ExtendedColors.
     */
    private static final long LIGHT_HIERARCHY_FOREGROUND;
    private static final long LIGHT_HIERARCHY_BACKGROUND;
    private static final long LIGHT_HIERARCHY_CARD_A;
    private static final long LIGHT_HIERARCHY_CARD_B;
    private static final long LIGHT_HIERARCHY_CARD_C;
    private static final long LIGHT_GREY_1;
    private static final long LIGHT_GREY_2;
    private static final long LIGHT_GREY_3;
    private static final long LIGHT_GREY_4;
    private static final long LIGHT_GREY_5;
    private static final long LIGHT_GREY_6;
    private static final long LIGHT_GREY_7;
    private static final long LIGHT_GREY_TRANSPARENT;
    private static final long LIGHT_MAIN_TEXT;
    private static final long LIGHT_SECONDARY_TEXT;
    private static final long LIGHT_BRAND_ACCENT;
    private static final long LIGHT_BRAND_ACCENT_TRANSPARENT;
    private static final long LIGHT_MARKETING_GRADIENT_START;
    private static final long LIGHT_MARKETING_GRADIENT_END;
    private static final long LIGHT_REGULAR;
    private static final long LIGHT_WHITE;
    private static final long LIGHT_DESTRUCTIVE;
    private static final long LIGHT_FAB_CONTAINER;
    private static final long LIGHT_HOVER_ACCENT;
    private static final long LIGHT_HOVER_REGULAR;
    private static final long LIGHT_HOVER_BASIC;
    private static final long LIGHT_HOVER_LIGHT;
    private static final long LIGHT_HOVER_TEXT;
    private static final long LIGHT_GRADIENT_FILL_START;
    private static final long LIGHT_GRADIENT_FILL_END;
    private static final long LIGHT_GRADIENT_OUTLINE_START;
    private static final long LIGHT_GRADIENT_OUTLINE_END;
    /**
     * First dark-set field; the dark set mirrors the light set above field for field, so a new
     * entry added to one set needs a counterpart at the same position in the other.
     */
    private static final long DARK_HIERARCHY_FOREGROUND;
    private static final long DARK_HIERARCHY_BACKGROUND;
    private static final long DARK_HIERARCHY_CARD_A;
    private static final long DARK_HIERARCHY_CARD_B;
    private static final long DARK_HIERARCHY_CARD_C;
    private static final long DARK_GREY_1;
    private static final long DARK_GREY_2;
    private static final long DARK_GREY_3;
    private static final long DARK_GREY_4;
    private static final long DARK_GREY_5;
    private static final long DARK_GREY_6;
    private static final long DARK_GREY_7;
    private static final long DARK_GREY_TRANSPARENT;
    private static final long DARK_MAIN_TEXT;
    private static final long DARK_SECONDARY_TEXT;
    private static final long DARK_BRAND_ACCENT;
    private static final long DARK_BRAND_ACCENT_TRANSPARENT;
    private static final long DARK_MARKETING_GRADIENT_START;
    private static final long DARK_MARKETING_GRADIENT_END;
    private static final long DARK_REGULAR;
    private static final long DARK_WHITE;
    private static final long DARK_DESTRUCTIVE;
    private static final long DARK_FAB_CONTAINER;
    private static final long DARK_HOVER_ACCENT;
    private static final long DARK_HOVER_REGULAR;
    private static final long DARK_HOVER_BASIC;
    private static final long DARK_HOVER_LIGHT;
    private static final long DARK_HOVER_TEXT;
    private static final long DARK_GRADIENT_FILL_START;
    private static final long DARK_GRADIENT_FILL_END;
    private static final long DARK_GRADIENT_OUTLINE_START;
    private static final long DARK_GRADIENT_OUTLINE_END;
    /**
     * From here on the fields have no light or dark counterpart. They are single colors that the
     * static block fills in the same way as the sets, except PRESET_COLOR.
     */
    private static final long COLOR_F25E61;
    private static final long COLOR_F2C94C;
    private static final long COLOR_004878;
    private static final long COLOR_54D2D2;
    private static final long COLOR_F8AA4B;
    private static final long COLOR_FFCB00;
    private static final long COLOR_6666D2;
    private static final long COLOR_81D254;
    private static final long COLOR_D2549A;
    private static final long COLOR_FFB3EF;
    private static final long COLOR_E9C899;
    private static final long COLOR_2091F6;
    private static final long COLOR_21B568;
    private static final long COLOR_802091F6;
    private static final long COLOR_8021B568;
    private static final long COLOR_050A1B;
    private static final long COLOR_0C182C;
    private static final long COLOR_13828B;
    private static final long COLOR_3F2091F6;
    /**
     * The one field that is not built from a numeric literal; see its assignment in the static
     * block.
     */
    private static final long PRESET_COLOR;
    private static final long COLOR_8B989E;
    private static final long COLOR_F5F5F5;

    static {
        // The static block runs once, when the class is first initialized, and assigns every final
        // field exactly once, so each getter returns the same value on every call. Every argument
        // passed to u1_2.d is above Integer.MAX_VALUE and is therefore written as a long literal,
        // while every argument passed to u1_2.b fits in an int. LIGHT_HIERARCHY_FOREGROUND,
        // LIGHT_HIERARCHY_CARD_A and LIGHT_GREY_7 receive the same argument.
        LIGHT_HIERARCHY_FOREGROUND = u1_2.d(4294441466L);
        // LIGHT_HIERARCHY_BACKGROUND shares its argument with LIGHT_GREY_6.
        LIGHT_HIERARCHY_BACKGROUND = u1_2.d(4293784050L);
        LIGHT_HIERARCHY_CARD_A = u1_2.d(4294441466L);
        // LIGHT_HIERARCHY_CARD_B shares its argument with LIGHT_GREY_5.
        LIGHT_HIERARCHY_CARD_B = u1_2.d(4293323757L);
        // LIGHT_HIERARCHY_CARD_C shares its argument with LIGHT_WHITE, DARK_MAIN_TEXT and
        // DARK_WHITE, so getTabContentColor also returns a value built from this input.
        LIGHT_HIERARCHY_CARD_C = u1_2.d(4294967295L);
        // LIGHT_GREY_1 and LIGHT_SECONDARY_TEXT receive the same argument.
        LIGHT_GREY_1 = u1_2.d(4286155924L);
        LIGHT_GREY_2 = u1_2.d(4287603112L);
        LIGHT_GREY_3 = u1_2.d(4288983994L);
        LIGHT_GREY_4 = u1_2.d(4292206048L);
        LIGHT_GREY_5 = u1_2.d(4293323757L);
        LIGHT_GREY_6 = u1_2.d(4293784050L);
        LIGHT_GREY_7 = u1_2.d(4294441466L);
        // This is the first u1_2.b call. The transparent entries and every hover entry except the
        // hover text pass an int literal to b, not a long literal to d.
        LIGHT_GREY_TRANSPARENT = u1_2.b(1081707668);
        // LIGHT_MAIN_TEXT shares its argument with DARK_GREY_1.
        LIGHT_MAIN_TEXT = u1_2.d(4279506729L);
        LIGHT_SECONDARY_TEXT = u1_2.d(4286155924L);
        // This argument is shared by LIGHT_BRAND_ACCENT, both marketing gradient starts and
        // COLOR_2091F6, which getDefaultColor returns. Changing one of these literals alone splits
        // values that currently match.
        LIGHT_BRAND_ACCENT = u1_2.d(4280324598L);
        // LIGHT_BRAND_ACCENT_TRANSPARENT and LIGHT_HOVER_ACCENT receive the same b argument.
        LIGHT_BRAND_ACCENT_TRANSPARENT = u1_2.b(1075876342);
        LIGHT_MARKETING_GRADIENT_START = u1_2.d(4280324598L);
        // This argument is shared by LIGHT_MARKETING_GRADIENT_END, DARK_BRAND_ACCENT,
        // DARK_MARKETING_GRADIENT_END, DARK_FAB_CONTAINER and COLOR_21B568.
        LIGHT_MARKETING_GRADIENT_END = u1_2.d(4280399208L);
        // LIGHT_REGULAR shares its argument with DARK_GREY_6.
        LIGHT_REGULAR = u1_2.d(4284112499L);
        LIGHT_WHITE = u1_2.d(4294967295L);
        // The destructive entry takes the same argument in both sets and in COLOR_F25E61.
        LIGHT_DESTRUCTIVE = u1_2.d(4294073953L);
        LIGHT_FAB_CONTAINER = u1_2.d(4290895865L);
        LIGHT_HOVER_ACCENT = u1_2.b(1075876342);
        LIGHT_HOVER_REGULAR = u1_2.b(638850857);
        // LIGHT_HOVER_BASIC shares its b argument with DARK_HOVER_REGULAR.
        LIGHT_HOVER_BASIC = u1_2.b(1090519039);
        LIGHT_HOVER_LIGHT = u1_2.b(444173460);
        // Unlike the other hover entries, the hover text goes through d and not b. It shares its
        // argument with COLOR_802091F6.
        LIGHT_HOVER_TEXT = u1_2.d(2149618166L);
        LIGHT_GRADIENT_FILL_START = u1_2.d(4293588208L);
        LIGHT_GRADIENT_FILL_END = u1_2.d(4293260030L);
        LIGHT_GRADIENT_OUTLINE_START = u1_2.d(4292671465L);
        LIGHT_GRADIENT_OUTLINE_END = u1_2.d(4292275198L);
        // In the dark set, DARK_HIERARCHY_FOREGROUND, DARK_HIERARCHY_CARD_A and DARK_GREY_3 share
        // one argument. DARK_HIERARCHY_BACKGROUND, DARK_HIERARCHY_CARD_B and DARK_GREY_2 share
        // another, and DARK_HIERARCHY_CARD_C shares one with DARK_GREY_4.
        DARK_HIERARCHY_FOREGROUND = u1_2.d(4280822589L);
        DARK_HIERARCHY_BACKGROUND = u1_2.d(4280098867L);
        DARK_HIERARCHY_CARD_A = u1_2.d(4280822589L);
        DARK_HIERARCHY_CARD_B = u1_2.d(4280098867L);
        DARK_HIERARCHY_CARD_C = u1_2.d(4281480778L);
        DARK_GREY_1 = u1_2.d(4279506729L);
        DARK_GREY_2 = u1_2.d(4280098867L);
        DARK_GREY_3 = u1_2.d(4280822589L);
        DARK_GREY_4 = u1_2.d(4281480778L);
        // DARK_GREY_5 shares its argument with DARK_REGULAR.
        DARK_GREY_5 = u1_2.d(4282270295L);
        DARK_GREY_6 = u1_2.d(4284112499L);
        // DARK_GREY_7 shares its argument with DARK_SECONDARY_TEXT.
        DARK_GREY_7 = u1_2.d(4287467941L);
        DARK_GREY_TRANSPARENT = u1_2.b(1083019685);
        DARK_MAIN_TEXT = u1_2.d(4294967295L);
        DARK_SECONDARY_TEXT = u1_2.d(4287467941L);
        DARK_BRAND_ACCENT = u1_2.d(4280399208L);
        // DARK_BRAND_ACCENT_TRANSPARENT and DARK_HOVER_ACCENT receive the same b argument.
        DARK_BRAND_ACCENT_TRANSPARENT = u1_2.b(1075950952);
        // Both dark marketing gradient entries take the same arguments as their light
        // counterparts, so the marketing gradient does not change between the sets.
        DARK_MARKETING_GRADIENT_START = u1_2.d(4280324598L);
        DARK_MARKETING_GRADIENT_END = u1_2.d(4280399208L);
        DARK_REGULAR = u1_2.d(4282270295L);
        DARK_WHITE = u1_2.d(4294967295L);
        DARK_DESTRUCTIVE = u1_2.d(4294073953L);
        DARK_FAB_CONTAINER = u1_2.d(4280399208L);
        DARK_HOVER_ACCENT = u1_2.b(1075950952);
        DARK_HOVER_REGULAR = u1_2.b(1090519039);
        DARK_HOVER_BASIC = u1_2.b(637534208);
        DARK_HOVER_LIGHT = u1_2.b(445485477);
        // DARK_HOVER_TEXT shares its argument with COLOR_8021B568.
        DARK_HOVER_TEXT = u1_2.d(2149692776L);
        DARK_GRADIENT_FILL_START = u1_2.d(4279391259L);
        DARK_GRADIENT_FILL_END = u1_2.d(4278204006L);
        DARK_GRADIENT_OUTLINE_START = u1_2.d(4281552183L);
        DARK_GRADIENT_OUTLINE_END = u1_2.d(4280700787L);
        COLOR_F25E61 = u1_2.d(4294073953L);
        COLOR_F2C94C = u1_2.d(4294101324L);
        COLOR_004878 = u1_2.d(4278208632L);
        COLOR_54D2D2 = u1_2.d(4283749074L);
        COLOR_F8AA4B = u1_2.d(4294486603L);
        COLOR_FFCB00 = u1_2.d(4294953728L);
        COLOR_6666D2 = u1_2.d(4284901074L);
        COLOR_81D254 = u1_2.d(4286698068L);
        COLOR_D2549A = u1_2.d(4291974298L);
        COLOR_FFB3EF = u1_2.d(4294947823L);
        COLOR_E9C899 = u1_2.d(4293511321L);
        COLOR_2091F6 = u1_2.d(4280324598L);
        COLOR_21B568 = u1_2.d(4280399208L);
        COLOR_802091F6 = u1_2.d(2149618166L);
        COLOR_8021B568 = u1_2.d(2149692776L);
        COLOR_050A1B = u1_2.d(4278520347L);
        COLOR_0C182C = u1_2.d(4278982700L);
        COLOR_13828B = u1_2.d(4279468683L);
        COLOR_3F2091F6 = u1_2.b(1059099126);
        // PRESET_COLOR is read from s1_2.b.f() once, at this point of class initialization, and
        // not from a literal, and getPresetColor does not call f() again. If this call throws,
        // class initialization fails and no getter of this class can be used afterwards.
        PRESET_COLOR = s1_2.b.f();
        COLOR_8B989E = u1_2.d(4287338654L);
        COLOR_F5F5F5 = u1_2.d(4294309365L);
    }

    /**
     * Each getter below returns a field the static block already assigned. The first call to any
     * of them triggers that initialization, so callers need no set-up step.
     */
    public static final long getDarkMainText() {
        return DARK_MAIN_TEXT;
    }

    public static final long getDarkMarketingGradientEnd() {
        return DARK_MARKETING_GRADIENT_END;
    }

    public static final long getDarkMarketingGradientStart() {
        return DARK_MARKETING_GRADIENT_START;
    }

    public static final long getDarkRegular() {
        return DARK_REGULAR;
    }

    public static final long getDarkSecondaryText() {
        return DARK_SECONDARY_TEXT;
    }

    public static final long getDarkWhite() {
        return DARK_WHITE;
    }

    /**
     * The light grey getters return LIGHT_GREY_1 through LIGHT_GREY_7. Several of them match other
     * light entries; for example getLightGrey7 and getLightHierarchyForeground return values built
     * from one argument.
     */
    public static final long getLightGrey1() {
        return LIGHT_GREY_1;
    }

    public static final long getLightGrey2() {
        return LIGHT_GREY_2;
    }

    public static final long getLightGrey3() {
        return LIGHT_GREY_3;
    }

    public static final long getLightGrey4() {
        return LIGHT_GREY_4;
    }

    public static final long getLightGrey5() {
        return LIGHT_GREY_5;
    }

    public static final long getLightGrey6() {
        return LIGHT_GREY_6;
    }

    public static final long getLightGrey7() {
        return LIGHT_GREY_7;
    }

    /**
     * Built with u1_2.b from an int literal, where most entries use u1_2.d.
     */
    public static final long getLightGreyTransparent() {
        return LIGHT_GREY_TRANSPARENT;
    }

    public static final long getLightBrandAccent() {
        return LIGHT_BRAND_ACCENT;
    }

    public static final long getLightBrandAccentTransparent() {
        return LIGHT_BRAND_ACCENT_TRANSPARENT;
    }

    public static final long getLightDestructive() {
        return LIGHT_DESTRUCTIVE;
    }

    public static final long getLightFabContainer() {
        return LIGHT_FAB_CONTAINER;
    }

    public static final long getLightGradientFillEnd() {
        return LIGHT_GRADIENT_FILL_END;
    }

    public static final long getLightGradientFillStart() {
        return LIGHT_GRADIENT_FILL_START;
    }

    public static final long getLightGradientOutlineEnd() {
        return LIGHT_GRADIENT_OUTLINE_END;
    }

    public static final long getLightGradientOutlineStart() {
        return LIGHT_GRADIENT_OUTLINE_START;
    }

    public static final long getLightHierarchyBackground() {
        return LIGHT_HIERARCHY_BACKGROUND;
    }

    public static final long getLightHierarchyCardA() {
        return LIGHT_HIERARCHY_CARD_A;
    }

    public static final long getLightHierarchyCardB() {
        return LIGHT_HIERARCHY_CARD_B;
    }

    public static final long getLightHierarchyCardC() {
        return LIGHT_HIERARCHY_CARD_C;
    }

    /**
     * getDarkGrey1 returns a value built from the same argument as getLightMainText, so the dark
     * grey ladder reuses inputs of the light text colors.
     */
    public static final long getDarkGrey1() {
        return DARK_GREY_1;
    }

    public static final long getLightHierarchyForeground() {
        return LIGHT_HIERARCHY_FOREGROUND;
    }

    public static final long getDarkGrey2() {
        return DARK_GREY_2;
    }

    public static final long getLightHoverAccent() {
        return LIGHT_HOVER_ACCENT;
    }

    public static final long getDarkGrey3() {
        return DARK_GREY_3;
    }

    public static final long getLightHoverBasic() {
        return LIGHT_HOVER_BASIC;
    }

    public static final long getDarkGrey4() {
        return DARK_GREY_4;
    }

    public static final long getLightHoverLight() {
        return LIGHT_HOVER_LIGHT;
    }

    public static final long getDarkGrey5() {
        return DARK_GREY_5;
    }

    public static final long getLightHoverRegular() {
        return LIGHT_HOVER_REGULAR;
    }

    public static final long getDarkGrey6() {
        return DARK_GREY_6;
    }

    public static final long getLightHoverText() {
        return LIGHT_HOVER_TEXT;
    }

    public static final long getDarkGrey7() {
        return DARK_GREY_7;
    }

    public static final long getLightMainText() {
        return LIGHT_MAIN_TEXT;
    }

    public static final long getDarkGreyTransparent() {
        return DARK_GREY_TRANSPARENT;
    }

    public static final long getLightMarketingGradientEnd() {
        return LIGHT_MARKETING_GRADIENT_END;
    }

    public static final long getDarkBrandAccent() {
        return DARK_BRAND_ACCENT;
    }

    public static final long getLightMarketingGradientStart() {
        return LIGHT_MARKETING_GRADIENT_START;
    }

    public static final long getDarkBrandAccentTransparent() {
        return DARK_BRAND_ACCENT_TRANSPARENT;
    }

    public static final long getLightRegular() {
        return LIGHT_REGULAR;
    }

    public static final long getDarkDestructive() {
        return DARK_DESTRUCTIVE;
    }

    public static final long getLightSecondaryText() {
        return LIGHT_SECONDARY_TEXT;
    }

    public static final long getDarkFabContainer() {
        return DARK_FAB_CONTAINER;
    }

    public static final long getLightWhite() {
        return LIGHT_WHITE;
    }

    public static final long getDarkGradientFillEnd() {
        return DARK_GRADIENT_FILL_END;
    }

    public static final long getColorF8AA4B() {
        return COLOR_F8AA4B;
    }

    public static final long getDarkGradientFillStart() {
        return DARK_GRADIENT_FILL_START;
    }

    public static final long getColor004878() {
        return COLOR_004878;
    }

    public static final long getDarkGradientOutlineEnd() {
        return DARK_GRADIENT_OUTLINE_END;
    }

    public static final long getColorF25E61() {
        return COLOR_F25E61;
    }

    public static final long getDarkGradientOutlineStart() {
        return DARK_GRADIENT_OUTLINE_START;
    }

    public static final long getColorF2C94C() {
        return COLOR_F2C94C;
    }

    public static final long getDarkHierarchyBackground() {
        return DARK_HIERARCHY_BACKGROUND;
    }

    public static final long getColor0C182C() {
        return COLOR_0C182C;
    }

    public static final long getDarkHierarchyCardA() {
        return DARK_HIERARCHY_CARD_A;
    }

    public static final long getColor050A1B() {
        return COLOR_050A1B;
    }

    public static final long getDarkHierarchyCardB() {
        return DARK_HIERARCHY_CARD_B;
    }

    public static final long getColor3F2091F6() {
        return COLOR_3F2091F6;
    }

    public static final long getDarkHierarchyCardC() {
        return DARK_HIERARCHY_CARD_C;
    }

    /**
     * Returns the value captured from s1_2.b.f() during class initialization.
     */
    public static final long getPresetColor() {
        return PRESET_COLOR;
    }

    public static final long getDarkHierarchyForeground() {
        return DARK_HIERARCHY_FOREGROUND;
    }

    public static final long getColor13828B() {
        return COLOR_13828B;
    }

    public static final long getDarkHoverAccent() {
        return DARK_HOVER_ACCENT;
    }

    public static final long getColorF5F5F5() {
        return COLOR_F5F5F5;
    }

    public static final long getDarkHoverBasic() {
        return DARK_HOVER_BASIC;
    }

    public static final long getColor8B989E() {
        return COLOR_8B989E;
    }

    public static final long getDarkHoverLight() {
        return DARK_HOVER_LIGHT;
    }

    public static final long getDarkHoverRegular() {
        return DARK_HOVER_REGULAR;
    }

    public static final long getDarkHoverText() {
        return DARK_HOVER_TEXT;
    }

    /* Tab bar colours (the tab bar sits on the dark terminal screen): the default selected tab, a selected and an
     * unselected tab's background, a tab's content and the divider between tabs. */
    public static final long getDefaultColor() {
        // Returns COLOR_2091F6, built from the same argument as LIGHT_BRAND_ACCENT, so it matches
        // getLightBrandAccent and both marketing gradient starts.
        return COLOR_2091F6;
    }

    /**
     * Reads DARK_HIERARCHY_CARD_C, which shares its argument with DARK_GREY_4, so the selected tab
     * background and getDividerColor come from the same input. The tab getters read dark-set
     * fields only and take no theme argument, so they return the same values whichever set the
     * rest of the screen uses.
     */
    public static final long getSelectedTabBackgroundColor() {
        return DARK_HIERARCHY_CARD_C;
    }

    /**
     * Reads DARK_HIERARCHY_BACKGROUND, which shares its argument with DARK_HIERARCHY_CARD_B and
     * DARK_GREY_2.
     */
    public static final long getTabBackgroundColor() {
        return DARK_HIERARCHY_BACKGROUND;
    }

    /**
     * Reads DARK_MAIN_TEXT, built from the same argument as DARK_WHITE and LIGHT_WHITE.
     */
    public static final long getTabContentColor() {
        return DARK_MAIN_TEXT;
    }

    /**
     * Reads DARK_GREY_4, so editing that field's literal changes getDarkGrey4 as well and
     * separates the divider from the selected tab background.
     */
    public static final long getDividerColor() {
        return DARK_GREY_4;
    }
}
