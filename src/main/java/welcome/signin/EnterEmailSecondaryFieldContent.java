/*
 * Builds a full-size box in WelcomeFlowNavGraph's background color and renders
 * welcomeSignInEnterEmailContent inside it, with false for its first argument. The node is set up
 * by hand through ComposeUiNode and Updater. Two do-nothing callbacks are kept in composer groups
 * so that repeated passes can supply the same objects. The class matches EnterEmailFieldContent
 * step for step apart from that call's first argument and trailing ints.
 * WelcomeEnterEmailComposables stores it as secondaryField under -1523133129.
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

final class EnterEmailSecondaryFieldContent implements p_2 {
    public static final EnterEmailSecondaryFieldContent INSTANCE = new EnterEmailSecondaryFieldContent();

    /**
     * Serves as the value-change callback: it passes the r0_2 value to t_2.f, drops it, and
     * returns m0_2.a.
     */
    private static final m0_2 ignoreValueChange$lambda$1(r0_2 it) {
        t_2.f(it, "it");
        return m0_2.a;
    }

    EnterEmailSecondaryFieldContent() {
    }

    /**
     * Serves as the action callback and only returns m0_2.a.
     */
    private static final m0_2 emptyAction$lambda$0() {
        return m0_2.a;
    }

    /**
     * A mask such as 6, where ($changed & 3) == 2, together with h() returning true sends control
     * to K() and an early return. Otherwise the full box and content are built.
     */
    public final void renderEnterEmailSecondaryField(Composer $composer, int $changed) {
        i1.l_2 it;
        if (($changed & 3) == 2 && $composer.h()) {
            $composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(-1523133129, $changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInEnterEmailScreenKt.lambda$-1523133129.<anonymous> (WelcomeSignInEnterEmailScreen.kt:347)");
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
        // keyHash is written, and the constructors.b() block attached, only when e() is true or
        // C() returns something other than keyHash.
        if (composer.e() || !t_2.b(composer.C(), Integer.valueOf(keyHash))) {
            composer.s(Integer.valueOf(keyHash));
            composer.x(Integer.valueOf(keyHash), block);
        }
        Updater.c(composer, it, constructors.d());
        BoxScopeInstance boxScope = BoxScopeInstance.a;
        // Remembered no-op callbacks
        $composer.U(1849434622);
        // A new action object is created and stored with s() only when C() returns the
        // Composer.a.a() marker. Any other value is taken as the stored callback and cast back to
        // a_2.
        Object cachedAction = $composer.C();
        Composer.Companion composerCompanion = Composer.a;
        if (cachedAction == composerCompanion.a()) {
            cachedAction = (a_2) new a_2() {
                @Override
                public final m0_2 a() {
                    return EnterEmailSecondaryFieldContent.emptyAction$lambda$0();
                }
            };
            $composer.s(cachedAction);
        }
        a_2 action = (a_2) cachedAction;
        $composer.O();
        // Both groups use key 1849434622, and the U()/O() calls must stay paired so the second
        // group starts after the first has closed.
        $composer.U(1849434622);
        Object cachedValueChange = $composer.C();
        if (cachedValueChange == composerCompanion.a()) {
            cachedValueChange = (st.l_2) new st.l_2() {
                @Override
                public final Object invoke(Object obj) {
                    return EnterEmailSecondaryFieldContent.ignoreValueChange$lambda$1((r0_2) obj);
                }
            };
            $composer.s(cachedValueChange);
        }
        st.l_2 valueChange = (st.l_2) cachedValueChange;
        $composer.O();
        // The callbacks go in the seventh and eighth positions. The first argument here is false,
        // against true in EnterEmailFieldContent, and the masks are 14155776 and 63 against that
        // class's 14155782 and 62.
        WelcomeSignInEnterEmailScreenKt.welcomeSignInEnterEmailContent(false, false, null, false, null, null, action, valueChange, $composer, 14155776, 63);
        $composer.u();
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        renderEnterEmailSecondaryField((Composer) obj, ((Number) obj2).intValue());
        return m0_2.a;
    }
}
