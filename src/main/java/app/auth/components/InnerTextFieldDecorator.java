/*
 * Serves as the decoration lambda that welcomeEnterCodeTextField gives to BasicTextFieldKt.b. It
 * captures the field's value, flags, slot lambdas, colors and shape. When invoked with the inner
 * text field lambda, a Composer and an int mask, it passes all of them to
 * OutlinedTextFieldDefaults.b. The container argument of that call is a new DecorationContent
 * built from the same enabled, error, interaction-source, colors and shape fields, so both calls
 * see one state.
 */
package app.auth.components;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import tt.Intrinsics;

final class InnerTextFieldDecorator implements Function3 {
    final TextFieldColors $colors;
    final boolean $enabled;
    final boolean $isError;
    final Function2 $label;
    final Function2 $leadingIcon;
    final MutableInteractionSource $interactionSource;
    final Function2 $placeholder;
    final Function2 $prefix;
    final Shape $shape;
    final boolean $singleLine;
    final Function2 $suffix;
    final Function2 $supportingText;
    final Function2 $trailingIcon;
    final TextFieldValue $value;

    /**
     * Arguments are positional. The seven Function2 values map in order to label, placeholder,
     * leadingIcon, trailingIcon, prefix, suffix and supportingText, which is not the field
     * declaration order, so callers must keep this order.
     */
    InnerTextFieldDecorator(TextFieldValue textFieldValue, boolean enabled, boolean singleLine, MutableInteractionSource interactionSource, boolean isError, Function2 function2, Function2 function22, Function2 function23, Function2 function24, Function2 function25, Function2 function26, Function2 function27, TextFieldColors textFieldColors, Shape shape) {
        this.$value = textFieldValue;
        this.$enabled = enabled;
        this.$singleLine = singleLine;
        this.$interactionSource = interactionSource;
        this.$isError = isError;
        this.$label = function2;
        this.$placeholder = function22;
        this.$leadingIcon = function23;
        this.$trailingIcon = function24;
        this.$prefix = function25;
        this.$suffix = function26;
        this.$supportingText = function27;
        this.$colors = textFieldColors;
        this.$shape = shape;
    }

    public final void decorateInnerTextField(Function2 innerTextField, Composer composer, int i) {
        Intrinsics.f(innerTextField, "innerTextField");
        // If the caller left innerTextField's slot (bits 1 and 2) empty, it is filled with 4 or 2
        // depending on composer.E(innerTextField).
        if ((i & 6) == 0) {
            i |= composer.E(innerTextField) ? 4 : 2;
        }
        // 19 keeps bits 0, 1 and 4, and the body is skipped only when that equals 18 and
        // composer.h() returns true. A slot value of 4 clears bit 1 and therefore always runs the
        // body.
        if ((i & 19) != 18 || !composer.h()) {
            if (ComposerKt.J()) {
                ComposerKt.R(-325223183, i, -1, "com.server.auditor.ssh.client.ui.auth.base.presentation.components.WelcomeEnterCodeTextField.<anonymous>.<anonymous> (WelcomeEnterCodeTextField.kt:173)");
            }
            // Text comes from $value.h(), and padding is Dp.k(10) on all four sides. The visual
            // transformation is always VisualTransformation.Companion.c(), whatever the outer
            // field resolved. i << 3 & 0x70 moves innerTextField's slot bits into the slot of b's
            // second argument; for example, i = 4 gives 32.
            OutlinedTextFieldDefaults.INSTANCE.b(this.$value.h(), innerTextField, this.$enabled, this.$singleLine, VisualTransformation.Companion.c(), this.$interactionSource, this.$isError, this.$label, this.$placeholder, this.$leadingIcon, this.$trailingIcon, this.$prefix, this.$suffix, this.$supportingText, this.$colors, PaddingKt.d(Dp.k((float) 10), Dp.k((float) 10), Dp.k((float) 10), Dp.k((float) 10)), ComposableLambdaKt.d(423074500, true, new DecorationContent(this.$enabled, this.$isError, this.$interactionSource, this.$colors, this.$shape), composer, 54), composer, i << 3 & 0x70 | 0x6006000, 14155776, 0);
            if (ComposerKt.J()) {
                ComposerKt.Q();
                return;
            }
            return;
        }
        composer.K();
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        decorateInnerTextField((Function2) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
