// Stand-in: the shortened names (letters) of Material3's TextFieldDefaults getters, as default members of the alias o0.e2_2
// (kept apart from the fields, so that the object initializes before they do); OutlinedTextFieldDefaults has them too.
package o0;

import androidx.compose.runtime.Composer;

public interface TextFieldDefaultsLetters {
    default androidx.compose.ui.graphics.Shape i(Composer composer, int changed) {
        return androidx.compose.material3.TextFieldDefaults.INSTANCE.getShape(composer, changed);
    }

    /** The border thickness getters (Dp as float); the stand-in draws no border. */
    default float j() {
        return 1.0f;
    }

    /** Container (the box behind the field): draws nothing. */
    default void a(boolean enabled, boolean isError, Object interactionSource, Object modifier, Object colors, Object shape,
                   float focusedBorderThickness, float unfocusedBorderThickness, Composer composer, int changed, int defaults) {
    }

    /** DecorationBox: shows the inner text field, then its label, placeholder, icons and supporting text, then the container. */
    @SuppressWarnings("unchecked")
    default void b(String value, kotlin.jvm.functions.Function2 innerTextField, boolean enabled, boolean singleLine,
                   Object visualTransformation, Object interactionSource, boolean isError, kotlin.jvm.functions.Function2 label,
                   kotlin.jvm.functions.Function2 placeholder, kotlin.jvm.functions.Function2 leadingIcon,
                   kotlin.jvm.functions.Function2 trailingIcon, kotlin.jvm.functions.Function2 prefix,
                   kotlin.jvm.functions.Function2 suffix, kotlin.jvm.functions.Function2 supportingText, Object colors,
                   Object contentPadding, kotlin.jvm.functions.Function2 container, Composer composer, int changed,
                   int changed1, int defaults) {
        kotlin.jvm.functions.Function2[] parts = {innerTextField, value.isEmpty() ? placeholder : null, label, leadingIcon,
                trailingIcon, prefix, suffix, supportingText, container};
        for (kotlin.jvm.functions.Function2 part : parts) {
            if (part != null) {
                part.invoke(composer, 0);
            }
        }
    }

    /** colors (the 45 colours, with the selection colours as the eleventh) in its compiled form with defaults; only the
     *  text colours are kept, the rest are only carried elsewhere. */
    default androidx.compose.material3.TextFieldColors d(long c0, long c1, long c2, long c3, long c4, long c5, long c6, long c7, long c8, long c9, Object selectionColors, long c11, long c12, long c13, long c14, long c15, long c16, long c17, long c18, long c19, long c20, long c21, long c22, long c23, long c24, long c25, long c26, long c27, long c28, long c29, long c30, long c31, long c32, long c33, long c34, long c35, long c36, long c37, long c38, long c39, long c40, long c41, long c42, long c43, long c44,
                   Composer composer, int changed, int changed1, int changed2, int changed3, int changed4, int mask, int mask1) {
        return androidx.compose.material3.TextFieldDefaults.INSTANCE.colorsOf((mask & 1) != 0 ? 0x10L : c0, (mask & 2) != 0 ? 0x10L : c1);
    }

    /** colors with 44 colours (the selection colours the eleventh), in its compiled form with defaults, as d above. */
    default androidx.compose.material3.TextFieldColors d(long c0, long c1, long c2, long c3, long c4, long c5, long c6, long c7, long c8, long c9, Object selectionColors, long c11, long c12, long c13, long c14, long c15, long c16, long c17, long c18, long c19, long c20, long c21, long c22, long c23, long c24, long c25, long c26, long c27, long c28, long c29, long c30, long c31, long c32, long c33, long c34, long c35, long c36, long c37, long c38, long c39, long c40, long c41, long c42, long c43,
                   Composer composer, int changed, int changed1, int changed2, int changed3, int changed4, int mask, int mask1) {
        return androidx.compose.material3.TextFieldDefaults.INSTANCE.colorsOf((mask & 1) != 0 ? 0x10L : c0, (mask & 2) != 0 ? 0x10L : c1);
    }

    /** colors with 43 colours (the selection colours the eleventh), in its compiled form with defaults, as d above. */
    default androidx.compose.material3.TextFieldColors d(long c0, long c1, long c2, long c3, long c4, long c5, long c6, long c7, long c8, long c9, Object selectionColors, long c11, long c12, long c13, long c14, long c15, long c16, long c17, long c18, long c19, long c20, long c21, long c22, long c23, long c24, long c25, long c26, long c27, long c28, long c29, long c30, long c31, long c32, long c33, long c34, long c35, long c36, long c37, long c38, long c39, long c40, long c41, long c42,
                   Composer composer, int changed, int changed1, int changed2, int changed3, int changed4, int mask, int mask1) {
        return androidx.compose.material3.TextFieldDefaults.INSTANCE.colorsOf((mask & 1) != 0 ? 0x10L : c0, (mask & 2) != 0 ? 0x10L : c1);
    }
}
