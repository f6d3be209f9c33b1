/*
 * Emits one o0.y0_2.b call built from l0, k0 and Color.Companion values, and takes no input beyond
 * the composer and change flags.
 */
package welcome.signin;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class IconSlotContent implements Function2 {
    public static final IconSlotContent INSTANCE = new IconSlotContent();

    IconSlotContent() {
    }

    public final void invoke(Composer composer, int changed) {
        // Masks with 3 against 2: changed = 6 gives 2 and defers to composer.h(), while changed =
        // 1 gives 1 and always draws.
        if ((changed & 3) != 2 || !composer.h()) {
            if (ComposerKt.J()) {
                ComposerKt.R(-1315366936, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInEnterPasswordScreenKt.lambda$-1315366936.<anonymous> (WelcomeSignInEnterPasswordScreen.kt:451)");
            }
            o0.y0_2.b(l0.a_2.a(k0.a_2.a_3.a.a()), null, null, Color.Companion.h(), composer, 3120, 4);
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        } else {
            composer.K();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
