/*
 * Draws the more icon of the SFTP action-mode top bar; its icon and content description calls
 * match those in BaseModeMoreIcon, and only the key differs.
 */
package app.sftp.topbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import l2.StringResources_androidKt;

import o0.IconKt;

import kotlin.jvm.functions.Function2;

final class MoreIcon implements Function2 {
    public static final MoreIcon INSTANCE = new MoreIcon();

    MoreIcon() {
    }

    public final void renderIcon(Composer composer, int changed) {
        // With the low two bits of changed equal to 2 and composer.h() true, composer.K() is
        // called in place of drawing.
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            // Key 190033492 matches the one SftpActionModeSingletons uses for
            // getActionModeMoreIcon.
            ComposerKt.R(
                    190033492,
                    changed,
                    -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.sftp.ComposableSingletons$SftpActionModeTopAppBarKt.lambda$190033492.<anonymous> (SftpActionModeTopAppBar.kt:56)"
            );
        }
        IconKt.b(m0.g_2.a(k0.a_2.a.a()), StringResources_androidKt.b(R.string.content_description_more, composer, 6), null, 0L, composer, 0, 12);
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
