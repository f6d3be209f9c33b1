/*
 * Draws the filled Save icon from the Material icons set as a Material 3 Icon with the content
 * description "Save". Its single INSTANCE is wrapped in a composable lambda by
 * ComposableSingletonsPortForwardingKt.
 */
package portforwarding;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SaveKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class SaveButtonComposable implements Function2 {
    public static final SaveButtonComposable INSTANCE = new SaveButtonComposable();

    SaveButtonComposable() {
    }

    public final void invoke(Composer $composer, int $changed) {
        // When the low two flag bits are exactly 2 (not forced) and the composer is skipping,
        // nothing is redrawn.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-858618390, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposableSingletons$ComposePortForwardingRuleEditorScreenKt.lambda$-858618390.<anonymous> (ComposePortForwardingRuleEditorScreen.kt:186)");
        }
        // Flags 48 mark the content description as static. Default mask 12 (4 + 8) leaves modifier
        // and tint to Icon's defaults, so the null and 0L passed for them are ignored.
        IconKt.Icon(SaveKt.getSave(Icons.Filled.INSTANCE), "Save", (Modifier) null, 0L, $composer, 48, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Bridges the erased Function2 call by casting the composer and unboxing the flags, and
        // always returns Unit.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
