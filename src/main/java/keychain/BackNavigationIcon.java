/*
 * Supplies the icon content for the generator screen's back control. It holds the screen's two
 * flags, picks one of two values from them on each run and passes that value along with the
 * literal "Back".
 */
package keychain;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o0.y0_2;

final class BackNavigationIcon implements Function2 {
    final boolean $fromKeyPicker;
    final boolean $inPanel;

    BackNavigationIcon(boolean fromKeyPicker, boolean inPanel) {
        this.$fromKeyPicker = fromKeyPicker;
        this.$inPanel = inPanel;
    }

    public final void invoke(Composer $composer, int $changed) {
        // Skips only when no recomposition is forced and the composer allows skipping; otherwise
        // it renders again.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(451433789, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.WebAuthnKeyGeneratorTopAppBar.<anonymous>.<anonymous> (ComposeWebAuthnKeyGeneratorScreen.kt:147)");
        }
        // The first value is chosen only when fromKeyPicker is false and inPanel is true; the
        // other three flag pairs take the second. The flag 48 marks the "Back" argument static,
        // and 12 marks the next two arguments as defaulted.
        y0_2.b(!$fromKeyPicker && $inPanel ? m0.d_2.a(k0.a_2.b_2.a) : l0.a_2.a(k0.a_2.a_3.a.a()), "Back", null, 0L, $composer, 48, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Generic entry point: it unboxes the changed flags from a Number and returns Unit.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
