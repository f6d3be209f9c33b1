/*
 * Draws the discard_changes_question string as plain text, passing null where the button labels
 * pass a theme style and 131070 where they pass 65534. DiscardUnsavedChangesSingletons wraps the
 * INSTANCE under key 500741566, which content also passes to ComposerKt.R.
 */
package app.snippets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import stdlib.Unit;

import material.TextKt;

import kotlin.jvm.functions.Function2;

import res.StringResources_androidKt;

final class DiscardQuestionContent implements Function2 {
    public static final DiscardQuestionContent INSTANCE = new DiscardQuestionContent();

    DiscardQuestionContent() {
    }

    public final void content(Composer composer, int changed) {
        // Only the low two bits matter. For example, changed = 2 or 6 masks to 2 and may skip when
        // composer.h() is true, while changed = 3 masks to 3 and the text is drawn.
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(500741566, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$DiscardUnsavedChangesDialogKt.lambda$500741566.<anonymous> (DiscardUnsavedChangesDialog.kt:43)");
        }
        TextKt.b(StringResources_androidKt.b(R.string.discard_changes_question, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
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
