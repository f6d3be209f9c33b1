/*
 * Draws the ic_play drawable as an icon described as "Run", loading it with
 * PainterResources_androidKt.c rather than building the image in code as the close and search
 * icons do. Its INSTANCE is wrapped under key -581972034 by
 * ComposeTerminalSnippetVariableSetupSingletons.
 */
package app.snippets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import stdlib.Unit;

import material.IconKt;

import kotlin.jvm.functions.Function2;

import res.PainterResources_androidKt;

final class RunIconContent implements Function2 {
    public static final RunIconContent INSTANCE = new RunIconContent();

    RunIconContent() {
    }

    public final void content(Composer composer, int changed) {
        // Skips only for a masked value of 2 with composer.h() true; for example, changed = 6
        // qualifies and changed = 7 does not.
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(-581972034, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposeTerminalSnippetVariableSetupScreenKt.lambda$-581972034.<anonymous> (ComposeTerminalSnippetVariableSetupScreen.kt:123)");
        }
        // Uses IconKt.a, which takes the painter, while the other icons here go through IconKt.b.
        IconKt.a(PainterResources_androidKt.c(R.drawable.ic_play, composer, 6), "Run", null, 0L, composer, 48, 12);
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
