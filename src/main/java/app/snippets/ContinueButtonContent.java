/*
 * Draws the content of a row-scoped text button slot: the continue_title string. It uses the top
 * bar text style from ExtendedThemeAccessor rather than the button style the discard dialog labels
 * use. Its INSTANCE is wrapped under key 18625685 by
 * ComposeTerminalSnippetVariableSetupSingletons.
 */
package app.snippets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import stdlib.Unit;

import material.TextKt;

import kotlin.jvm.functions.Function3;

import tt.Intrinsics;

import layout.RowScope;

import res.StringResources_androidKt;

import app.theme.ExtendedThemeAccessor;

final class ContinueButtonContent implements Function3 {
    public static final ContinueButtonContent INSTANCE = new ContinueButtonContent();

    ContinueButtonContent() {
    }

    /**
     * Drawing is skipped only when (changed & 17) == 16 and composer.h() is true. For example,
     * changed = 20 masks to 16 and may skip, while changed = 21 masks to 17 and the text is drawn.
     */
    public final void content(RowScope rowScope, Composer composer, int changed) {
        Intrinsics.f(rowScope, "$this$TextButton");
        if ((changed & 17) == 16 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(18625685, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposeTerminalSnippetVariableSetupScreenKt.lambda$18625685.<anonymous> (ComposeTerminalSnippetVariableSetupScreen.kt:110)");
        }
        TextKt.b(StringResources_androidKt.b(R.string.continue_title, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedThemeAccessor.INSTANCE.getExtendedTypography(composer, 6).getTopBarTextStyle(), composer, 0, 0, 65534);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    @Override // functions.Function3
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // The RowScope cast runs before content, so a wrong first argument fails here.
        content((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.a;
    }
}
