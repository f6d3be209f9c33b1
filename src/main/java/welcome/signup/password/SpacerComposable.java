/*
 * Emits a spacer sized by SizeKt.p from Dp.k(20), the same size expression the paste icon uses,
 * and nothing else. ComposableSingletons exposes it through getSpacerLambda.
 */
package welcome.signup.password;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import dt.Unit;

import kotlin.jvm.functions.Function2;

import spacing.SpacerKt;

import ui.Modifier;

import units.Dp;

final class SpacerComposable implements Function2 {
    public static final SpacerComposable INSTANCE = new SpacerComposable();

    SpacerComposable() {
    }

    public final void Content(Composer composer, int changed) {
        // Nothing changed and the composer may skip this group.
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        // Tracing brackets only the spacer call and runs when ComposerKt.J() is true.
        if (ComposerKt.J()) {
            ComposerKt.R(438557537, changed, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpCheckEmailScreenKt.lambda$438557537.<anonymous> (WelcomeSignUpCheckEmailScreen.kt:245)");
        }
        SpacerKt.a(SizeKt.p(Modifier.a_5, Dp.k(20)), composer, 6);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Forwards to Content and returns Unit.a whatever Content drew; the flags come from the
        // Number's int value.
        Content((Composer) obj, ((Number) obj2).intValue());
        return Unit.a;
    }
}
