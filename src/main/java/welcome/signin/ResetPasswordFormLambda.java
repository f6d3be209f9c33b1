/*
 * Renders a reset-password form on a full-size box painted with the welcome flow's background
 * brush. drawResetPasswordForm builds the box node step by step and caches two no-op handlers in
 * the composer. It then passes those handlers, a fixed sample email, an empty string and false
 * flags to WelcomeSignInResetPasswordContent before composer.u() ends the node. invoke only
 * unboxes its two arguments and delegates.
 */
package welcome.signin;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.node.ComposeUiNode;

import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeFlowNavGraph;

import kotlin.Unit;

import measure.MeasurePolicy;

import ui.Modifier;
import ui.Alignment;
import ui.ComposedModifierKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import tt.Intrinsics;

import androidx.compose.ui.text.input.TextFieldValue;

final class ResetPasswordFormLambda implements Function2 {
    public static final ResetPasswordFormLambda INSTANCE;

    static {
        INSTANCE = new ResetPasswordFormLambda();
    }

    /**
     * Returns Unit and does nothing else, so either cached handler that wraps it has no effect
     * when invoked.
     */
    private static final Unit drawResetPasswordForm$emptyNavigateHandler() {
        return Unit.INSTANCE;
    }

    private static final Unit drawResetPasswordForm$emptyTrailingHandler() {
        return Unit.INSTANCE;
    }

    public final void drawResetPasswordForm(Composer composer, int changed) {
        // changed = 2 gives (2 & 3) == 2, so composer.h() decides the early return; any mask with
        // other low bits always draws the form.
        if((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        if(ComposerKt.J()) {
            ComposerKt.R(-1601170381, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInResetPasswordScreenKt.lambda$-1601170381.<anonymous> (WelcomeSignInResetPasswordScreen.kt:277)");
        }
        // Full-size box on the welcome background that hosts the screen content
        Modifier modifier = BackgroundKt.b(SizeKt.f(Modifier.Companion, 0.0f, 1, null), WelcomeFlowNavGraph.getBackgroundBrush(), null, 0.0f, 6, null);
        MeasurePolicy measurePolicy = BoxKt.g(Alignment.a.o(), false);
        int compositeKeyHash = ComposablesKt.a(composer, 0);
        CompositionLocalMap localMap = composer.q();
        Modifier materializedModifier = ComposedModifierKt.e(composer, modifier);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.i;
        Function0 nodeFactory = nodeCompanion.a();
        // The null test on composer.i() and the ComposablesKt.c() call both happen before
        // composer.H(), so any failure there stops the method before the node is begun.
        if(composer.i() == null) {
            ComposablesKt.c();
        }
        composer.H();
        // composer.e() picks the branch: the node factory from ComposeUiNode.i reaches
        // composer.w() only when it is true, otherwise composer.r() runs instead.
        if(composer.e()) {
            composer.w(nodeFactory);
        }
        else {
            composer.r();
        }
        Composer updater = Updater.a(composer);
        Updater.c(updater, measurePolicy, nodeCompanion.c());
        Updater.c(updater, localMap, nodeCompanion.e());
        Function2 setCompositeKeyHash = nodeCompanion.b();
        // Store the key hash only when inserting or when it changed
        if(updater.e() || !Intrinsics.b(updater.C(), compositeKeyHash)) {
            updater.s(compositeKeyHash);
            updater.x(compositeKeyHash, setCompositeKeyHash);
        }
        Updater.c(updater, materializedModifier, nodeCompanion.d());
        BoxScopeInstance boxScope = BoxScopeInstance.a;
        TextFieldValue emailValue = new TextFieldValue("user@mail.example", 0L, null, 6, null);
        // Each handler is read with composer.C() under key 1849434622, and a new lambda is built
        // and stored with composer.s() only when the read value equals composer.a.a(). Each lookup
        // ends with composer.O() before the next one begins.
        composer.U(1849434622);
        Object navigateHandler = composer.C();
        if(navigateHandler == composer.a.a()) {
            navigateHandler = (Function0)(() -> drawResetPasswordForm$emptyNavigateHandler());
            composer.s(navigateHandler);
        }
        composer.O();
        composer.U(1849434622);
        Object trailingHandler = composer.C();
        if(trailingHandler == composer.a.a()) {
            trailingHandler = (Function0)(() -> drawResetPasswordForm$emptyTrailingHandler());
            composer.s(trailingHandler);
        }
        composer.O();
        // Arguments run false, sample value, empty string, false, then both handlers, with the
        // fixed integers 224688 and 1 after the composer.
        WelcomeSignInResetPasswordScreenKt.WelcomeSignInResetPasswordContent(false, emailValue, "", false, ((Function0)navigateHandler), ((Function0)trailingHandler), composer, 224688, 1);
        composer.u();
        if(ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        this.drawResetPasswordForm(((Composer)composer), ((Number)changed).intValue());
        return Unit.INSTANCE;
    }
}
