/*
 * Draws the container part of a text field decoration. It keeps the enabled, error, interaction
 * source, color and shape settings it was built with, and passes them to e2_2.a.a whenever the
 * composer invokes it. SearchFieldInnerTextField creates one under key -1802797144, which is also
 * the key this class reports to o_2.R.
 */
package ui.compose.components;

import androidx.compose.runtime.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o0.b3_2;
import o0.e2_2;

import p1.h4_2;

final class SearchFieldContent implements Function2 {
    final boolean enabled;
    final boolean isError;
    final v.l_2 interactionSource;
    final b3_2 colors;
    final h4_2 shape;

    SearchFieldContent(boolean enabled, boolean isError, v.l_2 interactionSource, b3_2 colors, h4_2 shape) {
        this.enabled = enabled;
        this.isError = isError;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.shape = shape;
    }

    public final void content(androidx.compose.runtime.l_2 composer, int changed) {
        // When the low two bits of changed equal 2 and composer.h() is true, K() is called and the
        // method returns at once. In that pass e2_2.a.a is not reached and the container is not
        // redrawn.
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        if (o_2.J()) {
            o_2.R(-1802797144, changed, -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.components.SearchFieldImpl.<anonymous>.<anonymous>.<anonymous> (TermiusSearchField.kt:296)");
        }
        e2_2 textFieldDefaults = e2_2.a;
        // The same textFieldDefaults.j() value fills both of its positions, and null is passed in
        // the fourth position.
        textFieldDefaults.a(enabled, isError, interactionSource, null, colors, shape, textFieldDefaults.j(),
                textFieldDefaults.j(), composer, 100663296, 8);
        if (o_2.J()) {
            o_2.Q();
        }
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        content((androidx.compose.runtime.l_2) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }
}
