/*
 * Composable icon body with no inputs of its own. Unless skipped, it makes one drawing call with
 * fixed arguments. WelcomeSignInAccountNotFoundSingletons wraps the single INSTANCE under key
 * 1254520676, the same key its trace call uses.
 */
package welcome.signin;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import dt.m0_2;

import o0.y0_2;

import p1.s1_2;

final class IconLambda implements st.p_2 {
    public static final IconLambda INSTANCE = new IconLambda();

    IconLambda() {
    }

    public final void IconContent(Composer composer, int changed) {
        // Runs unless the low two bits read 2 (not forced, unchanged) and the composer can skip.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1254520676, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInAccountNotFoundScreenKt.lambda$1254520676.<anonymous> (WelcomeSignInAccountNotFoundScreen.kt:183)");
            }
            // 3120 sets bits 4-5 and 10-11, marking the second and fourth arguments static.
            // Defaults mask 4 lets only the third argument fall back to its default.
            y0_2.b(l0.a_2.a(k0.a_2.a_3.a.a()), null, null, s1_2.b.h(), composer, 3120, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        IconContent((Composer) obj, ((Number) obj2).intValue());
        return m0_2.a;
    }
}
