/*
 * Draws the Save icon: renderSaveButton shows an Icon built by c_2.a from a_2.b_2.a, with content
 * description "Save". invoke adapts the generic two-argument call to renderSaveButton. When the
 * change flags report unchanged and the composer is skipping, the icon is not redrawn. One shared
 * instance is wrapped by SaveButtonSingletons.
 */
package keychain;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import k0.a_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import m0.c_2;

/* compiled from: ComposableIdentityEditorScreen.kt */
final class SaveButtonContent implements Function2 {
    public static final SaveButtonContent INSTANCE = new SaveButtonContent();

    SaveButtonContent() {
    }

    @Override
    public Object invoke(Object composer, Object num) {
        renderSaveButton((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    public final void renderSaveButton(Composer composer, int $changed) {
        if (($changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1137285589, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposableSingletons$ComposableIdentityEditorScreenKt.lambda$1137285589.<anonymous> (ComposableIdentityEditorScreen.kt:198)");
        }
        IconKt.Icon(c_2.a(a_2.b_2.a), "Save", null, 0L, composer, 48, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
