/*
 * Draws WelcomeSignInChooserContent inside a full-size box in WelcomeFlowNavGraph's background
 * color, with true for both of its first two arguments. Like ChooserDividerContent, it builds the
 * box node directly: it enters the node with H(), writes the measure policy, local map, keyed
 * block and modifier through Updater.c, calls the content, and closes with u(). The singleton is
 * stored in WelcomeSignInChooserComposables as footerLayout under -490194215, the key this class
 * also passes to ComposerKt.R.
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
import i1.l_2;

import st.a_2;
import st.p_2;

import tt.t_2;

final class ChooserFooterContent implements p_2 {
    public static final ChooserFooterContent INSTANCE = new ChooserFooterContent();

    ChooserFooterContent() {
    }

    /**
     * The method returns early through K() only when the low two bits of $changed equal binary 10
     * and h() is true. For example, $changed = 2 skips, while 3 always renders.
     */
    public final void renderFooter(Composer $composer, int $changed) {
        l_2 it;
        if (($changed & 3) == 2 && $composer.h()) {
            $composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(-490194215, $changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInChooserScreenKt.lambda$-490194215.<anonymous> (WelcomeSignInChooserScreen.kt:426)");
        }
        // Full-size box drawn over the welcome background color
        l_2.a_2 companion = l_2.a_5;
        l_2 backgroundModifier = BackgroundKt.b(SizeKt.f(companion, 0.0F, 1, null), WelcomeFlowNavGraph.getBackgroundColor(), null, 0.0f, 6, null);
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
        // When e() is true the node comes from the factory passed to w(); otherwise r() is called
        // on the current position instead.
        if ($composer.e()) {
            $composer.w(factory);
        } else {
            $composer.r();
        }
        Composer composer = Updater.a($composer);
        Updater.c(composer, measurePolicy, constructors.c());
        Updater.c(composer, localMap, constructors.e());
        p_2 block = constructors.b();
        // The keyed block is written only when e() is true or C() no longer holds keyHash, so an
        // unchanged keyHash with e() false leaves the stored block alone.
        if (composer.e() || !t_2.b(composer.C(), Integer.valueOf(keyHash))) {
            composer.s(Integer.valueOf(keyHash));
            composer.x(Integer.valueOf(keyHash), block);
        }
        Updater.c(composer, it, constructors.d());
        BoxScopeInstance boxScope = BoxScopeInstance.a;
        // The first argument is true here where ChooserDividerContent passes false; the trailing
        // ints 54 and 124 also differ from that call's 48 and 125.
        WelcomeSignInChooserScreenKt.WelcomeSignInChooserContent(true, true, null, null, null, null, null, $composer, 54, 124);
        $composer.u();
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        renderFooter((Composer) obj, ((Number) obj2).intValue());
        return m0_2.a;
    }
}
