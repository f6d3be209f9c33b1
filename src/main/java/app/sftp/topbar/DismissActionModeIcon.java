/*
 * Draws the icon that dismisses SFTP action mode, labelled from
 * R.string.content_description_dismiss_action_mode. invoke unpacks the composer and the changed
 * flags into renderIcon.
 */
package app.sftp.topbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import l2.StringResources_androidKt;

import m0.d_2;

import o0.IconKt;

import kotlin.jvm.functions.Function2;

final class DismissActionModeIcon implements Function2 {
    public static final DismissActionModeIcon INSTANCE = new DismissActionModeIcon();

    DismissActionModeIcon() {
    }

    public final void renderIcon(Composer composer, int changed) {
        // When the low two bits of changed equal 2 and composer.h() returns true, only
        // composer.K() runs and the icon is not drawn.
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            // Key 1403062376 is the same one SftpActionModeSingletons uses for this instance
            // behind getActionModeDismissIcon.
            ComposerKt.R(
                    1403062376,
                    changed,
                    -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.sftp.ComposableSingletons$SftpActionModeTopAppBarKt.lambda$1403062376.<anonymous> (SftpActionModeTopAppBar.kt:74)"
            );
        }
        IconKt.b(d_2.a(k0.a_2.a.a()), StringResources_androidKt.b(R.string.content_description_dismiss_action_mode, composer, 6), null, 0L, composer, 0, 12);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        renderIcon((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
