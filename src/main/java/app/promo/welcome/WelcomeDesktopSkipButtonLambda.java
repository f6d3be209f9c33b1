/*
 * Draws the label of the desktop promo's skip text button: a localized string in the extended
 * typography style, with the colour taken from Color.Companion and a modifier built with 5.
 * renderSkipButton runs in the button's row scope, and invoke adapts the generic three-argument
 * call to it.
 */
package app.promo.welcome;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import c3.h_2;

import com.server.auditor.ssh.client.R;

import kotlin.jvm.functions.Function3;

import graphics.Color;

import kotlin.jvm.internal.Intrinsics;

import layout.RowScope;

import material.TextKt;

import res.StringResources_androidKt;

import kotlin.Unit;

import text.TextStyle;

import app.theme.ExtendedThemeAccessor;

import ui.Modifier;

final class WelcomeDesktopSkipButtonLambda implements Function3 {
    public static final WelcomeDesktopSkipButtonLambda INSTANCE = new WelcomeDesktopSkipButtonLambda();

    WelcomeDesktopSkipButtonLambda() {
    }

    /**
     * Emits one text element and opens no groups of its own apart from the optional trace.
     */
    public final void renderSkipButton(RowScope TextButton, Composer $composer, int $changed) {
        // A null receiver throws before anything is composed.
        Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
        // Both the receiver's bits and the other inputs' bits must be reported unchanged for the
        // body to be skipped.
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1279716140, $changed, -1, "com.server.auditor.ssh.client.ui.auth.promo.presentation.ComposableSingletons$WelcomeDesktopAppPromoKt.lambda$-1279716140.<anonymous> (WelcomeDesktopAppPromo.kt:347)");
        }
        // Resolved through the composer, so the label follows the current locale.
        String stringResource = StringResources_androidKt.stringResource(R.string.skip, $composer, 6);
        TextStyle textStyle = ExtendedThemeAccessor.INSTANCE.getExtendedTypography($composer, 6).getTextStyle();
        long textColor = Color.Companion.h();
        // Passes the text, the modifier, the colour read above and the style; no alignment is
        // given, unlike the start-button label.
        TextKt.b(stringResource, PaddingKt.k(Modifier.Companion, h_2.k(5), 0.0f, 2, null), textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, $composer, 432, 0, 65528);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // Arguments must be a RowScope, a Composer and a Number, or the casts throw
        // ClassCastException.
        renderSkipButton((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
