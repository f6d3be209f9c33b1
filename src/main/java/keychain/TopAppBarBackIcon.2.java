package keychain;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import k0.a_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import m0.d_2;

/* compiled from: ComposeSshKeyPasteScreen.kt */
final class TopAppBarBackIcon implements Function2 {
    /**
     * Icon content for the back button. Both flags are captured when the top bar composes, and
     * they decide which icon is drawn.
     */
    final boolean fromPicker;
    final boolean isInPanel;

    TopAppBarBackIcon(boolean z, boolean z2) {
        this.fromPicker = z;
        this.isInPanel = z2;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        renderBackIcon((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Skips only when the composer reports no change for this lambda. The "Back" description is
     * constant, hence changed value 48.
     */
    public final void renderBackIcon(Composer composer, int $changed) {
        if (($changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-500321511, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.PasteSshKeyTopAppBar.<anonymous>.<anonymous> (ComposeSshKeyPasteScreen.kt:123)");
        }
        // In a panel (not opened from the picker) the screen is closed, otherwise navigated back
        IconKt.Icon(!this.fromPicker && this.isInPanel ? d_2.a(a_2.b_2.a) : l0.a_2.a(a_2.a_3.a.a()), "Back", null, 0L,
                composer, 48, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
