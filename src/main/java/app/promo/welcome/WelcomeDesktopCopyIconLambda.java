/*
 * Draws the copy icon for the desktop promo from a Boolean flag. When the flag is true it draws a
 * fixed vector in the accent colour; otherwise it draws the link-copy drawable in the text colour.
 * Each branch sits in its own replace group with a distinct key, so switching the flag replaces
 * that group's contents. invoke unboxes the flag and forwards it to renderCopyIcon.
 */
package app.promo.welcome;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import c3.h_2;

import colors.ThemeColors;

import com.server.auditor.ssh.client.R;

import kotlin.jvm.functions.Function3;

import k0.a_2;

import m0.c_2;

import material.IconKt;

import res.VectorResources_androidKt;

import kotlin.Unit;

import ui.Modifier;

import vector.ImageVector;

final class WelcomeDesktopCopyIconLambda implements Function3 {
    public static final WelcomeDesktopCopyIconLambda INSTANCE = new WelcomeDesktopCopyIconLambda();

    WelcomeDesktopCopyIconLambda() {
    }

    /**
     * Unlike the parameterless lambdas, this one takes an input, so whether to skip depends on
     * both the flag and the caller's bits.
     */
    public final void renderCopyIcon(boolean isCopied, Composer $composer, int $changed) {
        // Record whether the argument changed so the group can be skipped.
        if (($changed & 6) == 0) {
            $changed = ($composer.changed(isCopied) ? 4 : 2) | $changed;
        }
        // The wider mask includes the flag's bits. Skipping needs the flag unchanged as well as
        // the other inputs unchanged.
        if (($changed & 19) == 18 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1755329847, $changed, -1, "com.server.auditor.ssh.client.ui.auth.promo.presentation.ComposableSingletons$WelcomeDesktopAppPromoKt.lambda$-1755329847.<anonymous> (WelcomeDesktopAppPromo.kt:247)");
        }
        // Both branches emit one icon with the same modifier chain, built with 10 and 18; only the
        // image and the colour differ.
        if (isCopied) {
            // Distinct group keys per branch stop the composer from mixing the two icons'
            // remembered state when the flag flips.
            $composer.startReplaceGroup(-1804557212);
            ImageVector copiedIcon = c_2.a(a_2.a.a());
            long accentColor = ThemeColors.getAccentColor();
            IconKt.b(copiedIcon, null, SizeKt.p(PaddingKt.i(Modifier.Companion, h_2.k(10)), h_2.k(18)), accentColor, $composer, 3504, 0);
            $composer.endReplaceGroup();
        } else {
            $composer.startReplaceGroup(-1804085175);
            // The drawable is loaded as a vector through the composer, so it is resolved against
            // the current resources.
            ImageVector copyIcon = VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_link_copy, $composer, 54);
            long textColor = ThemeColors.getTextColor();
            IconKt.b(copyIcon, null, SizeKt.p(PaddingKt.i(Modifier.Companion, h_2.k(10)), h_2.k(18)), textColor, $composer, 3504, 0);
            $composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object isCopied, Object composer, Object changed) {
        // The Boolean cast unboxes the flag, so a null first argument throws NullPointerException.
        renderCopyIcon((Boolean) isCopied, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
