/*
 * Draws an icon whose content description is the localized search string. SnippetsSearchSingletons
 * wraps the INSTANCE under key 512364177, the key also passed to ComposerKt.R.
 */
package app.snippets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import stdlib.Unit;

import material.IconKt;

import kotlin.jvm.functions.Function2;

import res.StringResources_androidKt;

final class SearchIconContent implements Function2 {
    public static final SearchIconContent INSTANCE = new SearchIconContent();

    SearchIconContent() {
    }

    public final void content(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(512364177, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$SnippetsScreenBaseModeTopAppBarKt.lambda$512364177.<anonymous> (SnippetsScreenBaseModeTopAppBar.kt:237)");
        }
        // The description is read from resources on each draw instead of being a fixed literal as
        // in the Close and Run icons, and the argument before 12 is 0 here rather than 48.
        IconKt.b(m0.i_2.a(k0.a_2.a.a()), StringResources_androidKt.b(R.string.search, composer, 6), null, 0L, composer, 0, 12);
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
