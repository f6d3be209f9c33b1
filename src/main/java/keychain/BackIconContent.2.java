package keychain;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import dt.Unit;

import k0.a_2;

import m0.d_2;

import o0.IconKt;

import st.Function2;

/**
 * Back icon for the top bar. The first icon is shown only when the screen is in a panel and was
 * not opened from the key picker. Every other combination gets the second icon.
 */
final class BackIconContent implements Function2 {
    final boolean isFromPicker;
    final boolean isInPanel;

    BackIconContent(boolean isFromPicker, boolean isInPanel) {
        this.isFromPicker = isFromPicker;
        this.isInPanel = isInPanel;
    }

    public final void drawBackIcon(Composer composer, int i10) {
        if ((i10 & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(1758129187, i10, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.SshKeyGeneratorTopAppBar.<anonymous>.<anonymous> (ComposeSshKeyGeneratorScreen.kt:155)");
        }
        // 48 marks the fixed "Back" description slot. Defaults 12 leaves the modifier and the 0L
        // tint to their defaults.
        IconKt.b(
                !isFromPicker && isInPanel
                        ? d_2.a(a_2.b_2.a)
                        : l0.a_2.a(a_2.a_3.a.a()),
                "Back",
                null,
                0L,
                composer,
                48,
                12
        );
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    @Override
    public Object invoke(Object o, Object o1) {
        drawBackIcon((Composer) o, ((Number) o1).intValue());
        return Unit.a;
    }
}
