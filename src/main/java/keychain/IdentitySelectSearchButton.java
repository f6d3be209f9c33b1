/*
 * Draws a search action: invoke casts the composer and unboxes the flags, and render either takes
 * the skip path or calls y0_2.b with the icon from i_2.a and the literal label "Search".
 */
package keychain;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import dt.m0_2;

import k0.a_2;

import m0.i_2;

import o0.y0_2;

import st.p_2;

final class IdentitySelectSearchButton implements p_2 {

    public static final IdentitySelectSearchButton INSTANCE = new IdentitySelectSearchButton();

    IdentitySelectSearchButton() {
    }

    @Override
    public Object invoke(Object composer, Object num) {
        render((Composer) composer, ((Number) num).intValue());
        return m0_2.a;
    }

    /**
     * changed & 3 yields 2 for inputs such as 2 or 6, and only then is composer.h() consulted; 0
     * or 1 always draws.
     */
    public final void render(Composer composer, int changed) {
        // Nothing changed since the last composition: skip this group.
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        // ComposerKt.J() guards both this R call and the Q call at the end; -769499815 matches the
        // key in IdentitySelectComposables.
        if (ComposerKt.J()) {
            ComposerKt.R(-769499815, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposableSingletons$ComposeIdentitySelectScreenKt.lambda$-769499815.<anonymous> (ComposeIdentitySelectScreen.kt:242)");
        }
        // This i_2 is the imported m0.i_2, not the l2.i_2 that the title renderers use for
        // strings.
        y0_2.b(i_2.a(a_2.a.a()), "Search", null, 0L, composer, 48, 12);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }
}
