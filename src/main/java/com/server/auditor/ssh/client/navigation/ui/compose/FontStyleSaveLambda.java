/*
 * Draws the font-style dialog's save icon: c_2.a is applied to a_2.b_2.a, and the result goes to
 * y0_2.b with the label "Save". FontStyleDialogComposables exposes it through both getSaveIcon and
 * getActionIcon.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import dt.m0_2;

import k0.a_2;

import m0.c_2;

import o0.y0_2;

import st.p_2;

final class FontStyleSaveLambda implements p_2 {
    public static final FontStyleSaveLambda INSTANCE = new FontStyleSaveLambda();

    public final void invoke(Composer $composer, int $changed) {
        if (!(($changed & 3) == 2 && $composer.h())) {
            if (ComposerKt.J()) {
                ComposerKt.R(-1440843835, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ComposableSingletons$FontStyleDialogKt.lambda$-1440843835.<anonymous> (FontStyleDialog.kt:119)");
            }
            y0_2.b(c_2.a(a_2.b_2.a), "Save", null, 0L, $composer, 48, 12);
            if (ComposerKt.J()) {
                ComposerKt.Q();
                return;
            }
            return;
        }
        $composer.K();
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Calls through p_2 land here. The second argument is cast to Number and unboxed, so a
        // null throws NullPointerException and a non-number throws ClassCastException before
        // anything is drawn.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return m0_2.a;
    }
}
