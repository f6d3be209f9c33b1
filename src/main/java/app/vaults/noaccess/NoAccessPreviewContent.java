/*
 * Singleton composable body that shows the no-access screen with a back-click callback that does
 * nothing. The callback is kept through the composer: composer.C() is compared with
 * Composer.a.a(), and only on a match is a new lambda built and passed to composer.s. Otherwise
 * the stored object is reused.
 */
package app.vaults.noaccess;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

final class NoAccessPreviewContent implements Function2 {
    public static final NoAccessPreviewContent INSTANCE = new NoAccessPreviewContent();

    /**
     * Body of the no-op callback; it just returns Unit.
     */
    private static final Unit invoke$lambda$1$lambda$0() {
        return Unit.INSTANCE;
    }

    public final void render(Composer composer, int changed) {
        // Mask 3 keeps bits 0 and 1, and the value 2 means bit 1 is set and bit 0 is clear. For
        // example, changed 2 may skip and changed 3 never does.
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(781708796, changed, -1,
                    "com.server.auditor.ssh.client.ui.vaults.presentation.ComposableSingletons$NoAccessToTeamVaultEmptyScreenKt.lambda$781708796.<anonymous> (NoAccessToTeamVaultEmptyScreen.kt:153)");
        }
        composer.U(1849434622);
        Object remembered = composer.C();
        if (remembered == Composer.a.a()) {
            remembered = (Function0) () -> invoke$lambda$1$lambda$0();
            composer.s(remembered);
        }
        Function0 onBackClick = (Function0) remembered;
        composer.O();
        // Defaults 2 sets the modifier bit, so the screen replaces the null modifier with
        // Modifier.a_5. Changed 6 has a nonzero callback mask, so the screen does not test the
        // callback with E().
        NoAccessToTeamVaultEmptyScreenKt.NoAccessToTeamVaultEmptyScreen(onBackClick, null, composer, 6, 2);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        render((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }
}
