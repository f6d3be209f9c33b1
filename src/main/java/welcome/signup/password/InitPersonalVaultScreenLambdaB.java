/*
 * Builds the second fixed composition of the init-personal-vault content. It uses the same
 * background box and node setup as the A variant, with the SignUpProgressStatus.Idle status and
 * two no-op callbacks. Here the first flag is true and the trailing ints are 3510 and 0. The
 * singleton is registered under key 881798996, matching its ComposerKt.R call. The $composer calls
 * must keep their order: node open, fill, callback groups, content, node close.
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

import com.server.auditor.ssh.client.ui.auth.signup.data.SignUpProgressStatus;
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeFlowNavGraph;

import kotlin.Unit;

import e2.MeasurePolicy;

import i1.Alignment;
import i1.ComposedModifierKt;
import i1.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import tt.Intrinsics;

/* compiled from: WelcomeSignUpInitPersonalVaultScreen.kt */
final class InitPersonalVaultScreenLambdaB implements Function2 {
    public static final InitPersonalVaultScreenLambdaB INSTANCE = new InitPersonalVaultScreenLambdaB();

    /**
     * Returns Unit.INSTANCE and backs onCopyToClipboardClick, which has no effect.
     */
    private static final Unit emptyFirstCallback() {
        return Unit.INSTANCE;
    }

    /**
     * Returns Unit.INSTANCE and backs onRetryClick, which has no effect.
     */
    private static final Unit emptySecondCallback() {
        return Unit.INSTANCE;
    }

    /**
     * Casts and forwards; a non-Number changed throws ClassCastException. The result is always
     * Unit.INSTANCE.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // Worked case: 2 & 3 = 2 can skip, while 1 & 3 = 1 always composes. A skip leaves out the
        // trace calls too.
        if (($changed & 3) == 2 && $composer.h()) {
            $composer.K();
            return;
        }
        // ComposerKt.R opens a trace section that ComposerKt.Q closes, both under the
        // ComposerKt.J() guard.
        if (ComposerKt.J()) {
            ComposerKt.R(881798996, $changed, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpInitPersonalVaultScreenKt.lambda$881798996.<anonymous> (WelcomeSignUpInitPersonalVaultScreen.kt:343)");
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
        // $composer.H() pairs with $composer.u() after the content call.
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
        // When e() is false and the stored value already matches per Intrinsics.b, the hash is not
        // rewritten.
        if (composer.e() || !Intrinsics.b(composer.C(), compoundKeyHash)) {
            composer.s(compoundKeyHash);
            composer.x(compoundKeyHash, setCompositeKeyHash);
        }
        Updater.c(composer, materializedModifier, companion.d());
        BoxScopeInstance boxScope = BoxScopeInstance.a;
        SignUpProgressStatus.Idle idle = SignUpProgressStatus.Idle.INSTANCE;
        $composer.U(1849434622);
        Object it$iv = $composer.C();
        // The lambda is rebuilt only when the value read back is identical to Composer.a.a().
        // Otherwise the earlier instance is reused.
        if (it$iv == Composer.a.a()) {
            it$iv = (Function0) () -> emptyFirstCallback();
            $composer.s(it$iv);
        }
        Function0 onCopyToClipboardClick = (Function0) it$iv;
        $composer.O();
        $composer.U(1849434622);
        Object it$iv2 = $composer.C();
        if (it$iv2 == Composer.a.a()) {
            it$iv2 = (Function0) () -> emptySecondCallback();
            $composer.s(it$iv2);
        }
        Function0 onRetryClick = (Function0) it$iv2;
        $composer.O();
        // The first flag is true here, where the A variant passes false.
        WelcomeSignUpInitPersonalVaultScreenKtKt.WelcomeSignUpInitPersonalVaultContent(true, idle, onCopyToClipboardClick, onRetryClick, $composer, 3510, 0);
        $composer.u();
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }
}
