/*
 * Draws the done label as text in a button scope, using the label colour from Color.Companion, and
 * exposes that as a Function3 whose invoke forwards to content.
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

final class DoneButtonLambda implements Function3 {

    public static final DoneButtonLambda INSTANCE = new DoneButtonLambda();

    DoneButtonLambda() {
    }

    public final void content(TermiusButtonScope termiusButtonScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(termiusButtonScope, "$this$WhiteTermiusButton");
        // Bits 4 and 0 of changed are tested together: 48 masks to 16 and can skip when
        // composer.h() is true, 0 masks to 0 and draws.
        if ((changed & 17) == 16 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(930022997, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.announcement.ComposableSingletons$AnnouncementScreenKt.lambda$930022997.<anonymous> (AnnouncementScreen.kt:353)");
        }
        TextKt.text(StringResources.stringResource(R.string.done, composer, 6), null, Color.Companion.getLabelColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066);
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
