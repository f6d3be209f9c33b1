/*
 * Draws the licence screen's title: R.string.licenses_title, read by i_2.b, goes to f3_2.b with
 * the extended typography's title style. HelpAndFeedbackComposables returns it from both
 * getLicensesTitle and getLicenseTitle.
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

final class LicensesTitleLambda implements p_2 {
    public static final LicensesTitleLambda INSTANCE = new LicensesTitleLambda();

    public final void invoke(Composer $composer, int $changed) {
        // When the low two bits of $changed are 2 and $composer.h() holds, only $composer.K()
        // runs. For $changed 3 the bits read 3, so the title is drawn.
        if (!(($changed & 3) == 2 && $composer.h())) {
            if (ComposerKt.J()) {
                ComposerKt.R(-2108387569, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ComposableSingletons$HelpAndFeedbackScreenKt.lambda$-2108387569.<anonymous> (HelpAndFeedbackScreen.kt:272)");
            }
            f3_2.b(i_2.b(R.string.licenses_title, $composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedThemeAccessor.INSTANCE.getExtendedTypography($composer, 6).getTitleStyle(), $composer, 0, 0, 65534);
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
