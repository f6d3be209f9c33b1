/*
 * Draws the feature-request title: invoke reads R.string.helpdesk_button_title_feature_request
 * through i_2.b and hands it to f3_2.b with the title style of ExtendedThemeAccessor's extended
 * typography. HelpAndFeedbackComposables wraps INSTANCE under the same key, -1456362529, that the
 * trace call uses.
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

final class FeatureRequestTitleLambda implements p_2 {
    public static final FeatureRequestTitleLambda INSTANCE = new FeatureRequestTitleLambda();

    public final void invoke(Composer $composer, int $changed) {
        // The body is skipped when the low two bits of $changed are 2 and $composer.h() is true;
        // in that case only $composer.K() runs. A $changed of 0 or 1 always draws, because 0&3 and
        // 1&3 never equal 2.
        if (!(($changed & 3) == 2 && $composer.h())) {
            if (ComposerKt.J()) {
                ComposerKt.R(-1456362529, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ComposableSingletons$HelpAndFeedbackScreenKt.lambda$-1456362529.<anonymous> (HelpAndFeedbackScreen.kt:222)");
            }
            f3_2.b(i_2.b(R.string.helpdesk_button_title_feature_request, $composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedThemeAccessor.INSTANCE.getExtendedTypography($composer, 6).getTitleStyle(), $composer, 0, 0, 65534);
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
