/*
 * Composes the enter-email content inside a full-size box with the WelcomeFlowNavGraph background,
 * filling its inputs with fixed values and do-nothing callbacks. The typed invoke builds the box
 * modifier and measure policy, emits the box node, and passes its measure policy, local map, hash
 * and modifier through nodeCompanion setters, as the chooser body lambdas do. Inside the box it
 * creates an r0_2 value, fetches or stores two callbacks in composer slots, and calls
 * WelcomeSignUpEnterEmailContent with true first. Both static helpers ignore their input and
 * return Unit.INSTANCE.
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
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import tt.Intrinsics;

import v2.r0_2;

final class EmailInputAltLambda implements Function2 {
    /**
     * Registered by WelcomeSignUpEnterEmailLambdas under key -2031097137, which matches the
     * ComposerKt.R key in the typed invoke.
     */
    public static final EmailInputAltLambda INSTANCE = new EmailInputAltLambda();

    EmailInputAltLambda() {
    }

    @Override
    public Object invoke(Object composer, Object num) {
        invoke((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Body of the remembered Function0; it does nothing and returns Unit.INSTANCE.
     */
    private static final Unit invoke$lambda$1$lambda$0() {
        return Unit.INSTANCE;
    }

    /**
     * Body of the remembered Function1; the argument goes to Intrinsics.f and is otherwise unused.
     */
    private static final Unit invoke$lambda$3$lambda$2(r0_2 it) {
        Intrinsics.f(it, "it");
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // An i of 2 or 6 leaves 2 after masking with 3 and hands the choice to composer.h(). An i
        // of 0, 1 or 3 runs the body.
        if ((i & 3) != 2 || !composer.h()) {
            if (ComposerKt.J()) {
                ComposerKt.R(-2031097137, i, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpEnterEmailScreenKt.lambda$-2031097137.<anonymous> (WelcomeSignUpEnterEmailScreen.kt:364)");
            }
            Modifier backgroundModifier = b_2.b(SizeKt.f(Modifier.a_5, 0.0f, 1, null), WelcomeFlowNavGraph.getBackgroundColor(), null, 0.0f, 6, null);
            l0_2 measurePolicy = d_2.g(e_2.a.o(), false);
            int compositeKeyHash = h_2.a(composer, 0);
            y_2 localMap = composer.q();
            Modifier materializedModifier = k_2.e(composer, backgroundModifier);
            c_2.a_2 nodeCompanion = c_2.i;
            Function0 factory = nodeCompanion.a();
            // h_2.c() is reached only when composer.i() returns null.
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
            // Both composerE.s and composerE.x are skipped when composerE.e() is false and
            // composerE.C() already equals the hash.
            if (composerE.e() || !Intrinsics.b(composerE.C(), Integer.valueOf(compositeKeyHash))) {
                composerE.s(Integer.valueOf(compositeKeyHash));
                composerE.x(Integer.valueOf(compositeKeyHash), compositeKeyHashSetter);
            }
            e4_2.c(composerE, materializedModifier, nodeCompanion.d());
            f_2 boxScope = f_2.a;
            r0_2 it = new r0_2("", 0L, null, 6, null);
            // Remembered no-op callbacks
            composer.U(1849434622);
            // If the slot value is the Composer.a.a() sentinel, a new Function0 is created and
            // stored with composer.s. Otherwise the slot object is cast and used as is.
            Object it2 = composer.C();
            if (it2 == Composer.a.a()) {
                it2 = (Function0) new Function0() {
                    @Override
                    public final Object invoke() {
                        return EmailInputAltLambda.invoke$lambda$1$lambda$0();
                    }
                };
                composer.s(it2);
            }
            Function0 function0 = (Function0) it2;
            // Each composer.U(1849434622) is matched by a composer.O() before the next one starts,
            // and both slots use the same key.
            composer.O();
            composer.U(1849434622);
            Object it3 = composer.C();
            if (it3 == Composer.a.a()) {
                it3 = (Function1) new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return EmailInputAltLambda.invoke$lambda$3$lambda$2((r0_2) obj);
                    }
                };
                composer.s(it3);
            }
            Function1 function1 = (Function1) it3;
            composer.O();
            // Compared with EmailInputLambda, the first argument is true and the trailing ints are
            // 113246646 and 120 instead of 113246592 and 123.
            WelcomeSignUpEnterEmailScreenKt.WelcomeSignUpEnterEmailContent(true, false, it, false, null, null, null, function0, function1, composer, 113246646, 120);
            composer.u();
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        } else {
            composer.K();
        }
    }
}
