/*
 * Draws the label inside a row-scoped button slot: the discard_changes_confirm string, in the
 * button text style from ExtendedThemeAccessor. It is reached through the single INSTANCE, which
 * DiscardUnsavedChangesSingletons wraps under key -1617670794, the same key this method passes to
 * ComposerKt.R.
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

final class AccentButtonContent implements Function3 {
    public static final AccentButtonContent INSTANCE = new AccentButtonContent();

    AccentButtonContent() {
    }

    /**
     * Returns without drawing only when (changed & 17) == 16 and composer.h() is true. For
     * example, changed = 16 masks to 16 and may skip, while changed = 17 masks to 17 and the text
     * is drawn.
     */
    public final void content(RowScope rowScope, Composer composer, int changed) {
        Intrinsics.f(rowScope, "$this$AccentBrandButton");
        if ((changed & 17) == 16 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(-1617670794, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$DiscardUnsavedChangesDialogKt.lambda$-1617670794.<anonymous> (DiscardUnsavedChangesDialog.kt:24)");
        }
        TextKt.b(StringResources_androidKt.b(R.string.discard_changes_confirm, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedThemeAccessor.INSTANCE.getExtendedTypography(composer, 6).getButtonTextStyle(), composer, 0, 0, 65534);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    @Override // functions.Function3
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // The third argument is unboxed through Number, so any Number subclass is accepted and
        // anything else fails the cast.
        content((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.a;
    }
}
