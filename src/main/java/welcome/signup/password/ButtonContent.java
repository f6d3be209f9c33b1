/*
 * Draws the inside of the continue button on the already-have-an-account screen. While idle it
 * shows a text label, and while loading it shows a small progress indicator. Both flags are fixed
 * when the object is built and are read on every render. invoke fits the three-argument function
 * interface by casting its arguments and delegating to render.
 */
package welcome.signup.password;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import attrs.ThemeAttrsKt;

import dt.Unit;

import colors.AppColors;

import com.server.auditor.ssh.client.R;

import kotlin.jvm.functions.Function3;

import tt.Intrinsics;

import layout.RowScope;

import material.ProgressIndicatorKt;
import material.TextKt;

import resources.StringResourcesKt;

import text.TextStyle;

import app.theme.ExtendedThemeAccessor;

import ui.Modifier;

import units.Dp;

final class ButtonContent implements Function3 {
    /**
     * isLoading picks the branch in render. requiresSso matters only in the idle branch, where
     * true selects the enterprise SSO label over the encryption-password label.
     */
    final boolean isLoading;
    final boolean requiresSso;

    ButtonContent(boolean isLoading, boolean requiresSso) {
        this.isLoading = isLoading;
        this.requiresSso = requiresSso;
    }

    public final void render(RowScope BlueTermiusButton, Composer composer, int changed) {
        Intrinsics.f(BlueTermiusButton, "$this$BlueTermiusButton");
        // Drawing is bypassed only when changed has bit 16 set and bit 1 clear (17 masks both) and
        // composer.h() also holds. Any other combination draws.
        if ((changed & 17) == 16 && composer.h()) {
            composer.K();
        } else {
            if (ComposerKt.J()) {
                ComposerKt.R(-293032113, changed, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.WelcomeSignUpAlreadyHaveAnAccountContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WelcomeSignUpAlreadyHaveAnAccountScreen.kt:225)");
            }
            if (!this.isLoading) {
                composer.U(1948890683);
                // The label is resolved on every idle render, so a new requiresSso value shows on
                // the next pass without rebuilding anything else.
                String label = StringResourcesKt.b(!this.requiresSso ? R.string.enter_encryption_password_button : R.string.continue_with_enterprise_sso, composer, 0);
                ExtendedThemeAccessor extendedThemeAccessor = ExtendedThemeAccessor.INSTANCE;
                TextStyle buttonStyle = extendedThemeAccessor.getExtendedTypography(composer, 6).getButtonStyle();
                TextKt.b(label, null, AppColors.getTextPrimary(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, buttonStyle, composer, 384, 0, 65530);
                composer.O();
            } else {
                composer.U(1949452620);
                // The loading indicator is sized 14dp by SizeKt.p, takes its colour from the
                // colorInactive theme attribute and gets Dp.k(2) as its third argument.
                ProgressIndicatorKt.a(SizeKt.p(Modifier.a_5, Dp.k(14)), ThemeAttrsKt.resolveColor(R.attr.colorInactive, composer, 6), Dp.k(2), 0L, 0, composer, 390, 24);
                composer.O();
            }
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // A ClassCastException is thrown if the arguments are not a RowScope, a Composer and a
        // Number. The third argument is unboxed with intValue.
        render((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.a;
    }
}
