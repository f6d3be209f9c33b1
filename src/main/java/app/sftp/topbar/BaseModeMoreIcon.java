/*
 * Draws the more icon of the SFTP base-mode top bar, with its content description read from
 * R.string.content_description_more. invoke unpacks the composer and the changed flags and calls
 * renderIcon.
 */
package app.sftp.topbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import l2.StringResources_androidKt;

import o0.IconKt;

import kotlin.jvm.functions.Function2;

final class BaseModeMoreIcon implements Function2 {
    public static final BaseModeMoreIcon INSTANCE = new BaseModeMoreIcon();

    BaseModeMoreIcon() {
    }

    public final void renderIcon(Composer composer, int changed) {
        // If the low two bits of changed equal 2 and composer.h() returns true, only composer.K()
        // is called and no icon is emitted.
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            // SftpBaseModeSingletons pairs this instance with the same key, -1471108171.
            ComposerKt.R(
                    -1471108171,
                    changed,
                    -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.sftp.ComposableSingletons$SftpBaseModeTopAppBarKt.lambda$-1471108171.<anonymous> (SftpBaseModeTopAppBar.kt:53)"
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
