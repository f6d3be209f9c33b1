/*
 * Shows the pro title string centered, in the title typography and title color, as a lazy list
 * item. The typed invoke resolves the string and reads the title style from the extended theme. It
 * passes both to TextKt.Text with center alignment. The generic invoke only unboxes its arguments.
 */
package app.promo.welcome;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.R;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import lazy.LazyItemScope;

import material.TextKt;

import palette.AppColors;

import resources.StringResourcesKt;

import style.TextAlign;

import text.TextStyle;

import app.theme.ExtendedThemeAccessor;

final class ProTitleText implements Function3 {
    public static final ProTitleText INSTANCE = new ProTitleText();

    ProTitleText() {
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(LazyItemScope item, Composer composer, int changed) {
        // A null scope throws here even though nothing else reads it.
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // Skips when the value-16 bit of changed is set, the value-1 bit is clear and the composer
        // is skipping. For example, 16 & 17 = 16 skips, while changed 17 always re-runs.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(501377996, changed, -1, "com.server.auditor.ssh.client.ui.auth.promo.presentation.ComposableSingletons$WelcomeTryPremiumPromoKt.lambda$501377996.<anonymous> (WelcomeTryPremiumPromo.kt:257)");
        }
        String title = StringResourcesKt.stringResource(R.string.welcome_try_termius_pro, composer, 6);
        // Uses the title style and title color, where ProMessageText uses the body style and body
        // color; alignment is the same.
        TextStyle titleStyle = ExtendedThemeAccessor.INSTANCE.getExtendedTypography(composer, 6).getTitle();
        // Center alignment goes through TextAlign.box before reaching TextKt.Text.
        TextKt.Text(title, null, AppColors.getTitleColor(), 0L, null, null, null, 0L, null, TextAlign.box(TextAlign.Companion.getCenter()), 0L, 0, false, 0, 0, null, titleStyle, composer,
                384, 0, 65018);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
