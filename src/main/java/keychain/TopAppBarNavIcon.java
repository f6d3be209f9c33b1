/*
 * Draws the top bar's navigation icon, labelled "Back", choosing between two icon vectors by the
 * fromPicker and isInPanel flags captured at construction; invoke adapts the generic Function2
 * call to NavIconContent. For example, fromPicker true gives the second icon even inside a panel.
 */
package keychain;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import dt.Unit;

import k0.a_2;
import m0.d_2;
import o0.IconKt;

import kotlin.jvm.functions.Function2;

final class TopAppBarNavIcon implements Function2 {
    final boolean fromPicker;
    final boolean isInPanel;

    TopAppBarNavIcon(boolean fromPicker, boolean isInPanel) {
        this.fromPicker = fromPicker;
        this.isInPanel = isInPanel;
    }

    public final void NavIconContent(Composer composer, int changed) {
        // The mask 3 covers bit 0 and the unchanged bit, so only an unforced, unchanged call may
        // skip drawing the icon.
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(1019690377, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.PasteSshCertificateTopAppBar.<anonymous>.<anonymous> (ComposeSshCertificatePasteScreen.kt:123)");
        }
        // Inside a panel (not opened from the picker) the icon closes the pane instead of going back.
        IconKt.b(!this.fromPicker && this.isInPanel ? d_2.a(a_2.b_2.a) : l0.a_2.a(a_2.a_3.a.a()), "Back", null, 0L, composer, 48, 12);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        NavIconContent((Composer) obj, ((Number) obj2).intValue());
        return Unit.a;
    }
}
