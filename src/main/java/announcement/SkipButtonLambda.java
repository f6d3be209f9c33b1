/*
 * Renders the skip label with the extended theme's text colour inside a button scope, wrapped as a
 * Function3 whose invoke casts its arguments and calls content.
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

final class SkipButtonLambda implements Function3 {

    public static final SkipButtonLambda INSTANCE = new SkipButtonLambda();

    SkipButtonLambda() {
    }

    public final void content(TermiusButtonScope termiusButtonScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(termiusButtonScope, "$this$TransparentTermiusButton");
        // Returns early only if changed & 17 is 16 and composer.h() holds; 17 & 17 is 17, so that
        // input always draws.
        if ((changed & 17) == 16 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(-2036832445, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.announcement.ComposableSingletons$AnnouncementScreenKt.lambda$-2036832445.<anonymous> (AnnouncementScreen.kt:343)");
        }
        // The colour lookup goes through the composer, so it is re-read on each draw and is not
        // fixed once.
        TextKt.text(StringResources.stringResource(R.string.skip, composer, 6), null, ExtendedThemeAccessor.INSTANCE.getExtendedColors(composer, 6).getTextColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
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
