/*
 * Hands one search-field call, argument for argument, to searchField; nothing is checked or
 * defaulted here, so fixes to the field's behaviour belong in the callee.
 */
package ui.compose.components;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The app's search field (ui.compose.components.SearchFieldKt.searchField) under the name some compiled screens call; they
 * pass their Composer, which is always the runtime's l_2. */
public final class TermiusSearchFieldKt {
    /**
     * Private constructor: the class exists only for its static method.
     */
    private TermiusSearchFieldKt() {
    }

    /**
     * The trailing ints are Compose's change masks and the defaults mask; they are forwarded as
     * given, so a caller's bits must line up with searchField's parameter order.
     */
    public static void termiusSearchField(v2.r0_2 value, boolean isActive, Function1 onValueChange, Function0 onDismiss, Function0 onActivate,
            i1.l_2 modifier, boolean useComposeView, boolean enabled, boolean readOnly, q2.v0_2 textStyle, String placeholder,
            Function2 leadingIcon, Function2 prefix, Function2 suffix, Function2 supportingText, boolean isError,
            v2.c1_2 visualTransformation, e0.b0_2 keyboardOptions, e0.a0_2 keyboardActions, boolean singleLine, int maxLines,
            int minLines, v.l_2 interactionSource, p1.h4_2 shape, o0.b3_2 colors, androidx.compose.runtime.Composer composer,
            int changed, int changed1, int changed2, int defaults) {
        // Any Composer that is not an l_2 makes this cast throw ClassCastException.
        ui.compose.components.SearchFieldKt.searchField(value, isActive, onValueChange, onDismiss, onActivate, modifier, useComposeView, enabled,
                readOnly, textStyle, placeholder, leadingIcon, prefix, suffix, supportingText, isError, visualTransformation,
                keyboardOptions, keyboardActions, singleLine, maxLines, minLines, interactionSource, shape, colors, (androidx.compose.runtime.l_2) composer,
                changed, changed1, changed2, defaults);
    }
}
