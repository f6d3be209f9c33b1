/*
 * Draws a back action: invoke casts the composer and unboxes the flags, and render either takes
 * the skip path or calls y0_2.b with the l0.a_2.a icon and the literal label "Back".
 */
package keychain;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import dt.m0_2;

import k0.a_2;

import o0.y0_2;

import st.p_2;

final class SshKeyExporterBackButton implements p_2 {

    public static final SshKeyExporterBackButton INSTANCE = new SshKeyExporterBackButton();

    SshKeyExporterBackButton() {
    }

    @Override
    public Object invoke(Object composer, Object num) {
        render((Composer) composer, ((Number) num).intValue());
        return m0_2.a;
    }

    /**
     * Inputs 2 or 6 give changed & 3 equal to 2, letting composer.h() choose to skip; 0 or 1
     * always draws.
     */
    public final void render(Composer composer, int changed) {
        // Nothing changed since the last composition: skip this group.
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        // The R call and the closing Q call share the ComposerKt.J() guard; -1380266827 matches
        // the key in SshKeyExporterComposables.
        if (ComposerKt.J()) {
            ComposerKt.R(-1380266827, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposableSingletons$ComposeSshKeyExporterScreenKt.lambda$-1380266827.<anonymous> (ComposeSshKeyExporterScreen.kt:122)");
        }
        // Takes its icon from a_2.a_3.a.a(), not from the a_2.a_3.a_4.a field the identity-select
        // back renderers use; l0.a_2 is written in full because a_2 alone means k0.a_2.
        y0_2.b(l0.a_2.a(a_2.a_3.a.a()), "Back", null, 0L, composer, 48, 12);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }
}
