/*
 * Composable lambda body for the top bar title. Content resolves the localized select title string
 * and passes it to f3_2.b with titleStyle from ExtendedThemeAccessor's extended typography. Every
 * other argument is left null, zero or false. The same skip check and trace bracket as the icon
 * lambdas surround the call.
 */
package app.keyselector;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o0.f3_2;

import app.theme.ExtendedThemeAccessor;

final class TitleContent implements Function2 {
    public static final TitleContent INSTANCE = new TitleContent();

    @Override
    public Object invoke(Object obj, Object obj2) {
        Content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void Content(Composer composer, int changed) {
        // The title has no inputs of its own. With changed = 2 and a skipping composer it is not
        // composed again; any other low-bit value composes it.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-679864584, changed, -1, "com.server.auditor.ssh.client.ui.keyselector.components.ComposableSingletons$SshKeySelectBaseTopAppBarKt.lambda$-679864584.<anonymous> (SshKeySelectBaseTopAppBar.kt:101)");
        }
        // The style is read from getExtendedTypography on every composition that is not skipped,
        // rather than being stored in a field.
        f3_2.b(StringResources_androidKt.stringResource(R.string.new_key_selector_top_bar_select_title, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedThemeAccessor.INSTANCE.getExtendedTypography(composer, 6).titleStyle(), composer, 0, 0, 65534);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
