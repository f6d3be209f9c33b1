/*
 * Draws the done label as text inside a button scope, reading the string resource and the label
 * colour through the composer; invoke unboxes its three arguments and forwards them to content.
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

final class DoneButtonAltLambda implements Function3 {

    public static final DoneButtonAltLambda INSTANCE = new DoneButtonAltLambda();

    DoneButtonAltLambda() {
    }

    public final void content(TermiusButtonScope termiusButtonScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(termiusButtonScope, "$this$WhiteTermiusButton");
        // Drawing is skipped only when changed masked with 17 equals exactly 16 and composer.h()
        // is true: changed 16 gives 16 and may skip, while 17 gives 17 and always draws.
        if ((changed & 17) == 16 && composer.h()) {
            composer.K();
            return;
        }
        // R here and Q after the text sit under the same J() check, so they run as a pair or not
        // at all.
        if (ComposerKt.J()) {
            ComposerKt.R(1892900251, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.announcement.ComposableSingletons$AnnouncementScreenKt.lambda$1892900251.<anonymous> (AnnouncementScreen.kt:682)");
        }
        TextKt.text(StringResources.stringResource(R.string.done, composer, 6), null, Color.Companion.getLabelColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    @Override // st.Function3
    public Object invoke(Object scope, Object composer, Object changed) {
        // The casts and the Number.intValue unboxing run before content, so a wrong type throws
        // ClassCastException and a null changed throws; the result is always Unit.INSTANCE.
        content((TermiusButtonScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
