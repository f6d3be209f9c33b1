/*
 * Draws the body of the sign-in-with-a-different-email button. Given the button's scope argument,
 * it shows the sign_in_with_different_email string with the theme's button typography and the
 * primary text colour. It is stateless, and WelcomeSignInAccountNotFoundSingletons wraps its one
 * INSTANCE under key 121198373, matching its trace key.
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

final class TransparentTermiusButtonLambda implements q_2 {
    public static final TransparentTermiusButtonLambda INSTANCE = new TransparentTermiusButtonLambda();

    TransparentTermiusButtonLambda() {
    }

    public final void TransparentTermiusButtonContent(i0_2 TransparentTermiusButton, Composer composer, int changed) {
        t_2.f(TransparentTermiusButton, "$this$TransparentTermiusButton");
        // 17 masks force bit 0 and bit 4. Only a reading of exactly 16, together with a composer
        // that can skip, keeps the old output.
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(121198373, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInAccountNotFoundScreenKt.lambda$121198373.<anonymous> (WelcomeSignInAccountNotFoundScreen.kt:162)");
            }
            String label = i_2.b(R.string.sign_in_with_different_email, composer, 6);
            v0_2 style = ExtendedThemeAccessor.INSTANCE.getTypography(composer, 6).getButton();
            // 384 marks the colour static. 65530 leaves bits 0 and 2 clear, so the label and
            // colour are the given arguments and the other optional ones default, except the style
            // beyond bit 15.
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
        // Casts the untyped arguments, unboxes the flags and returns unit after delegating.
        TransparentTermiusButtonContent((i0_2) obj, (Composer) obj2, ((Number) obj3).intValue());
        return m0_2.a;
    }
}
