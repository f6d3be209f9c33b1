/*
 * Holds the enabled, error, interaction-source, colors and shape state of the code field. When
 * invoked with a Composer and an int mask, it passes that state to OutlinedTextFieldDefaults.a.
 * InnerTextFieldDecorator creates one, wraps it with ComposableLambdaKt.d and hands it as the last
 * slot argument of OutlinedTextFieldDefaults.b.
 */
package app.auth.components;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class DecorationContent implements Function2 {
    final boolean $enabled;
    final boolean $isError;
    final MutableInteractionSource $interactionSource;
    final TextFieldColors $colors;
    final Shape $shape;

    DecorationContent(boolean enabled, boolean isError, MutableInteractionSource interactionSource, TextFieldColors textFieldColors, Shape shape) {
        this.$enabled = enabled;
        this.$isError = isError;
        this.$interactionSource = interactionSource;
        this.$colors = textFieldColors;
        this.$shape = shape;
    }

    public final void drawDecorationContent(Composer composer, int i) {
        // The body runs when the low two bits of i are not exactly 2 or composer.h() returns
        // false; otherwise only composer.K() is called. Example: i = 2 with h() true takes the K()
        // path, while i = 0 always runs the body.
        if ((i & 3) != 2 || !composer.h()) {
            if (ComposerKt.J()) {
                ComposerKt.R(423074500, i, -1, "com.server.auditor.ssh.client.ui.auth.base.presentation.components.WelcomeEnterCodeTextField.<anonymous>.<anonymous>.<anonymous> (WelcomeEnterCodeTextField.kt:190)");
            }
            OutlinedTextFieldDefaults outlinedTextFieldDefaults = OutlinedTextFieldDefaults.INSTANCE;
            // The same outlinedTextFieldDefaults.j() value fills both of the trailing style
            // arguments, and the fourth argument is always null.
            outlinedTextFieldDefaults.a(this.$enabled, this.$isError, this.$interactionSource, null, this.$colors, this.$shape, outlinedTextFieldDefaults.j(), outlinedTextFieldDefaults.j(), composer, 100663296, 8);
            if (ComposerKt.J()) {
                ComposerKt.Q();
                return;
            }
            return;
        }
        composer.K();
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        drawDecorationContent((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
