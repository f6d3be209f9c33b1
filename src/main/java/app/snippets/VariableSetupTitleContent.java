/*
 * Draws the snippet_variable_setup_title string in the top bar text style from
 * ExtendedThemeAccessor, the same style the continue label uses.
 * ComposeTerminalSnippetVariableSetupSingletons wraps the INSTANCE under key -180298104, matching
 * the key this method gives ComposerKt.R, although the field there is named lambda$180298104.
 */
package app.snippets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import stdlib.Unit;

import material.TextKt;

import kotlin.jvm.functions.Function2;

import res.StringResources_androidKt;

import app.theme.ExtendedThemeAccessor;

final class VariableSetupTitleContent implements Function2 {
    public static final VariableSetupTitleContent INSTANCE = new VariableSetupTitleContent();

    VariableSetupTitleContent() {
    }

    public final void content(Composer composer, int changed) {
        // Only bits 0 and 1 are tested. For example, changed = 2 may skip when composer.h() is
        // true, while changed = 0 masks to 0 and draws.
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(-180298104, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposeTerminalSnippetVariableSetupScreenKt.lambda$-180298104.<anonymous> (ComposeTerminalSnippetVariableSetupScreen.kt:85)");
        }
        TextKt.b(StringResources_androidKt.b(R.string.snippet_variable_setup_title, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedThemeAccessor.INSTANCE.getExtendedTypography(composer, 6).getTopBarTextStyle(), composer, 0, 0, 65534);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    @Override // functions.Function2
    public Object invoke(Object obj, Object obj2) {
        content((Composer) obj, ((Number) obj2).intValue());
        return Unit.a;
    }
}
