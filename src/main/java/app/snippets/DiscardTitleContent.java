/*
 * Draws the discard_changes_title string with no explicit style, the same call shape as
 * DiscardQuestionContent but a different resource. The INSTANCE is wrapped under key 197854175 by
 * DiscardUnsavedChangesSingletons, matching the key given to ComposerKt.R.
 */
package app.snippets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import stdlib.Unit;

import material.TextKt;

import kotlin.jvm.functions.Function2;

import res.StringResources_androidKt;

final class DiscardTitleContent implements Function2 {
    public static final DiscardTitleContent INSTANCE = new DiscardTitleContent();

    DiscardTitleContent() {
    }

    public final void content(Composer composer, int changed) {
        // Skips only with bit 1 set, bit 0 clear and composer.h() true. For example, changed = 10
        // masks to 2, while changed = 1 masks to 1 and draws.
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(197854175, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$DiscardUnsavedChangesDialogKt.lambda$197854175.<anonymous> (DiscardUnsavedChangesDialog.kt:42)");
        }
        TextKt.b(StringResources_androidKt.b(R.string.discard_changes_title, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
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
