package keychain;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Icon content for the top bar's back button. The flags are fixed at construction, and a new
 * instance is made on each composition of the bar's navigation slot.
 * ComposeSshKeyGeneratorScreenKt builds it too, under key 1758129187
 * (SshKeyGeneratorTopAppBar, ComposeSshKeyGeneratorScreen.kt:155).
 */
final class BackIconContent implements Function2 {
    final boolean isFromPicker;
    final boolean isInPanel;

    BackIconContent(boolean isFromPicker, boolean isInPanel) {
        this.isFromPicker = isFromPicker;
        this.isInPanel = isInPanel;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1110610461, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.BiometricKeyGeneratorTopAppBar.<anonymous>.<anonymous> (ComposeBiometricKeyGeneratorScreen.kt:149)");
        }
        // Inside a panel (and not opened from the picker) a different navigation icon is shown
        // 48 marks the fixed "Back" description slot. Defaults 12 leaves the modifier and the 0L
        // tint to their defaults.
        IconKt.b(!this.isFromPicker && this.isInPanel ? m0.d_2.a(k0.a_2.b_2.a) : l0.a_2.a(k0.a_2.a_3.a.a()), "Back", null, 0L, composer, 48, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
