/*
 * Draws an SFTP action-mode top bar with fixed arguments: indexMode false, a new
 * TopBarMode.ActionMode, a null action callback and an index callback that ignores its value.
 * invoke unpacks the composer and the boxed changed flags and calls renderTopBar.
 */
package app.sftp.topbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.TopBarMode;

import kotlin.Unit;

import i1.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

final class ActionModeTopBarContent implements Function2 {
    public static final ActionModeTopBarContent INSTANCE = new ActionModeTopBarContent();

    ActionModeTopBarContent() {
    }

    public final void renderTopBar(Composer composer, int changed) {
        // When the low two bits of changed equal 2 and composer.h() returns true, only
        // composer.K() runs and nothing is drawn.
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        // The key 1529904292 given to ComposerKt.R is the same one SftpActionModeSingletons pairs
        // with this instance.
        if (ComposerKt.J()) {
            ComposerKt.R(
                    1529904292,
                    changed,
                    -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.sftp.ComposableSingletons$SftpActionModeTopAppBarKt.lambda$1529904292.<anonymous> (SftpActionModeTopAppBar.kt:101)"
            );
        }
        Modifier.a_2 modifier = Modifier.a_5;
        TopBarMode.ActionMode topBarMode = new TopBarMode.ActionMode(null, 0, 3, null);
        composer.U(1849434622);
        // The index callback is built only when composer.C() returns Composer.a.a(), then handed
        // to composer.s; on other calls the object returned by C() is used.
        Object cached = composer.C();
        if (cached == Composer.a.a()) {
            cached = (Function1) value -> ActionModeTopBarContent.ignoreIndex((Integer) value);
            composer.s(cached);
        }
        Function1 indexCallback = (Function1) cached;
        composer.O();
        SftpActionModeTopAppBarKt.actionModeTopAppBar(
                (androidx.compose.ui.Modifier) modifier,
                false,
                topBarMode,
                null,
                indexCallback,
                composer,
                25014,
                8
        );
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    private static final Unit ignoreIndex(int it) {
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // changed arrives boxed, so it is unboxed through Number.
        renderTopBar((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
