/*
 * Draws the skip label inside a TextButton's row scope. The label uses the R.string.skip text, the
 * label typography and the primary color. It is given a modifier built by PaddingKt.k from the
 * base modifier and 5 dp. The generic invoke unboxes a RowScope, Composer and flags and delegates
 * to the typed invoke.
 */
package app.promo.welcome;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.R;

import kotlin.jvm.functions.Function3;

import graphics.Colors;

import kotlin.Unit;

import layouts.RowScope;

import material.TextKt;

import resources.StringResourcesKt;

import text.TextStyle;

import app.theme.ExtendedThemeAccessor;

import ui.Modifier;

import unit.Dp;

final class SkipTextButton implements Function3 {
    public static final SkipTextButton INSTANCE = new SkipTextButton();

    SkipTextButton() {
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Throws ClassCastException if the first argument is not a RowScope or the others are not
        // a Composer and a Number.
        invoke((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope scope, Composer composer, int changed) {
        // A null scope throws here even though the scope is not used afterwards.
        Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
        // Skips when the value-16 bit of changed is set, the value-1 bit is clear and the composer
        // is skipping. For example, 16 & 17 = 16 skips, while 17 re-runs.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1739776107, changed, -1, "com.server.auditor.ssh.client.ui.auth.promo.presentation.ComposableSingletons$WelcomeTryPremiumPromoKt.lambda$1739776107.<anonymous> (WelcomeTryPremiumPromo.kt:475)");
        }
        String skip = StringResourcesKt.stringResource(R.string.skip, composer, 6);
        TextStyle label = ExtendedThemeAccessor.INSTANCE.getExtendedTypography(composer, 6).getLabel();
        // The color comes from Colors.INSTANCE, unlike the other text blocks here, which take
        // their colors from AppColors.
        long primary = Colors.INSTANCE.getPrimary();
        // The 5 dp value is the only size set on this text.
        TextKt.Text(skip, PaddingKt.k(Modifier.INSTANCE, Dp.constructorImpl(5), 0.0F, 2, null), primary, 0L, null, null,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, label, composer, 432, 0, 65528);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
