/*
 * Draws the same back icon and "Back" label as IdentitySelectBackButton through y0_2.b, but under
 * its own key; invoke casts the arguments and render applies the same skip check first.
 */
package keychain;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import dt.m0_2;

import k0.a_2;

import o0.y0_2;

import st.p_2;

final class IdentitySelectBackButtonAlt implements p_2 {

    public static final IdentitySelectBackButtonAlt INSTANCE = new IdentitySelectBackButtonAlt();

    IdentitySelectBackButtonAlt() {
    }

    @Override
    public Object invoke(Object composer, Object num) {
        render((Composer) composer, ((Number) num).intValue());
        return m0_2.a;
    }

    /**
     * Inputs 2 and 6 both give changed & 3 equal to 2, so composer.h() decides; 0 or 1 never
     * skips.
     */
    public final void render(Composer composer, int changed) {
        // Nothing changed since the last composition: skip this group.
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        // Both this R call and the closing Q call depend on ComposerKt.J(); -200893458 is the key
        // IdentitySelectComposables uses for this renderer.
        if (ComposerKt.J()) {
            ComposerKt.R(-200893458, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposableSingletons$ComposeIdentitySelectScreenKt.lambda$-200893458.<anonymous> (ComposeIdentitySelectScreen.kt:196)");
        }
        // l0.a_2 is fully qualified since a_2 alone refers to the imported k0.a_2.
        y0_2.b(l0.a_2.a(a_2.a_3.a_4.a), "Back", null, 0L, composer, 48, 12);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }
}
