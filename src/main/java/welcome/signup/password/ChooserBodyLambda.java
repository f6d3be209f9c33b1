/*
 * Composes the same box-wrapped chooser content as ChooserBodyAltLambda, except that
 * WelcomeSignUpChooserContent receives false as its first argument. The typed invoke either runs
 * the body or, when the flag test and composer.h() both point that way, calls composer.K(). The
 * body builds a full-size modifier with the WelcomeFlowNavGraph background and obtains the measure
 * policy, composite key hash and local map. It then emits the box node, passes each value to the
 * node through a nodeCompanion setter, calls the content, and finishes with composer.u().
 */
package welcome.signup.password;

import androidx.compose.foundation.b_2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.d_2;
import androidx.compose.foundation.layout.f_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.e4_2;
import androidx.compose.runtime.h_2;
import androidx.compose.runtime.y_2;
import androidx.compose.ui.node.c_2;

import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeFlowNavGraph;

import kotlin.Unit;

import e2.l0_2;

import i1.Modifier;
import i1.e_2;
import i1.k_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import tt.Intrinsics;

final class ChooserBodyLambda implements Function2 {
    /**
     * Registered by WelcomeSignUpChooserLambdas under key 892344028, which matches the
     * ComposerKt.R key below.
     */
    public static final ChooserBodyLambda INSTANCE = new ChooserBodyLambda();

    ChooserBodyLambda() {
    }

    @Override
    public Object invoke(Object composer, Object num) {
        invoke((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int minutes) {
        // Worked case: minutes 6 gives 6 & 3 = 2, so composer.h() decides. Minutes 0 gives 0, so
        // the body runs.
        if ((minutes & 3) != 2 || !composer.h()) {
            if (ComposerKt.J()) {
                ComposerKt.R(892344028, minutes, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpChooserScreenKt.lambda$892344028.<anonymous> (WelcomeSignUpChooserScreen.kt:420)");
            }
            Modifier backgroundModifier = b_2.b(SizeKt.f(Modifier.a_5, 0.0f, 1, null), WelcomeFlowNavGraph.getBackgroundColor(), null, 0.0f, 6, null);
            l0_2 measurePolicy = d_2.g(e_2.a.o(), false);
            int compositeKeyHash = h_2.a(composer, 0);
            y_2 localMap = composer.q();
            Modifier materializedModifier = k_2.e(composer, backgroundModifier);
            c_2.a_2 nodeCompanion = c_2.i;
            Function0 factory = nodeCompanion.a();
            // h_2.c() runs only when composer.i() returns null, and execution continues to the
            // node steps either way.
            if (composer.i() == null) {
                h_2.c();
            }
            // Emit the box layout node
            composer.H();
            if (composer.e()) {
                composer.w(factory);
            } else {
                composer.r();
            }
            Composer composerE = e4_2.a(composer);
            e4_2.c(composerE, measurePolicy, nodeCompanion.c());
            e4_2.c(composerE, localMap, nodeCompanion.e());
            Function2 compositeKeyHashSetter = nodeCompanion.b();
            // Either composerE.e() being true or a mismatch between composerE.C() and the new hash
            // triggers both composerE.s and composerE.x.
            if (composerE.e() || !Intrinsics.b(composerE.C(), Integer.valueOf(compositeKeyHash))) {
                composerE.s(Integer.valueOf(compositeKeyHash));
                composerE.x(Integer.valueOf(compositeKeyHash), compositeKeyHashSetter);
            }
            e4_2.c(composerE, materializedModifier, nodeCompanion.d());
            f_2 boxScope = f_2.a;
            // The trailing ints 54 and 508 match ChooserBodyAltLambda; only the leading boolean
            // differs.
            WelcomeSignUpChooserScreenKt.WelcomeSignUpChooserContent(false, false, null, null, null, null, null, null, null, composer, 54, 508);
            composer.u();
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        } else {
            composer.K();
        }
    }
}
