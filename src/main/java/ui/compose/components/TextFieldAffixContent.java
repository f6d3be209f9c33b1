/*
 * Draws the container behind the styled field. drawContent hands the stored enabled flag, error
 * flag, interaction source, colours and shape to e2_2.a.a, along with two calls of e2_2.a.j().
 * TextFieldDecorator creates it with those same values and wraps it with d1.d_2.d under key
 * -289688322, the key also used in its trace call. invoke lets it serve as a p_2 by unpacking the
 * composer and the int.
 */
package ui.compose.components;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import o0.b3_2;
import o0.e2_2;

import p1.h4_2;

import st.p_2;

final class TextFieldAffixContent implements p_2 {

        final boolean enabled;
        final boolean isError;
        final v.l_2 interactionSource;
        final b3_2 colors;
        final h4_2 shape;

        TextFieldAffixContent(boolean enabled, boolean isError, v.l_2 interactionSource, b3_2 colors, h4_2 shape) {

            this.enabled = enabled;
            this.isError = isError;
            this.interactionSource = interactionSource;
            this.colors = colors;
            this.shape = shape;

        }

        public final void drawContent(Composer composer, int changed) {

            // Returns early only when the low two bits of changed equal 2 and composer.h() is
            // true.
            if ((changed & 3) == 2 && composer.h()) {

                composer.K();
                return;

            }

            if (ComposerKt.J()) {
                ComposerKt.R(-289688322, changed, -1, "com.example.ssh.client.navigation.ui.compose.components.StyledTextField.<anonymous>.<anonymous>.<anonymous> (StyledTextField.kt:156)");
            }

            e2_2 textFieldDefaults = e2_2.a;

            // The fourth argument is always null; the container never gets an extra modifier from
            // here.
            textFieldDefaults.a(this.enabled, this.isError, this.interactionSource, null, this.colors, this.shape, textFieldDefaults.j(), textFieldDefaults.j(), composer, 0x6000000, 8);

            if (ComposerKt.J()) {
                ComposerKt.Q();
            }

        }

        @Override
        public Object invoke(Object o, Object o1) {
            // The second argument is read as a Number, so any boxed numeric type is accepted and
            // truncated to int.
            drawContent((Composer) o, ((Number) o1).intValue());
            return dt.m0_2.a;
        }

    }
