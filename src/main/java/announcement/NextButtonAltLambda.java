/*
 * Draws the next label as text within a button scope, coloured with the label colour; invoke casts
 * and unboxes its arguments and always returns Unit.INSTANCE after content finishes.
 */
package announcement;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import l2.StringResources;

import o0.TextKt;

import p1.Color;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import x.TermiusButtonScope;

final class NextButtonAltLambda implements Function3 {

    public static final NextButtonAltLambda INSTANCE = new NextButtonAltLambda();

    NextButtonAltLambda() {
    }

    public final void content(TermiusButtonScope termiusButtonScope, Composer composer, int changed) {
        // Throws on a null receiver scope before any composer call, so nothing is drawn for it.
        Intrinsics.checkNotNullParameter(termiusButtonScope, "$this$WhiteTermiusButton");
        if ((changed & 17) == 16 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(-1112895036, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.announcement.ComposableSingletons$AnnouncementScreenKt.lambda$-1112895036.<anonymous> (AnnouncementScreen.kt:661)");
        }
        // The text comes from the next string resource; 384 is passed in the flags slot here,
        // where the skip lambdas pass 0.
        TextKt.text(StringResources.stringResource(R.string.next, composer, 6), null, Color.Companion.getLabelColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    @Override // st.Function3
    public Object invoke(Object scope, Object composer, Object changed) {
        content((TermiusButtonScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
