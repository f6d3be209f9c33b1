/*
 * Draws one icon with the fixed content description "Close" through IconKt.b.
 * ComposeTerminalSnippetVariableSetupSingletons wraps the INSTANCE singleton under key
 * -1733010615, the same key passed to ComposerKt.R here.
 */
package app.snippets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import stdlib.Unit;

import material.IconKt;

import kotlin.jvm.functions.Function2;

final class CloseIconContent implements Function2 {
    public static final CloseIconContent INSTANCE = new CloseIconContent();

    CloseIconContent() {
    }

    public final void content(Composer composer, int changed) {
        // The mask 3 keeps only bits 0 and 1, and the test needs bit 1 set with bit 0 clear. For
        // example, changed = 6 masks to 2 and may skip when composer.h() is true, while changed =
        // 3 masks to 3 and the icon is drawn.
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(-1733010615, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposeTerminalSnippetVariableSetupScreenKt.lambda$-1733010615.<anonymous> (ComposeTerminalSnippetVariableSetupScreen.kt:95)");
        }
        IconKt.b(l0.a_2.a(k0.a_2.a_3.a.a()), "Close", null, 0L, composer, 48, 12);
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
