/*
 * Draws the label inside a row-scoped button slot: the discard_changes_cancel string, in the
 * button text style from ExtendedThemeAccessor. It mirrors AccentButtonContent except for the
 * resource and key. DiscardUnsavedChangesSingletons wraps its INSTANCE under 1512943758, the key
 * passed to ComposerKt.R.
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

final class TransparentButtonContent implements Function3 {
    public static final TransparentButtonContent INSTANCE = new TransparentButtonContent();

    TransparentButtonContent() {
    }

    public final void content(RowScope rowScope, Composer composer, int changed) {
        Intrinsics.f(rowScope, "$this$TransparentBrandButton");
        // Skips only when (changed & 17) == 16 and composer.h() is true. For example, changed = 48
        // masks to 16, while changed = 49 masks to 17 and draws.
        if ((changed & 17) == 16 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(1512943758, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$DiscardUnsavedChangesDialogKt.lambda$1512943758.<anonymous> (DiscardUnsavedChangesDialog.kt:34)");
        }
        TextKt.b(StringResources_androidKt.b(R.string.discard_changes_cancel, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedThemeAccessor.INSTANCE.getExtendedTypography(composer, 6).getButtonTextStyle(), composer, 0, 0, 65534);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    @Override // functions.Function3
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // The casts run before content, so a non-Number third argument fails here.
        content((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.a;
    }
}
