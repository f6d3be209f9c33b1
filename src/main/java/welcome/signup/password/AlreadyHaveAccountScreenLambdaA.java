/*
 * Builds one fixed composition of the already-have-an-account content. It emits a box node whose
 * modifier carries the welcome flow background colour, then calls
 * WelcomeSignUpAlreadyHaveAnAccountContent with constant flags, a fixed email string and two
 * callbacks that do nothing. The stateless singleton is registered in
 * WelcomeSignUpAlreadyHaveAnAccountComposables under key -267993837, the same key this class
 * passes to ComposerKt.R. Each run either leaves early on the $changed bit test or opens the node,
 * fills it through Updater, sets up the callbacks and draws the content.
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
final class AlreadyHaveAccountScreenLambdaA implements Function2 {
    public static final AlreadyHaveAccountScreenLambdaA INSTANCE = new AlreadyHaveAccountScreenLambdaA();

    /**
     * Returns Unit.INSTANCE and does nothing else, so the click handler built from it has no
     * effect.
     */
    private static final Unit emptyFirstCallback() {
        return Unit.INSTANCE;
    }

    private static final Unit emptySecondCallback() {
        return Unit.INSTANCE;
    }

    /**
     * Generic entry point that casts and delegates. A changed value that is not a Number throws
     * ClassCastException, and the result is always Unit.INSTANCE.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // Leaves early only when the low two bits of $changed equal binary 10 and $composer.h() is
        // true. For example 2 and 6 pass (6 & 3 = 2) but 3 does not. This path also skips
        // ComposerKt.R and Q.
        if (($changed & 3) == 2 && $composer.h()) {
            $composer.K();
            return;
        }
        // ComposerKt.R here and ComposerKt.Q at the end share the same ComposerKt.J() guard, so
        // they stay paired.
        if (ComposerKt.J()) {
            ComposerKt.R(-267993837, $changed, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpAlreadyHaveAnAccountScreenKt.lambda$-267993837.<anonymous> (WelcomeSignUpAlreadyHaveAnAccountScreen.kt:321)");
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
        // $composer.H() opens what $composer.u() closes after the content call. Everything between
        // belongs to the box, so keep the two paired.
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
        // The hash reaches s and x only on the e() branch or when Intrinsics.b reports that the
        // stored value differs. If it is equal and e() is false, both calls are skipped.
        if (composer.e() || !Intrinsics.b(composer.C(), compoundKeyHash)) {
            composer.s(compoundKeyHash);
            composer.x(compoundKeyHash, setCompositeKeyHash);
        }
        Updater.c(composer, materializedModifier, companion.d());
        BoxScopeInstance boxScope = BoxScopeInstance.a;
        $composer.U(1849434622);
        // A new lambda is built only when the value read back is identical to Composer.a.a().
        // Otherwise the earlier object is reused, so the content gets the same instance on every
        // run.
        Object it$iv = $composer.C();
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
        // Unlike the B variant, this passes true as the third flag and uses different trailing
        // ints.
        WelcomeSignUpAlreadyHaveAnAccountScreenKt.WelcomeSignUpAlreadyHaveAnAccountContent(false, "user@mail.example", true, false, onLocateCompanyClick, (functions.Function0) it$iv2, $composer, 221616, 9);
        $composer.u();
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }
}
