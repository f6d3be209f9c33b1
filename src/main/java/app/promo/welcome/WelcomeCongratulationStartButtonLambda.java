/*
 * Draws the label of the congratulation screen's start button: it reads a localized string and the
 * text style from the extended typography, then draws that text in the theme text colour.
 * renderStartButton runs inside the button's row scope, and invoke adapts the generic
 * three-argument call to it.
 */
package app.promo.welcome;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import colors.ThemeColors;

import com.server.auditor.ssh.client.R;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import layout.RowScope;

import material.TextKt;

import res.StringResources_androidKt;

import kotlin.Unit;

import style.TextAlign;

import text.TextStyle;

import app.theme.ExtendedThemeAccessor;

final class WelcomeCongratulationStartButtonLambda implements Function3 {
    public static final WelcomeCongratulationStartButtonLambda INSTANCE = new WelcomeCongratulationStartButtonLambda();

    WelcomeCongratulationStartButtonLambda() {
    }

    /**
     * Adds no layout of its own; the only element it emits is a single text call.
     */
    public final void renderStartButton(RowScope BlueTermiusButton, Composer $composer, int $changed) {
        // Throws at once if the row-scope receiver is null, before any composer work.
        Intrinsics.checkNotNullParameter(BlueTermiusButton, "$this$BlueTermiusButton");
        // Unlike the layout lambdas, this mask also covers the receiver's bits, so both the
        // receiver and the other inputs must be reported unchanged before the body is skipped.
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-757543894, $changed, -1, "com.server.auditor.ssh.client.ui.auth.promo.presentation.ComposableSingletons$WelcomeCongratulationScreenKt.lambda$-757543894.<anonymous> (WelcomeCongratulationScreen.kt:226)");
        }
        // The string is looked up through the composer, so it follows the current configuration's
        // locale.
        String stringResource = StringResources_androidKt.stringResource(R.string.welcome_subscription_congratulation_start_connecting, $composer, 6);
        TextStyle textStyle = ExtendedThemeAccessor.INSTANCE.getExtendedTypography($composer, 6).getTextStyle();
        // Only the text, colour, alignment and style are set here; the rest are left to the call's
        // defaults.
        TextKt.b(stringResource, null, ThemeColors.getTextColor(), 0L, null, null, null, 0L, null, TextAlign.h(TextAlign.Companion.a()), 0L, 0, false, 0, 0, null, textStyle, $composer, 384, 0, 65018);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // The scope must be a RowScope, the composer a Composer and the last argument a Number;
        // anything else throws ClassCastException.
        renderStartButton((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
