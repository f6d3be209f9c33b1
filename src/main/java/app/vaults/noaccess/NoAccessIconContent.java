/*
 * Stateless singleton composable body that draws the vault drawable. The String it receives is
 * only passed to a check and is otherwise unused. NoAccessToTeamVaultSingletons wraps it as
 * iconContent, and the no-access screen puts that wrapper in the inline-content map of its button
 * label.
 */
package app.vaults.noaccess;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import i1.Modifier;

import l2.j_2;

import o0.y0_2;

import kotlin.jvm.functions.Function3;

import tt.t_2;

import u1.d_2;

final class NoAccessIconContent implements Function3 {
    /**
     * Holds no state, so this one shared instance serves every use.
     */
    public static final NoAccessIconContent INSTANCE = new NoAccessIconContent();

    public final void render(String content, Composer composer, int changed) {
        t_2.f(content, "it");
        // Same skip rule as the button label: (changed & 0x11) must equal 16. For example, changed
        // 16 qualifies and changed 0 does not.
        if ((changed & 0x11) == 16 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(-949211500, changed, -1,
                    "com.server.auditor.ssh.client.ui.vaults.presentation.ComposableSingletons$NoAccessToTeamVaultEmptyScreenKt.lambda$-949211500.<anonymous> (NoAccessToTeamVaultEmptyScreen.kt:121)");
        }
        y0_2.b(j_2.b(d_2.k, R.drawable.ic_bottom_sheet_vault, composer, 54), null, SizeKt.f(Modifier.a_5, 0.0F, 1, null), 0L,
                composer, 432, 8);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    @Override
    public Object invoke(Object contentArg, Object composerArg, Object changedArg) {
        // The first argument is cast to String, so a non-String value throws ClassCastException.
        render((String) contentArg, (Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }
}
