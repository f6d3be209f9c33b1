/*
 * Decorates the editable text produced by e_2.a. StyledTextField builds a TextFieldDecorator
 * inside its content lambda, with every value already resolved there. drawDecorated passes these
 * values, a fixed padding and a TextFieldAffixContent container to e2_2.a.b, with innerTextField
 * as the second argument. invoke adapts it to the three-argument q_2 shape.
 */
package ui.compose.components;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import o0.b3_2;
import o0.e2_2;

import p1.h4_2;

import st.p_2;
import st.q_2;

import tt.t_2;

import v2.c1_2;

import x.a0_2;

final class TextFieldDecorator implements q_2 {

        final String value;
        final boolean enabled;
        final boolean singleLine;
        final v.l_2 interactionSource;
        final boolean isError;
        final p_2 labelContent;
        final p_2 placeholderContent;
        final p_2 leadingIcon;
        final p_2 trailingIcon;
        final p_2 prefix;
        final p_2 suffix;
        final p_2 supportingText;
        final b3_2 colors;
        final h4_2 shape;

        TextFieldDecorator(String value, boolean enabled, boolean singleLine, v.l_2 interactionSource, boolean isError, p_2 labelContent, p_2 placeholderContent, p_2 leadingIcon, p_2 trailingIcon, p_2 prefix, p_2 suffix, p_2 supportingText, b3_2 colors, h4_2 shape) {

            this.value = value;
            this.enabled = enabled;
            this.singleLine = singleLine;
            this.interactionSource = interactionSource;
            this.isError = isError;
            this.labelContent = labelContent;
            this.placeholderContent = placeholderContent;
            this.leadingIcon = leadingIcon;
            this.trailingIcon = trailingIcon;
            this.prefix = prefix;
            this.suffix = suffix;
            this.supportingText = supportingText;
            this.colors = colors;
            this.shape = shape;

        }

        public final void drawDecorated(p_2 innerTextField, Composer composer, int changed) {

            // innerTextField is the only argument here checked with t_2.f; the stored fields are
            // taken as given.
            t_2.f(innerTextField, "innerTextField");

            // The innerTextField slot is bits 1 and 2: 4 or 2 from the composer check, unless the
            // caller already set it.
            if ((changed & 6) == 0) {

                changed |= composer.E(innerTextField) ? 4 : 2;

            }

            // 19 covers bit 0, bit 1 and bit 4. Skipping needs bits 1 and 4 set with bit 0 clear,
            // and composer.h() true.
            if ((changed & 19) == 18 && composer.h()) {

                composer.K();
                return;

            }

            if (ComposerKt.J()) {
                ComposerKt.R(-1024412693, changed, -1, "com.example.ssh.client.navigation.ui.compose.components.StyledTextField.<anonymous>.<anonymous> (StyledTextField.kt:139)");
            }

            e2_2 textFieldDefaults = e2_2.a;
            // The decoration always gets c1_2.a.c() here, not the visualTransformation the field
            // itself received.
            c1_2 noTransformation = c1_2.a.c();

            // Three sides use 10 and the last uses 8, all through c3.h_2.k.
            a0_2 contentPadding = PaddingKt.d(c3.h_2.k(10), c3.h_2.k(10), c3.h_2.k(10), c3.h_2.k(8));

            // (changed << 3) & 112 moves the innerTextField slot from bits 1 and 2 to bits 4 to 6,
            // matching its second-argument position. For example, 4 becomes 32.
            textFieldDefaults.b(this.value, innerTextField, this.enabled, this.singleLine, noTransformation, this.interactionSource, this.isError,
                    this.labelContent, this.placeholderContent, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.supportingText,
                    this.colors, contentPadding,
                    d1.d_2.d(-289688322, true, new TextFieldAffixContent(this.enabled, this.isError, this.interactionSource, this.colors, this.shape), composer, 54),
                    composer, (changed << 3) & 112 | 0x6006000, 14155776, 0);

            if (ComposerKt.J()) {
                ComposerKt.Q();
            }

        }

        @Override
        public Object invoke(Object o, Object o1, Object o2) {
            // The arguments arrive as innerTextField, composer and changed, in that order.
            drawDecorated((p_2) o, (Composer) o1, ((Number) o2).intValue());
            return dt.m0_2.a;
        }

    }
