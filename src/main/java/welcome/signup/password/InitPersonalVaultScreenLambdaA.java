/*
 * Builds one fixed composition of the init-personal-vault content. A box node with the welcome
 * flow background modifier is opened and filled through Updater. It then holds
 * WelcomeSignUpInitPersonalVaultContent, called with false, SignUpProgressStatus.Idle and two
 * callbacks that do nothing. The singleton is registered in
 * WelcomeSignUpInitPersonalVaultComposables under key -768892402, the same key passed to
 * ComposerKt.R. Calls on $composer keep a fixed order of open, fill, callback setup, content and
 * close.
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
final class InitPersonalVaultScreenLambdaA implements Function2 {
    public static final InitPersonalVaultScreenLambdaA INSTANCE = new InitPersonalVaultScreenLambdaA();

    /**
     * Returns Unit.INSTANCE only, so onCopyToClipboardClick has no effect.
     */
    private static final Unit emptyFirstCallback() {
        return Unit.INSTANCE;
    }

    /**
     * Returns Unit.INSTANCE only, so onRetryClick has no effect.
     */
    private static final Unit emptySecondCallback() {
        return Unit.INSTANCE;
    }

    /**
     * Casts both arguments and delegates. A non-Number changed throws ClassCastException, and
     * Unit.INSTANCE is always returned.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // For example, $changed of 2 or 6 gives 2 after masking and skips when $composer.h() is
        // true. Skipping also bypasses the trace pair.
        if (($changed & 3) == 2 && $composer.h()) {
            $composer.K();
            return;
        }
        if (ComposerKt.J()) {
            // ComposerKt.Q closes this under the same ComposerKt.J() check.
            ComposerKt.R(-768892402, $changed, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpInitPersonalVaultScreenKt.lambda$-768892402.<anonymous> (WelcomeSignUpInitPersonalVaultScreen.kt:323)");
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
        // $composer.H() and the later $composer.u() bracket the box and its content, so keep them
        // paired.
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
        // The hash is written through s and x only on the e() branch or when Intrinsics.b finds
        // the stored value different.
        if (composer.e() || !Intrinsics.b(composer.C(), compoundKeyHash)) {
            composer.s(compoundKeyHash);
            composer.x(compoundKeyHash, setCompositeKeyHash);
        }
        Updater.c(composer, materializedModifier, companion.d());
        BoxScopeInstance boxScope = BoxScopeInstance.a;
        // The fixed Idle status singleton is passed as the second content argument.
        SignUpProgressStatus.Idle idle = SignUpProgressStatus.Idle.INSTANCE;
        $composer.U(1849434622);
        Object it$iv = $composer.C();
        // Each lambda is created only when the read-back value is identical to Composer.a.a().
        // Each U(1849434622) is closed by O() before the next step.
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
        // The first flag is false here, and the B variant passes true with different trailing
        // ints.
        WelcomeSignUpInitPersonalVaultScreenKtKt.WelcomeSignUpInitPersonalVaultContent(false, idle, onCopyToClipboardClick, onRetryClick, $composer, 3504, 1);
        $composer.u();
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }
}
