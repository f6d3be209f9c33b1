/*
 * Draws the font-style dialog's title: the string R.string.font_settings_dialog_title, read
 * through i_2.b, is passed to f3_2.b together with the title style from ExtendedThemeAccessor's
 * extended typography. The three help-screen title lambdas use the same text-and-style pattern.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import dt.m0_2;

import l2.i_2;

import o0.f3_2;

import st.p_2;

import app.theme.ExtendedThemeAccessor;

final class FontStyleTitleLambda implements p_2 {
    public static final FontStyleTitleLambda INSTANCE = new FontStyleTitleLambda();

    public final void invoke(Composer $composer, int $changed) {
        if (!(($changed & 3) == 2 && $composer.h())) {
            if (ComposerKt.J()) {
                // ComposerKt.R opens before drawing and ComposerKt.Q closes after it, both only
                // when ComposerKt.J() is true. The key 246540311 matches the one
                // FontStyleDialogComposables gives d_2.b.
                ComposerKt.R(246540311, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ComposableSingletons$FontStyleDialogKt.lambda$246540311.<anonymous> (FontStyleDialog.kt:104)");
            }
            f3_2.b(i_2.b(R.string.font_settings_dialog_title, $composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedThemeAccessor.INSTANCE.getExtendedTypography($composer, 6).getTitleStyle(), $composer, 0, 0, 65534);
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
        invoke((Composer) obj, ((Number) obj2).intValue());
        return m0_2.a;
    }
}
