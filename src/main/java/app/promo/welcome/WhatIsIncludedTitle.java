/*
 * Shows the "what is included" section title as a lazy list item. The text is start-aligned, in
 * the section-title typography and the title color. The typed invoke resolves the string, style,
 * color and alignment and passes them to TextKt.Text. The generic invoke only unboxes its
 * arguments.
 */
package app.promo.welcome;

import androidx.compose.foundation.layout.SizeKt;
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

import ui.Modifier;

final class WhatIsIncludedTitle implements Function3 {
    public static final WhatIsIncludedTitle INSTANCE = new WhatIsIncludedTitle();

    WhatIsIncludedTitle() {
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Unboxing throws ClassCastException if the arguments are not a LazyItemScope, a Composer
        // and a Number.
        invoke((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(LazyItemScope item, Composer composer, int changed) {
        // A null scope throws here even though it is not read again.
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // Skips when the value-16 bit of changed is set, the value-1 bit is clear and the composer
        // is skipping. For example, 16 & 17 = 16 skips, while changed 17 re-runs.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-368614905, changed, -1, "com.server.auditor.ssh.client.ui.auth.promo.presentation.ComposableSingletons$WelcomeTryPremiumPromoKt.lambda$-368614905.<anonymous> (WelcomeTryPremiumPromo.kt:311)");
        }
        String title = StringResourcesKt.stringResource(R.string.welcome_try_termius_what_is_included, composer, 6);
        // Uses the section-title style, which differs from the title style used by ProTitleText
        // and the body style used for the feature rows.
        TextStyle sectionTitle = ExtendedThemeAccessor.INSTANCE.getExtendedTypography(composer, 6).getSectionTitle();
        long titleColor = AppColors.getTitleColor();
        // Start alignment here contrasts with the center alignment in ProTitleText and
        // ProMessageText, so this heading lines up with the feature rows below it.
        int textAlign = TextAlign.Companion.getStart();
        // The alignment int is boxed through TextAlign.box before being passed, as in the other
        // text blocks.
        TextKt.Text(title, SizeKt.h(Modifier.INSTANCE, 0.0F, 1, null), titleColor, 0L, null, null, null, 0L, null,
                TextAlign.box(textAlign), 0L, 0, false, 0, 0, null, sectionTitle, composer, 432, 0, 65016);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
