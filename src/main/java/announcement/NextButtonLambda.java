/*
 * Renders the next label as text in a button scope with the label colour, reached through invoke,
 * which unboxes changed and calls content.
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

final class NextButtonLambda implements Function3 {

    public static final NextButtonLambda INSTANCE = new NextButtonLambda();

    NextButtonLambda() {
    }

    public final void content(TermiusButtonScope termiusButtonScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(termiusButtonScope, "$this$WhiteTermiusButton");
        // For changed 16, 16 & 17 is 16, so composer.h() decides whether K() is called and content
        // returns early; for 1, the mask gives 1 and the label is drawn.
        if ((changed & 17) == 16 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(-2076432116, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.announcement.ComposableSingletons$AnnouncementScreenKt.lambda$-2076432116.<anonymous> (AnnouncementScreen.kt:332)");
        }
        // Only the string resource differs from the done lambda; colour and remaining arguments
        // are identical.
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
