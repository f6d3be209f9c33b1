/*
 * Supplies the inner content of the get-instructions button as a three-argument function. invoke
 * unpacks the scope, the composer and the change flags and passes them to ButtonContent. The only
 * state is the loading flag, fixed when the object is built. It chooses between the localized
 * button label, drawn in the theme's button typography, and a j2_2.a element drawn in the
 * colorInactive attribute colour. The trace key here matches the key the screen uses when it
 * remembers this lambda.
 */
package welcome.signin;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

import app.common.ThemeAttrsKt;
import app.theme.ExtendedThemeAccessor;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import tt.Intrinsics;

import o0.f3_2;
import o0.j2_2;

import x.i0_2;

final class GetInstructionsButtonContent implements Function3 {
    final boolean $isLoading;

    GetInstructionsButtonContent(boolean isLoading) {
        this.$isLoading = isLoading;
    }

    public final void ButtonContent(i0_2 $this$BlueTermiusButton, Composer composer, int changed) {
        Intrinsics.f($this$BlueTermiusButton, "$this$BlueTermiusButton");
        // The body is skipped only when changed & 17 equals 16 and the composer allows skipping.
        // The receiver scope is the only argument, and isLoading is fixed per instance, so nothing
        // else can require redrawing.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1163210927, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.WelcomeSignInResetPasswordContent.<anonymous>.<anonymous>.<anonymous> (WelcomeSignInResetPasswordScreen.kt:227)");
        }
        if (!this.$isLoading) {
            // Each branch sits in its own replace group with a distinct key. Toggling isLoading
            // between compositions therefore replaces the other branch's content instead of
            // reusing its slots.
            composer.startReplaceGroup(-1420539719);
            f3_2.b(StringResources_androidKt.stringResource(R.string.reset_encryption_password_get_instructions_button, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedThemeAccessor.INSTANCE.getTypography(composer, 6).getButton(), composer, 0, 0, 65534);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1420286170);
            // In the loading branch the label is not shown. j2_2.a is given the colorInactive
            // colour and values built from the constants 14 and 2 through Dp.k.
            long indicatorColor = ThemeAttrsKt.colorAttr(R.attr.colorInactive, composer, 6);
            float strokeWidth = Dp.k((float) 2);
            j2_2.a(SizeKt.p(Modifier.Companion, Dp.k((float) 14)), indicatorColor, strokeWidth, 0L, 0, composer, 390, 24);
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        ButtonContent((i0_2) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
