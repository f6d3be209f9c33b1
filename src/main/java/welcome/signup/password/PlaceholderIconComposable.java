/*
 * Draws an icon from the vector IconVectors.a builds out of IconGroups.Group.a.a(), tinted with
 * Color.b.h(). Unlike the paste icon, it passes null where the paste icon passes a size modifier.
 * ComposableSingletons exposes it through getPlaceholderIconLambda.
 */
package welcome.signup.password;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import dt.Unit;

import kotlin.jvm.functions.Function2;

import graphics.Color;

import icons.IconGroups;

import iconvectors.IconVectors;

import material.IconKt;

final class PlaceholderIconComposable implements Function2 {
    public static final PlaceholderIconComposable INSTANCE = new PlaceholderIconComposable();

    PlaceholderIconComposable() {
    }

    public final void Content(Composer composer, int changed) {
        // Nothing changed and the composer may skip this group.
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        // The key given to ComposerKt.R equals the one ComposableSingletons uses when wrapping
        // INSTANCE.
        if (ComposerKt.J()) {
            ComposerKt.R(-1309161154, changed, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpCheckEmailScreenKt.lambda$-1309161154.<anonymous> (WelcomeSignUpCheckEmailScreen.kt:395)");
        }
        IconKt.b(IconVectors.a(IconGroups.Group.a.a()), null, null, Color.b.h(), composer, 3120, 4);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Adapts the generic two-argument call: the first argument must be a Composer and the
        // second a Number.
        Content((Composer) obj, ((Number) obj2).intValue());
        return Unit.a;
    }
}
