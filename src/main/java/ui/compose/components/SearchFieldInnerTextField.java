/*
 * Supplies the decoration lambda for the text field that searchFieldImpl builds. It receives the
 * inner text field composable and passes it to e2_2.a.b, together with the captured value's text,
 * the placeholder, icons, prefix, suffix, supporting text, colors and a fixed padding. The
 * container of that decoration is a SearchFieldContent built from the same enabled, error,
 * interaction source, color and shape settings. searchFieldImpl creates this class under key
 * 761536667, the key it also reports to o_2.R.
 */
package ui.compose.components;

import androidx.compose.foundation.layout.m_2;
import androidx.compose.runtime.o_2;

import d1.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import o0.b3_2;
import o0.e2_2;

import p1.h4_2;

import v2.c1_2;

import x.a0_2;

final class SearchFieldInnerTextField implements Function3 {
    final v2.r0_2 value;
    final boolean enabled;
    final boolean singleLine;
    final v.l_2 interactionSource;
    final boolean isError;
    final Function2 placeholder;
    final Function2 leadingIcon;
    final Function2 prefix;
    final Function2 suffix;
    final Function2 supportingText;
    final b3_2 colors;
    final h4_2 shape;

    SearchFieldInnerTextField(v2.r0_2 value, boolean enabled, boolean singleLine, v.l_2 interactionSource,
            boolean isError, Function2 placeholder, Function2 leadingIcon, Function2 prefix, Function2 suffix,
            Function2 supportingText, b3_2 colors, h4_2 shape) {
        this.value = value;
        this.enabled = enabled;
        this.singleLine = singleLine;
        this.interactionSource = interactionSource;
        this.isError = isError;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.supportingText = supportingText;
        this.colors = colors;
        this.shape = shape;
    }

    public final void content(Function2 innerTextField, androidx.compose.runtime.l_2 composer, int changed) {
        // A null innerTextField throws here, before any composer call is made.
        Intrinsics.checkNotNullParameter(innerTextField, "innerTextField");
        // If the caller left the innerTextField slot empty (bits 1 and 2 both zero), the slot
        // becomes 4 when composer.E answers true for that argument and 2 otherwise.
        if ((changed & 6) == 0) {
            changed |= composer.E(innerTextField) ? 4 : 2;
        }
        // 0x13 selects bits 0, 1 and 4, and 18 means bits 1 and 4 are set with bit 0 clear. The
        // method returns early only in that case, and only when composer.h() is also true.
        if ((changed & 0x13) == 18 && composer.h()) {
            composer.K();
            return;
        }
        if (o_2.J()) {
            o_2.R(761536667, changed, -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.components.SearchFieldImpl.<anonymous>.<anonymous> (TermiusSearchField.kt:281)");
        }
        e2_2 textFieldDefaults = e2_2.a;
        // The text comes from value.h(). The decoration is always given c1_2.a.c() as its
        // transformation; the caller's visualTransformation goes to e_2.b in searchFieldImpl, not
        // here.
        String text = value.h();
        c1_2 noTransformation = c1_2.a.c();
        float horizontalPadding = 20;
        float start = c3.h_2.k(horizontalPadding);
        float end = c3.h_2.k(horizontalPadding);
        // The padding is fixed: 20 for both start and end, 10 in the second position and 8 in the
        // fourth, each converted by c3.h_2.k. No caller setting changes it.
        a0_2 contentPadding = m_2.d(start, c3.h_2.k(10), end, c3.h_2.k(8));
        // changed << 3 & 0x70 moves innerTextField's slot from bits 1–3 up to bits 4–6, the slot
        // of the second argument, which is where innerTextField is passed. For example, a slot
        // holding 4 becomes 0x20. 0x6000 is OR-ed in as a constant flag.
        textFieldDefaults.b(text, innerTextField, enabled, singleLine, noTransformation, interactionSource, isError,
                null, placeholder, leadingIcon, null, prefix, suffix, supportingText, colors, contentPadding,
                d_2.d(-1802797144, true, new SearchFieldContent(enabled, isError, interactionSource, colors, shape),
                        composer, 54),
                composer, changed << 3 & 0x70 | 0x6000, 14155776, 1152);
        if (o_2.J()) {
            o_2.Q();
        }
    }

    @Override
    public Object invoke(Object innerTextFieldArg, Object composerArg, Object changedArg) {
        content((Function2) innerTextFieldArg, (androidx.compose.runtime.l_2) composerArg,
                ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }
}
