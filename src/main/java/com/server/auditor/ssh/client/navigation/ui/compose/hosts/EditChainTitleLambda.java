/*
 * Composable content, wrapped by ComposeChainHostEditorComposables under key 585874006, that
 * passes the literal "Edit chain" and a title style from the extended theme to f3_2.b.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.theme.ExtendedThemeAccessor;
import kotlin.Unit;
import o0.f3_2;
import kotlin.jvm.functions.Function2;

final class EditChainTitleLambda implements Function2 {
    public static final EditChainTitleLambda INSTANCE = new EditChainTitleLambda();

    @Override
    public Object invoke(Object composer, Object changed) {
        content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void content(Composer composer, int changed) {
        // Low two bits equal to 2 together with composer.h() returning true lead to composer.K()
        // and an early return.
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(585874006, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$ComposeChainHostEditorScreenKt.lambda$585874006.<anonymous> (ComposeChainHostEditorScreen.kt:109)");
        }
        // Only the text and the seventeenth argument carry values: the style comes from
        // getExtendedTypography(composer, 6) on ExtendedThemeAccessor.INSTANCE, read on each run
        // that is not skipped, and its getTitleStyle(); the null, zero and false literals between
        // them are passed as given.
        f3_2.b("Edit chain", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedThemeAccessor.INSTANCE.getExtendedTypography(composer, 6).getTitleStyle(), composer, 6, 0, 65534);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }
}
