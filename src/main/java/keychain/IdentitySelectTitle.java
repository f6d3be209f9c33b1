/*
 * Draws a screen title: invoke casts its arguments and calls render, which resolves a string
 * resource through i_2.b and passes it to f3_2.b with the title style from ExtendedThemeAccessor's
 * extended typography. On the skip path nothing is looked up or drawn.
 */
package keychain;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.ExtendedThemeAccessor;

import com.server.auditor.ssh.client.R;

import dt.m0_2;

import l2.i_2;

import o0.f3_2;

import st.p_2;

final class IdentitySelectTitle implements p_2 {

    public static final IdentitySelectTitle INSTANCE = new IdentitySelectTitle();

    IdentitySelectTitle() {
    }

    @Override
    public Object invoke(Object composer, Object num) {
        render((Composer) composer, ((Number) num).intValue());
        return m0_2.a;
    }

    /**
     * Inputs 2 or 6 give changed & 3 equal to 2, and only then does composer.h() decide about
     * skipping; 0 or 1 always draws.
     */
    public final void render(Composer composer, int changed) {
        // Nothing changed since the last composition: skip this group.
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        // ComposerKt.J() guards this R call and the Q call at the end; -922925937 is the key
        // IdentitySelectComposables uses for this title.
        if (ComposerKt.J()) {
            ComposerKt.R(-922925937, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposableSingletons$ComposeIdentitySelectScreenKt.lambda$-922925937.<anonymous> (ComposeIdentitySelectScreen.kt:189)");
        }
        // The text comes from Android string resources, so it follows the device locale.
        String title = i_2.b(R.string.select_identity, composer, 6);
        ExtendedThemeAccessor extendedThemeAccessor = ExtendedThemeAccessor.INSTANCE;
        f3_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, extendedThemeAccessor.getExtendedTypography(composer, 6).getTitleStyle(), composer, 0, 0, 65534);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }
}
