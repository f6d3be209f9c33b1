/*
 * Draws the body of the create-account button. Given the button's scope argument, it shows the
 * create_an_account string with the theme's button typography and the primary text colour, and
 * keeps no state. WelcomeSignInAccountNotFoundSingletons wraps the one INSTANCE under key
 * -960365669, matching the key in its trace call.
 */
package welcome.signin;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import colors.ColorsKt;

import com.server.auditor.ssh.client.R;

import dt.m0_2;

import l2.i_2;

import o0.f3_2;

import q2.v0_2;

import st.q_2;

import app.theme.ExtendedThemeAccessor;

import tt.t_2;

import x.i0_2;

final class BlueTermiusButtonLambda implements q_2 {
    public static final BlueTermiusButtonLambda INSTANCE = new BlueTermiusButtonLambda();

    BlueTermiusButtonLambda() {
    }

    public final void BlueTermiusButtonContent(i0_2 BlueTermiusButton, Composer composer, int changed) {
        t_2.f(BlueTermiusButton, "$this$BlueTermiusButton");
        // Mask 17 covers force bit 0 and bit 4. The body runs unless these read exactly 16 (not
        // forced, unchanged) and the composer can skip.
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-960365669, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInAccountNotFoundScreenKt.lambda$-960365669.<anonymous> (WelcomeSignInAccountNotFoundScreen.kt:148)");
            }
            String label = i_2.b(R.string.create_an_account, composer, 6);
            v0_2 style = ExtendedThemeAccessor.INSTANCE.getTypography(composer, 6).getButton();
            // 384 sets bits 7-8, marking the colour (third argument) static. 65530 = 0xFFFA leaves
            // bits 0 and 2 clear, so only the label and colour count as given among the first
            // sixteen arguments. Higher bits are clear as well, so the style is given too.
            f3_2.b(label, null, ColorsKt.getPrimaryTextColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 384, 0, 65530);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Casts the three untyped arguments and unboxes the flags before delegating; it returns
        // unit.
        BlueTermiusButtonContent((i0_2) obj, (Composer) obj2, ((Number) obj3).intValue());
        return m0_2.a;
    }
}
