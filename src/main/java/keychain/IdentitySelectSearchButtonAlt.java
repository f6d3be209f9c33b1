/*
 * Draws the same search icon and "Search" label as IdentitySelectSearchButton through y0_2.b,
 * under its own key; invoke casts the arguments and render applies the usual skip check first.
 */
package keychain;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import dt.m0_2;

import k0.a_2;

import m0.i_2;

import o0.y0_2;

import st.p_2;

final class IdentitySelectSearchButtonAlt implements p_2 {

    public static final IdentitySelectSearchButtonAlt INSTANCE = new IdentitySelectSearchButtonAlt();

    IdentitySelectSearchButtonAlt() {
    }

    @Override
    public Object invoke(Object composer, Object num) {
        render((Composer) composer, ((Number) num).intValue());
        return m0_2.a;
    }

    /**
     * For changed values like 2 or 6, changed & 3 is 2, so composer.h() can end the group early;
     * for 0 or 1 it never does.
     */
    public final void render(Composer composer, int changed) {
        // Nothing changed since the last composition: skip this group.
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        // The R call and the closing Q call share the ComposerKt.J() guard; 1752262973 is this
        // renderer's key in IdentitySelectComposables.
        if (ComposerKt.J()) {
            ComposerKt.R(1752262973, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposableSingletons$ComposeIdentitySelectScreenKt.lambda$1752262973.<anonymous> (ComposeIdentitySelectScreen.kt:204)");
        }
        // i_2 resolves to the imported m0.i_2, a different class from the l2.i_2 used by the title
        // renderers.
        y0_2.b(i_2.a(a_2.a.a()), "Search", null, 0L, composer, 48, 12);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }
}
