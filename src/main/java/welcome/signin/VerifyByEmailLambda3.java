/*
 * Calls welcomeSignInVerifyByEmailContent with true as its first argument and a fixed email
 * literal inside a node laid out by BoxKt.g over a WelcomeFlowNavGraph.getBackgroundColor()
 * modifier. Render emits the node, keeps three no-op callbacks and closes the node with
 * composer.u(). Apart from the first boolean and the two trailing ints, it follows the same steps
 * as VerifyByEmailLambda2.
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

import tt.t_2;

final class VerifyByEmailLambda3 implements st.p_2 {
    public static final VerifyByEmailLambda3 instance = new VerifyByEmailLambda3();

    /**
     * These three only return m0_2.a, so the callbacks built from them have no effect when called.
     */
    private static final m0_2 emptyAction1() {
        return m0_2.a;
    }

    private static final m0_2 emptyAction2() {
        return m0_2.a;
    }

    private static final m0_2 emptyAction3() {
        return m0_2.a;
    }

    public final void render(Composer composer, int i) {
        // Bits 0 and 1 of i must read exactly 2, and composer.h() must be true, for this early
        // return; otherwise the full body, including ComposerKt.R, runs.
        if ((i & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(2032929145, i, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInVerifyByEmailScreenKt.lambda$2032929145.<anonymous> (WelcomeSignInVerifyByEmailScreen.kt:329)");
        }
        i1.l_2 backgroundModifier = BackgroundKt.b(SizeKt.f(i1.l_2.a_5, 0.0f, 1, null), WelcomeFlowNavGraph.getBackgroundColor(), null, 0.0f, 6, null);
        l0_2 measurePolicy = BoxKt.g(e_2.a.o(), false);
        // The hash is taken before the node is opened and is compared later with the value C()
        // returns for it.
        int compositeKeyHash = ComposablesKt.a(composer, 0);
        CompositionLocalMap localMap = composer.q();
        i1.l_2 materializedModifier = k_2.e(composer, backgroundModifier);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.i;
        st.a_2 constructor = nodeCompanion.a();
        if (composer.i() == null) {
            ComposablesKt.c();
        }
        composer.H();
        // Either composer.w receives the constructor or composer.r() is called; only one of the
        // two runs on each pass.
        if (composer.e()) {
            composer.w(constructor);
        } else {
            composer.r();
        }
        Composer updater = Updater.a(composer);
        Updater.c(updater, measurePolicy, nodeCompanion.c());
        Updater.c(updater, localMap, nodeCompanion.e());
        st.p_2 setCompositeKeyHash = nodeCompanion.b();
        // With updater.e() false and C() already holding an equal Integer, t_2.b returns true and
        // neither s() nor x() is called.
        if (updater.e() || !t_2.b(updater.C(), Integer.valueOf(compositeKeyHash))) {
            updater.s(Integer.valueOf(compositeKeyHash));
            updater.x(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
        }
        Updater.c(updater, materializedModifier, nodeCompanion.d());
        BoxScopeInstance boxScope = BoxScopeInstance.a;
        // The three blocks differ only in which emptyAction they wrap: each reads C() under key
        // 1849434622, builds and stores a lambda with s() only on the Composer.a.a() marker, then
        // calls composer.O().
        composer.U(1849434622);
        Object rememberedFirst = composer.C();
        Composer.Companion composerCompanion = Composer.a;
        if (rememberedFirst == composerCompanion.a()) {
            rememberedFirst = (st.a_2) () -> emptyAction1();
            composer.s(rememberedFirst);
        }
        st.a_2 firstCallback = (st.a_2) rememberedFirst;
        composer.O();
        composer.U(1849434622);
        Object rememberedSecond = composer.C();
        if (rememberedSecond == composerCompanion.a()) {
            rememberedSecond = (st.a_2) () -> emptyAction2();
            composer.s(rememberedSecond);
        }
        st.a_2 secondCallback = (st.a_2) rememberedSecond;
        composer.O();
        composer.U(1849434622);
        Object rememberedThird = composer.C();
        if (rememberedThird == composerCompanion.a()) {
            rememberedThird = (st.a_2) () -> emptyAction3();
            composer.s(rememberedThird);
        }
        st.a_2 thirdCallback = (st.a_2) rememberedThird;
        composer.O();
        // True and 1797558 here stand against false and 1797552 in VerifyByEmailLambda2, and the
        // last int is 0 here where that call passes 1.
        WelcomeSignInVerifyByEmailScreenKt.welcomeSignInVerifyByEmailContent(true, "user@mail.example", true, false, firstCallback, secondCallback, thirdCallback, composer, 1797558, 0);
        composer.u();
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        render((Composer) obj, ((Number) obj2).intValue());
        return m0_2.a;
    }
}
