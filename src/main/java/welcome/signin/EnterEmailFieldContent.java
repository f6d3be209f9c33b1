/*
 * Renders welcomeSignInEnterEmailContent with true as its first argument, inside a full-size box
 * in WelcomeFlowNavGraph's background color. The box node is assembled through ComposeUiNode and
 * Updater. Two groups keyed 1849434622 then each keep one do-nothing callback in the composer, so
 * the same instances can be passed on later passes. EnterEmailSecondaryFieldContent follows the
 * same steps with false first. Both are wrapped in WelcomeEnterEmailComposables under the keys
 * they pass to ComposerKt.R.
 */
package welcome.signin;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeFlowNavGraph;

import dt.m0_2;

import e2.l0_2;

import i1.e_2;
import i1.k_2;

import st.a_2;
import st.p_2;

import tt.t_2;

import v2.r0_2;

final class EnterEmailFieldContent implements p_2 {
    public static final EnterEmailFieldContent INSTANCE = new EnterEmailFieldContent();

    /**
     * Backs the value-change callback. It hands the r0_2 argument to t_2.f, ignores it otherwise,
     * and returns m0_2.a.
     */
    private static final m0_2 ignoreValueChange$lambda$1(r0_2 it) {
        t_2.f(it, "it");
        return m0_2.a;
    }

    EnterEmailFieldContent() {
    }

    /**
     * Backs the action callback; it has no effect beyond returning m0_2.a.
     */
    private static final m0_2 emptyAction$lambda$0() {
        return m0_2.a;
    }

    /**
     * Returns through K() before any node is built when ($changed & 3) == 2, for example 2 or 6,
     * and h() is true.
     */
    public final void renderEnterEmailField(Composer $composer, int $changed) {
        i1.l_2 it;
        if (($changed & 3) == 2 && $composer.h()) {
            $composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(-1062361103, $changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInEnterEmailScreenKt.lambda$-1062361103.<anonymous> (WelcomeSignInEnterEmailScreen.kt:369)");
        }
        // Full-size box drawn over the welcome background color
        i1.l_2.a_2 companion = i1.l_2.a_5;
        i1.l_2 backgroundModifier = BackgroundKt.b(SizeKt.f(companion, 0.0F, 1, null), WelcomeFlowNavGraph.getBackgroundColor(), null, 0.0f, 6, null);
        l0_2 measurePolicy = BoxKt.g(e_2.a.o(), false);
        int keyHash = ComposablesKt.a($composer, 0);
        CompositionLocalMap localMap = $composer.q();
        it = k_2.e($composer, backgroundModifier);
        ComposeUiNode.Companion constructors = ComposeUiNode.i;
        a_2 factory = constructors.a();
        if ($composer.i() == null) {
            ComposablesKt.c();
        }
        $composer.H();
        if ($composer.e()) {
            $composer.w(factory);
        } else {
            $composer.r();
        }
        Composer composer = Updater.a($composer);
        Updater.c(composer, measurePolicy, constructors.c());
        Updater.c(composer, localMap, constructors.e());
        p_2 block = constructors.b();
        if (composer.e() || !t_2.b(composer.C(), Integer.valueOf(keyHash))) {
            composer.s(Integer.valueOf(keyHash));
            composer.x(Integer.valueOf(keyHash), block);
        }
        Updater.c(composer, it, constructors.d());
        BoxScopeInstance boxScope = BoxScopeInstance.a;
        // Remembered no-op callbacks
        $composer.U(1849434622);
        // The object from C() is compared by identity with Composer.a.a(). Only on a match is a
        // new callback built and handed to s(); otherwise the stored object is cast and reused.
        Object cachedAction = $composer.C();
        Composer.Companion composerCompanion = Composer.a;
        if (cachedAction == composerCompanion.a()) {
            cachedAction = (a_2) new a_2() {
                @Override
                public final m0_2 a() {
                    return EnterEmailFieldContent.emptyAction$lambda$0();
                }
            };
            $composer.s(cachedAction);
        }
        a_2 action = (a_2) cachedAction;
        $composer.O();
        // The value-change group opens with the same key 1849434622 as the action group. Each U()
        // is closed by its own O() before the next begins.
        $composer.U(1849434622);
        Object cachedValueChange = $composer.C();
        if (cachedValueChange == composerCompanion.a()) {
            cachedValueChange = (st.l_2) new st.l_2() {
                @Override
                public final Object invoke(Object obj) {
                    return EnterEmailFieldContent.ignoreValueChange$lambda$1((r0_2) obj);
                }
            };
            $composer.s(cachedValueChange);
        }
        st.l_2 valueChange = (st.l_2) cachedValueChange;
        $composer.O();
        // The remembered action and valueChange fill the seventh and eighth slots. Compared with
        // the secondary field, the first argument is true instead of false, and the trailing ints
        // are 14155782 and 62 instead of 14155776 and 63.
        WelcomeSignInEnterEmailScreenKt.welcomeSignInEnterEmailContent(true, false, null, false, null, null, action, valueChange, $composer, 14155782, 62);
        // u() closes what H() opened, after the content call, so the content is emitted inside the
        // box node.
        $composer.u();
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        renderEnterEmailField((Composer) obj, ((Number) obj2).intValue());
        return m0_2.a;
    }
}
