/*
 * Draws an icon described as "Close" whose image depends on the isSelectionMode flag captured at
 * construction. Unlike the other icon contents, it has no shared INSTANCE, so each flag value
 * needs its own object.
 */
package app.snippets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import stdlib.Unit;

import material.IconKt;

import kotlin.jvm.functions.Function2;

final class ModeCloseIconContent implements Function2 {
    final boolean $isSelectionMode;

    ModeCloseIconContent(boolean isSelectionMode) {
        this.$isSelectionMode = isSelectionMode;
    }

    public final void content(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(2045145592, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.RunHostsSelectBaseTopAppBar.<anonymous>.<anonymous> (ComposeRunSnippetHostsSelectScreen.kt:353)");
        }
        // A false $isSelectionMode picks the l0.a_2 image and a true one picks the m0.d_2 image;
        // the description stays "Close" either way.
        IconKt.b(!this.$isSelectionMode ? l0.a_2.a(k0.a_2.a_3.a.a()) : m0.d_2.a(k0.a_2.a.a()), "Close", null, 0L, composer, 48, 12);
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
