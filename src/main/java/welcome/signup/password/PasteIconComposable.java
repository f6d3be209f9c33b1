/*
 * Draws the ic_welcome_code_paste drawable as an icon. The drawable is loaded through
 * VectorResources.b and passed to IconKt.b with a modifier sized by SizeKt.p from Dp.k(20) and the
 * color Color.b.h(). ComposableSingletons exposes it through getPasteIconLambda, whose invoke
 * reaches Content.
 */
package welcome.signup.password;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import dt.Unit;

import kotlin.jvm.functions.Function2;

import graphics.Color;

import material.IconKt;

import resources.VectorResources;

import ui.Modifier;

import units.Dp;

import vector.ImageVector;

final class PasteIconComposable implements Function2 {
    public static final PasteIconComposable INSTANCE = new PasteIconComposable();

    PasteIconComposable() {
    }

    public final void Content(Composer composer, int changed) {
        // Nothing changed and the composer may skip this group.
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        // The trace start and end are each guarded by ComposerKt.J() and wrap only the icon call.
        if (ComposerKt.J()) {
            ComposerKt.R(280285443, changed, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpCheckEmailScreenKt.lambda$280285443.<anonymous> (WelcomeSignUpCheckEmailScreen.kt:254)");
        }
        IconKt.b(VectorResources.b(ImageVector.k, R.drawable.ic_welcome_code_paste, composer, 54), null, SizeKt.p(Modifier.a_5, Dp.k(20)), Color.b.h(), composer, 3504, 0);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Unboxes the flags from Number and always returns Unit.a; a non-Composer first argument
        // throws ClassCastException.
        Content((Composer) obj, ((Number) obj2).intValue());
        return Unit.a;
    }
}
