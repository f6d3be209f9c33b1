/*
 * Draws a screen title: invoke casts its arguments and calls render, which resolves a string
 * resource with i_2.b and hands it to f3_2.b along with the title style from
 * ExtendedThemeAccessor's extended typography. The skip check can end the group before either
 * step.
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

final class MultiKeyEditorTitle implements p_2 {

    public static final MultiKeyEditorTitle INSTANCE = new MultiKeyEditorTitle();

    MultiKeyEditorTitle() {
    }

    @Override
    public Object invoke(Object composer, Object num) {
        render((Composer) composer, ((Number) num).intValue());
        return m0_2.a;
    }

    /**
     * For changed at 2 or 6, changed & 3 is 2 and composer.h() decides; at 0 or 1 the title is
     * always drawn.
     */
    public final void render(Composer composer, int changed) {
        // Nothing changed since the last composition: skip this group.
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        // ComposerKt.J() guards both this R call and the closing Q call; 1549649326 is this
        // title's key in MultiKeyEditorComposables.
        if (ComposerKt.J()) {
            ComposerKt.R(1549649326, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposableSingletons$ComposeMultiKeyEditorScreenKt.lambda$1549649326.<anonymous> (ComposeMultiKeyEditorScreen.kt:130)");
        }
        // A resource lookup, so the title is localised, while the matching save renderer uses a
        // fixed label.
        String title = i_2.b(R.string.multikey_edit_screen_title, composer, 6);
        ExtendedThemeAccessor extendedThemeAccessor = ExtendedThemeAccessor.INSTANCE;
        f3_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, extendedThemeAccessor.getExtendedTypography(composer, 6).getTitleStyle(), composer, 0, 0, 65534);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }
}
