/*
 * Builds the third fixed composition of the already-have-an-account content. It uses the same
 * background box, Updater node setup and two no-op callbacks as the A and B variants. Here
 * WelcomeSignUpAlreadyHaveAnAccountContent gets true as its first flag and false for the others.
 * The singleton is registered under key 486985367, the key also passed to ComposerKt.R. Steps run
 * in a fixed order: skip test, trace start, node open, node fill, callbacks, content, node close,
 * trace end.
 */
package welcome.signup.password;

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

import kotlin.Unit;

import e2.MeasurePolicy;

import i1.Alignment;
import i1.ComposedModifierKt;
import i1.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import tt.Intrinsics;

/* compiled from: WelcomeSignUpAlreadyHaveAnAccountScreen.kt */
final class AlreadyHaveAccountScreenLambdaC implements Function2 {
    public static final AlreadyHaveAccountScreenLambdaC INSTANCE = new AlreadyHaveAccountScreenLambdaC();

    private static final Unit emptyFirstCallback() {
        return Unit.INSTANCE;
    }

    /**
     * Returns Unit.INSTANCE with no side effect and serves as the second callback.
     */
    private static final Unit emptySecondCallback() {
        return Unit.INSTANCE;
    }

    /**
     * Unboxes changed through Number.intValue() and forwards the call. A wrong argument type
     * throws ClassCastException, and the return is always Unit.INSTANCE.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // The test masks bits 0 and 1. For example 6 & 3 = 2 can skip, but 7 & 3 = 3 always
        // composes. When it skips, nothing below runs, including the trace calls.
        if (($changed & 3) == 2 && $composer.h()) {
            $composer.K();
            return;
        }
        // Opens a trace section that ComposerKt.Q closes under the same ComposerKt.J() guard.
        if (ComposerKt.J()) {
            ComposerKt.R(486985367, $changed, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpAlreadyHaveAnAccountScreenKt.lambda$486985367.<anonymous> (WelcomeSignUpAlreadyHaveAnAccountScreen.kt:345)");
        }
        Modifier modifier = BackgroundKt.b(SizeKt.f(Modifier.a_5, 0.0f, 1, null), WelcomeFlowNavGraph.getBackgroundColor(), null, 0.0f, 6, null);
        MeasurePolicy measurePolicy = BoxKt.g(Alignment.a.o(), false);
        int compoundKeyHash = ComposablesKt.a($composer, 0);
        CompositionLocalMap currentCompositionLocalMap = $composer.q();
        Modifier materializedModifier = ComposedModifierKt.e($composer, modifier);
        ComposeUiNode.Companion companion = ComposeUiNode.i;
        Function0 factory = companion.a();
        if ($composer.i() == null) {
            ComposablesKt.c();
        }
        // $composer.H() must stay matched with $composer.u(), or the box node stays open around
        // later content.
        $composer.H();
        if ($composer.e()) {
            $composer.w(factory);
        } else {
            $composer.r();
        }
        // Initializes the emitted layout node
        Composer composer = Updater.a($composer);
        Updater.c(composer, measurePolicy, companion.c());
        Updater.c(composer, currentCompositionLocalMap, companion.e());
        Function2 setCompositeKeyHash = companion.b();
        // When e() is false and Intrinsics.b finds the stored value matching, both the s and x
        // calls are skipped.
        if (composer.e() || !Intrinsics.b(composer.C(), compoundKeyHash)) {
            composer.s(compoundKeyHash);
            composer.x(compoundKeyHash, setCompositeKeyHash);
        }
        Updater.c(composer, materializedModifier, companion.d());
        BoxScopeInstance boxScope = BoxScopeInstance.a;
        $composer.U(1849434622);
        Object it$iv = $composer.C();
        // The lambda is only rebuilt when the value read back is identical to Composer.a.a().
        // Otherwise the cast object is reused across runs.
        if (it$iv == Composer.a.a()) {
            it$iv = (functions.Function0) () -> emptyFirstCallback();
            $composer.s(it$iv);
        }
        functions.Function0 onLocateCompanyClick = (functions.Function0) it$iv;
        $composer.O();
        $composer.U(1849434622);
        Object it$iv2 = $composer.C();
        if (it$iv2 == Composer.a.a()) {
            it$iv2 = (functions.Function0) () -> emptySecondCallback();
            $composer.s(it$iv2);
        }
        $composer.O();
        // The only flag set here is the first one. The trailing ints differ from the A and B
        // variants.
        WelcomeSignUpAlreadyHaveAnAccountScreenKt.WelcomeSignUpAlreadyHaveAnAccountContent(true, "user@mail.example", false, false, onLocateCompanyClick, (functions.Function0) it$iv2, $composer, 221238, 12);
        $composer.u();
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }
}
