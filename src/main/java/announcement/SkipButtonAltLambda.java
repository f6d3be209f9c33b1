/*
 * Draws the skip label as text in a button scope, taking its colour from the extended theme's text
 * colour instead of the label colour the next and done lambdas use.
 */
package announcement;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.ExtendedThemeAccessor;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import l2.StringResources;

import o0.TextKt;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import x.TermiusButtonScope;

final class SkipButtonAltLambda implements Function3 {

    public static final SkipButtonAltLambda INSTANCE = new SkipButtonAltLambda();

    SkipButtonAltLambda() {
    }

    public final void content(TermiusButtonScope termiusButtonScope, Composer composer, int changed) {
        // Throws before any drawing if the scope is null.
        Intrinsics.checkNotNullParameter(termiusButtonScope, "$this$TransparentTermiusButton");
        if ((changed & 17) == 16 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(114694765, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.announcement.ComposableSingletons$AnnouncementScreenKt.lambda$114694765.<anonymous> (AnnouncementScreen.kt:672)");
        }
        // The colour is read through ExtendedThemeAccessor with the composer on every call, and 0
        // is passed in the flags slot where the next and done lambdas pass 384.
        TextKt.text(StringResources.stringResource(R.string.skip, composer, 6), null, ExtendedThemeAccessor.INSTANCE.getExtendedColors(composer, 6).getTextColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    /**
     * invoke unboxes changed through Number, so a null or non-Number value throws before content
     * is reached.
     */
    @Override // st.Function3
    public Object invoke(Object scope, Object composer, Object changed) {
        content((TermiusButtonScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
