package keychain;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import dt.Unit;

import k0.Icons;

import l0.a_2;

import m0.d_2;

import o0.IconKt;

import kotlin.jvm.functions.Function2;

/**
 * Back icon for the top bar. Both flags are fixed at construction, so a new instance is made each
 * time the navigation icon is composed.
 * ComposeSshKeyPasteScreenKt builds it too (PasteSshKeyTopAppBar, key -500321511), passing its
 * fromPicker flag as isDetailOnly.
 */
final class TopAppBarBackIcon implements Function2 {
    final boolean isDetailOnly;
    final boolean isInPanel;

    TopAppBarBackIcon(boolean isDetailOnly, boolean isInPanel) {
        this.isDetailOnly = isDetailOnly;
        this.isInPanel = isInPanel;
    }

    @Override // st.Function2
    public Object invoke(Object obj, Object obj2) {
        renderIcon((Composer) obj, ((Number) obj2).intValue());
        return Unit.a;
    }

    /**
     * Skips only when the composer reports no change for this lambda. The "Back" description is
     * constant, hence changed value 48.
     */
    public final void renderIcon(Composer composer, int i) {
        if ((i & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(262807117, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.SshKeyHostSelectorTopAppBar.<anonymous>.<anonymous> (ComposeSshKeyHostSelectorScreen.kt:153)");
        }
        // One icon shows only when in a panel and not detail-only; every other flag combination
        // shows the other. The "Back" description is the same for both.
        // In a panel (not opened from the picker) the screen is closed, otherwise navigated back
        IconKt.b(!this.isDetailOnly && this.isInPanel ? d_2.a(Icons.a.a()) : a_2.a(Icons.a_3.a.a()), "Back", null, 0L, composer, 48, 12);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }
}
