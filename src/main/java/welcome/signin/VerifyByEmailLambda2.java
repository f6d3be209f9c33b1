/*
 * Calls welcomeSignInVerifyByEmailContent with fixed arguments inside a node whose measure policy
 * comes from BoxKt.g and whose modifier is built from WelcomeFlowNavGraph.getBackgroundColor().
 * Render opens the node through the Updater sequence and keeps three do-nothing callbacks across
 * passes. It then closes the node with composer.u(), which pairs with the earlier composer.H().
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

final class VerifyByEmailLambda2 implements st.p_2 {
    public static final VerifyByEmailLambda2 instance = new VerifyByEmailLambda2();

    /**
     * Each emptyAction returns the unit value m0_2.a and has no other effect, so the three
     * callbacks given to the content do nothing.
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
        // The early exit needs both conditions: with i = 2 but h() false, the whole body still
        // runs.
        if ((i & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(-1342807693, i, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInVerifyByEmailScreenKt.lambda$-1342807693.<anonymous> (WelcomeSignInVerifyByEmailScreen.kt:304)");
        }
        i1.l_2 backgroundModifier = BackgroundKt.b(SizeKt.f(i1.l_2.a_5, 0.0f, 1, null), WelcomeFlowNavGraph.getBackgroundColor(), null, 0.0f, 6, null);
        l0_2 measurePolicy = BoxKt.g(e_2.a.o(), false);
        int compositeKeyHash = ComposablesKt.a(composer, 0);
        CompositionLocalMap localMap = composer.q();
        i1.l_2 materializedModifier = k_2.e(composer, backgroundModifier);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.i;
        st.a_2 constructor = nodeCompanion.a();
        if (composer.i() == null) {
            ComposablesKt.c();
        }
        composer.H();
        // The constructor from nodeCompanion.a() is passed to composer.w only when composer.e() is
        // true; on the other path composer.r() is called and the constructor is not passed
        // anywhere.
        if (composer.e()) {
            composer.w(constructor);
        } else {
            composer.r();
        }
        Composer updater = Updater.a(composer);
        Updater.c(updater, measurePolicy, nodeCompanion.c());
        Updater.c(updater, localMap, nodeCompanion.e());
        st.p_2 setCompositeKeyHash = nodeCompanion.b();
        // The hash is stored with s() and handed to the b() setter only when updater.e() is true
        // or C() holds a different value; an unchanged hash of 42 on a later pass skips both
        // calls.
        if (updater.e() || !t_2.b(updater.C(), Integer.valueOf(compositeKeyHash))) {
            updater.s(Integer.valueOf(compositeKeyHash));
            updater.x(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
        }
        Updater.c(updater, materializedModifier, nodeCompanion.d());
        BoxScopeInstance boxScope = BoxScopeInstance.a;
        composer.U(1849434622);
        // Each callback is read back with C() under group key 1849434622, and a new lambda is
        // built and stored with s() only when C() returns the Composer.a.a() marker, so later
        // passes get the stored object back.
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
        // Passes false first, with 1797552 and 1 as the trailing ints; VerifyByEmailLambda3 passes
        // true, 1797558 and 0.
        WelcomeSignInVerifyByEmailScreenKt.welcomeSignInVerifyByEmailContent(false, "user@mail.example", true, false, firstCallback, secondCallback, thirdCallback, composer, 1797552, 1);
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
