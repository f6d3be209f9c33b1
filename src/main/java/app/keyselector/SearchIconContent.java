/*
 * Composable lambda body for the search icon of the top bar. Content resolves the localized search
 * content description and passes it to y0_2.b, together with i_2.a applied to the default set from
 * Icons. The usual skip check and optional trace events surround the call.
 */
package app.keyselector;

import androidx.compose.material.icons.Icons;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import m0.i_2;

import o0.y0_2;

final class SearchIconContent implements Function2 {
    public static final SearchIconContent INSTANCE = new SearchIconContent();

    @Override
    public Object invoke(Object obj, Object obj2) {
        Content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void Content(Composer composer, int changed) {
        // When changed & 3 equals 2 and the composer is skipping, the icon is left as last
        // composed. Any other low-bit value, such as 3, recomposes it.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1022067702, changed, -1, "com.server.auditor.ssh.client.ui.keyselector.components.ComposableSingletons$SshKeySelectBaseTopAppBarKt.lambda$-1022067702.<anonymous> (SshKeySelectBaseTopAppBar.kt:116)");
        }
        // Unlike BackIconContent, the icon input comes from Icons.INSTANCE.getDefault() rather
        // than the auto-mirrored filled set.
        y0_2.b(i_2.a(Icons.INSTANCE.getDefault()), StringResources_androidKt.stringResource(R.string.new_key_selector_top_bar_search_content_description, composer, 6), null, 0L, composer, 0, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
