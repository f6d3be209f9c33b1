/*
 * Draws a back action: invoke casts the composer and unboxes the flags, and render either takes
 * the skip path or calls y0_2.b with the icon from l0.a_2.a and the literal label "Back".
 */
package keychain;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import dt.m0_2;

import k0.a_2;

import o0.y0_2;

import st.p_2;

final class IdentitySelectBackButton implements p_2 {

    public static final IdentitySelectBackButton INSTANCE = new IdentitySelectBackButton();

    IdentitySelectBackButton() {
    }

    @Override
    public Object invoke(Object composer, Object num) {
        render((Composer) composer, ((Number) num).intValue());
        return m0_2.a;
    }

    /**
     * changed & 3 is 2 for inputs such as 2 or 6, and only then is composer.h() checked; 0 or 1
     * always draws.
     */
    public final void render(Composer composer, int changed) {
        // Nothing changed since the last composition: skip this group.
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        // The ComposerKt.J() guard here and before Q keeps the two calls together; -1848378464 is
        // this renderer's key in IdentitySelectComposables.
        if (ComposerKt.J()) {
            ComposerKt.R(-1848378464, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposableSingletons$ComposeIdentitySelectScreenKt.lambda$-1848378464.<anonymous> (ComposeIdentitySelectScreen.kt:300)");
        }
        // l0.a_2 is written in full because the simple name a_2 is already taken by the k0.a_2
        // import.
        y0_2.b(l0.a_2.a(a_2.a_3.a_4.a), "Back", null, 0L, composer, 48, 12);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }
}
