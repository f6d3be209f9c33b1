/*
 * Holds 64 fixed colors, 32 for the light theme and 32 for the dark. Each is built once, when the
 * class loads, by passing a 0xAARRGGBB literal to Compose's Color(Long). Each is stored as the
 * long that the Compose Color value class becomes when seen from Java. Every field has one static
 * getter that returns it unchanged, and no instance can be made. The two sets line up role for
 * role, differing only in the Light or Dark suffix. Many roles repeat another role's literal, but
 * each field is its own constant, so editing one literal never changes another role.
 */
package app.ui.colors;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Brand palette of the light and dark themes, as packed Compose colors. AppTheme builds the Material
 * color schemes and ExtendedColors from these.
 */
public final class BrandColors {
    /**
     * Color(Long) keeps the literal's low 32 bits and shifts them into the top half of the packed
     * value, so the stored long does not equal the literal. Kotlin code must wrap it with the
     * Color(ULong) constructor, as ExtendedColors' long constructor does, and must not pass it to
     * Color(Long) again. primaryLight and accentLight share one literal.
     */
    private static final long primaryLight = ColorKt.Color(0xFF2F6FEBL);
    private static final long onPrimaryLight = ColorKt.Color(0xFFFFFFFFL);
    /**
     * primaryContainerLight has the same literal as onPrimaryContainerDark, so the dark theme
     * draws on-container content in the light container's color; editing one leaves the other as
     * it is.
     */
    private static final long primaryContainerLight = ColorKt.Color(0xFFDCE7FDL);
    private static final long onPrimaryContainerLight = ColorKt.Color(0xFF0B2A66L);
    /**
     * onSecondaryContainerLight repeats the literal of neutral1Light and textPrimaryLight, while
     * secondaryContainerLight has a literal of its own.
     */
    private static final long secondaryContainerLight = ColorKt.Color(0xFFE8EEF9L);
    private static final long onSecondaryContainerLight = ColorKt.Color(0xFF1A1D24L);
    /**
     * backgroundLight shares its literal with onPrimaryLight and with onPrimaryDark; all three
     * must be edited together to keep them equal.
     */
    private static final long backgroundLight = ColorKt.Color(0xFFFFFFFFL);
    /**
     * The three background variants each have their own literal, but backgroundVariant3Light is
     * repeated as stroke1Light further down.
     */
    private static final long backgroundVariant1Light = ColorKt.Color(0xFFF6F7F9L);
    private static final long backgroundVariant2Light = ColorKt.Color(0xFFEEF0F3L);
    private static final long backgroundVariant3Light = ColorKt.Color(0xFFE4E7ECL);
    /**
     * The light neutral ramp runs from neutral1 to neutral7. Four of its steps reappear under
     * other roles: neutral1 as textPrimaryLight, neutral5 as textTertiaryLight and stroke4Light,
     * neutral6 as stroke3Light, and neutral7 as stroke2Light.
     */
    private static final long neutral1Light = ColorKt.Color(0xFF1A1D24L);
    private static final long neutral2Light = ColorKt.Color(0xFF343944L);
    private static final long neutral3Light = ColorKt.Color(0xFF4F5664L);
    private static final long neutral4Light = ColorKt.Color(0xFF6B7383L);
    private static final long neutral5Light = ColorKt.Color(0xFF8A91A0L);
    private static final long neutral6Light = ColorKt.Color(0xFFB3B8C2L);
    private static final long neutral7Light = ColorKt.Color(0xFFD6D9DFL);
    /**
     * outlineLight shares its literal with no neutral or stroke field, so outlines and strokes are
     * tuned apart.
     */
    private static final long outlineLight = ColorKt.Color(0xFFCDD1D8L);
    private static final long accentLight = ColorKt.Color(0xFF2F6FEBL);
    /**
     * Of the three light text tiers, only textSecondaryLight has its own literal; the primary and
     * tertiary tiers repeat neutral1Light and neutral5Light.
     */
    private static final long textPrimaryLight = ColorKt.Color(0xFF1A1D24L);
    private static final long textSecondaryLight = ColorKt.Color(0xFF5B6270L);
    private static final long textTertiaryLight = ColorKt.Color(0xFF8A91A0L);
    /**
     * Both error colors in each theme use literals that no other field shares.
     */
    private static final long errorLight = ColorKt.Color(0xFFD93025L);
    private static final long errorContainerLight = ColorKt.Color(0xFFFCE8E6L);
    private static final long accentVariant1Light = ColorKt.Color(0xFF4C84F0L);
    private static final long accentVariant2Light = ColorKt.Color(0xFF1F9D55L);
    private static final long accentVariant3Light = ColorKt.Color(0xFFE8A317L);
    private static final long accentVariant4Light = ColorKt.Color(0xFF8E44ECL);
    /**
     * The four light strokes repeat backgroundVariant3Light, neutral7Light, neutral6Light and
     * neutral5Light, in that order.
     */
    private static final long stroke1Light = ColorKt.Color(0xFFE4E7ECL);
    private static final long stroke2Light = ColorKt.Color(0xFFD6D9DFL);
    private static final long stroke3Light = ColorKt.Color(0xFFB3B8C2L);
    private static final long stroke4Light = ColorKt.Color(0xFF8A91A0L);
    /**
     * The dark set follows. primaryDark and accentDark share one literal, and onPrimaryDark
     * repeats onPrimaryLight.
     */
    private static final long primaryDark = ColorKt.Color(0xFF6D9CF5L);
    private static final long onPrimaryDark = ColorKt.Color(0xFFFFFFFFL);
    private static final long primaryContainerDark = ColorKt.Color(0xFF1C2B4AL);
    private static final long onPrimaryContainerDark = ColorKt.Color(0xFFDCE7FDL);
    private static final long secondaryContainerDark = ColorKt.Color(0xFF232733L);
    private static final long onSecondaryContainerDark = ColorKt.Color(0xFFE9EBEFL);
    private static final long backgroundDark = ColorKt.Color(0xFF121418L);
    private static final long backgroundVariant1Dark = ColorKt.Color(0xFF1A1D23L);
    private static final long backgroundVariant2Dark = ColorKt.Color(0xFF22262EL);
    private static final long backgroundVariant3Dark = ColorKt.Color(0xFF2B303AL);
    /**
     * neutral1Dark to neutral3Dark have literals of their own. neutral4Dark to neutral7Dark reuse
     * light steps in reverse: neutral5Light, neutral4Light, neutral3Light and neutral2Light. For
     * example, neutral4Dark and neutral5Light both use 0xFF8A91A0L.
     */
    private static final long neutral1Dark = ColorKt.Color(0xFFE9EBEFL);
    private static final long neutral2Dark = ColorKt.Color(0xFFC9CDD5L);
    private static final long neutral3Dark = ColorKt.Color(0xFFA9AFBAL);
    private static final long neutral4Dark = ColorKt.Color(0xFF8A91A0L);
    private static final long neutral5Dark = ColorKt.Color(0xFF6B7383L);
    private static final long neutral6Dark = ColorKt.Color(0xFF4F5664L);
    private static final long neutral7Dark = ColorKt.Color(0xFF343944L);
    private static final long outlineDark = ColorKt.Color(0xFF3A404CL);
    private static final long accentDark = ColorKt.Color(0xFF6D9CF5L);
    /**
     * textPrimaryDark repeats neutral1Dark and onSecondaryContainerDark. Unlike the light set,
     * textSecondaryDark reuses a neutral step, neutral3Dark, and textTertiaryDark repeats
     * neutral5Dark.
     */
    private static final long textPrimaryDark = ColorKt.Color(0xFFE9EBEFL);
    private static final long textSecondaryDark = ColorKt.Color(0xFFA9AFBAL);
    private static final long textTertiaryDark = ColorKt.Color(0xFF6B7383L);
    private static final long errorDark = ColorKt.Color(0xFFF28B82L);
    private static final long errorContainerDark = ColorKt.Color(0xFF3C1A18L);
    private static final long accentVariant1Dark = ColorKt.Color(0xFF8DB3F8L);
    private static final long accentVariant2Dark = ColorKt.Color(0xFF3FC47AL);
    private static final long accentVariant3Dark = ColorKt.Color(0xFFF2BE4AL);
    private static final long accentVariant4Dark = ColorKt.Color(0xFFB07CF3L);
    /**
     * The dark strokes keep the light pattern: they repeat backgroundVariant3Dark, then
     * neutral7Dark, neutral6Dark and neutral5Dark.
     */
    private static final long stroke1Dark = ColorKt.Color(0xFF2B303AL);
    private static final long stroke2Dark = ColorKt.Color(0xFF343944L);
    private static final long stroke3Dark = ColorKt.Color(0xFF4F5664L);
    private static final long stroke4Dark = ColorKt.Color(0xFF6B7383L);

    /**
     * The private constructor and the final class leave only the static getters as a way in.
     */
    private BrandColors() {
    }

    /**
     * Each getter returns its static final field, so every call gives the same packed value.
     * Kotlin callers receive a plain Long rather than a Color and must wrap it as the field
     * comment describes.
     */
    public static long getPrimaryLight() {
        return primaryLight;
    }

    public static long getOnPrimaryLight() {
        return onPrimaryLight;
    }

    public static long getPrimaryContainerLight() {
        return primaryContainerLight;
    }

    public static long getOnPrimaryContainerLight() {
        return onPrimaryContainerLight;
    }

    public static long getSecondaryContainerLight() {
        return secondaryContainerLight;
    }

    public static long getOnSecondaryContainerLight() {
        return onSecondaryContainerLight;
    }

    public static long getBackgroundLight() {
        return backgroundLight;
    }

    public static long getBackgroundVariant1Light() {
        return backgroundVariant1Light;
    }

    public static long getBackgroundVariant2Light() {
        return backgroundVariant2Light;
    }

    public static long getBackgroundVariant3Light() {
        return backgroundVariant3Light;
    }

    public static long getNeutral1Light() {
        return neutral1Light;
    }

    public static long getNeutral2Light() {
        return neutral2Light;
    }

    public static long getNeutral3Light() {
        return neutral3Light;
    }

    public static long getNeutral4Light() {
        return neutral4Light;
    }

    public static long getNeutral5Light() {
        return neutral5Light;
    }

    public static long getNeutral6Light() {
        return neutral6Light;
    }

    public static long getNeutral7Light() {
        return neutral7Light;
    }

    public static long getOutlineLight() {
        return outlineLight;
    }

    public static long getAccentLight() {
        return accentLight;
    }

    public static long getTextPrimaryLight() {
        return textPrimaryLight;
    }

    public static long getTextSecondaryLight() {
        return textSecondaryLight;
    }

    public static long getTextTertiaryLight() {
        return textTertiaryLight;
    }

    public static long getErrorLight() {
        return errorLight;
    }

    public static long getErrorContainerLight() {
        return errorContainerLight;
    }

    public static long getAccentVariant1Light() {
        return accentVariant1Light;
    }

    public static long getAccentVariant2Light() {
        return accentVariant2Light;
    }

    public static long getAccentVariant3Light() {
        return accentVariant3Light;
    }

    public static long getAccentVariant4Light() {
        return accentVariant4Light;
    }

    public static long getStroke1Light() {
        return stroke1Light;
    }

    public static long getStroke2Light() {
        return stroke2Light;
    }

    public static long getStroke3Light() {
        return stroke3Light;
    }

    public static long getStroke4Light() {
        return stroke4Light;
    }

    /**
     * The dark getters follow in the same role order as the light ones, from primary down to the
     * strokes.
     */
    public static long getPrimaryDark() {
        return primaryDark;
    }

    public static long getOnPrimaryDark() {
        return onPrimaryDark;
    }

    public static long getPrimaryContainerDark() {
        return primaryContainerDark;
    }

    public static long getOnPrimaryContainerDark() {
        return onPrimaryContainerDark;
    }

    public static long getSecondaryContainerDark() {
        return secondaryContainerDark;
    }

    public static long getOnSecondaryContainerDark() {
        return onSecondaryContainerDark;
    }

    public static long getBackgroundDark() {
        return backgroundDark;
    }

    public static long getBackgroundVariant1Dark() {
        return backgroundVariant1Dark;
    }

    public static long getBackgroundVariant2Dark() {
        return backgroundVariant2Dark;
    }

    public static long getBackgroundVariant3Dark() {
        return backgroundVariant3Dark;
    }

    public static long getNeutral1Dark() {
        return neutral1Dark;
    }

    public static long getNeutral2Dark() {
        return neutral2Dark;
    }

    public static long getNeutral3Dark() {
        return neutral3Dark;
    }

    public static long getNeutral4Dark() {
        return neutral4Dark;
    }

    public static long getNeutral5Dark() {
        return neutral5Dark;
    }

    public static long getNeutral6Dark() {
        return neutral6Dark;
    }

    public static long getNeutral7Dark() {
        return neutral7Dark;
    }

    public static long getOutlineDark() {
        return outlineDark;
    }

    public static long getAccentDark() {
        return accentDark;
    }

    public static long getTextPrimaryDark() {
        return textPrimaryDark;
    }

    public static long getTextSecondaryDark() {
        return textSecondaryDark;
    }

    public static long getTextTertiaryDark() {
        return textTertiaryDark;
    }

    public static long getErrorDark() {
        return errorDark;
    }

    public static long getErrorContainerDark() {
        return errorContainerDark;
    }

    public static long getAccentVariant1Dark() {
        return accentVariant1Dark;
    }

    public static long getAccentVariant2Dark() {
        return accentVariant2Dark;
    }

    public static long getAccentVariant3Dark() {
        return accentVariant3Dark;
    }

    public static long getAccentVariant4Dark() {
        return accentVariant4Dark;
    }

    public static long getStroke1Dark() {
        return stroke1Dark;
    }

    public static long getStroke2Dark() {
        return stroke2Dark;
    }

    public static long getStroke3Dark() {
        return stroke3Dark;
    }

    public static long getStroke4Dark() {
        return stroke4Dark;
    }
}
