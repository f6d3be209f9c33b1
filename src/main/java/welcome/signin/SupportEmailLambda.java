/*
 * Renders the reset-instructions-sent content on a full-size box painted with the welcome flow's
 * background brush. drawSupportEmailLabel builds the box node in the same order as
 * ResetPasswordFormLambda and caches one no-op click handler in the composer. It passes that
 * handler, with false and a fixed sample email, to
 * WelcomeSignInResetPasswordInstructionsSentContent. invoke unboxes its arguments and delegates.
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

final class SupportEmailLambda implements Function2 {
    public static final SupportEmailLambda INSTANCE;

    static {
        INSTANCE = new SupportEmailLambda();
    }

    /**
     * Returns Unit only, so the cached handler wrapping it has no effect when invoked.
     */
    private static final Unit drawSupportEmailLabel$emptyClickHandler() {
        return Unit.INSTANCE;
    }

    public final void drawSupportEmailLabel(Composer composer, int changed) {
        // For example changed = 10 gives 10 & 3 = 2, letting composer.h() decide the early return,
        // while changed = 0 always proceeds to draw.
        if((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        if(ComposerKt.J()) {
            ComposerKt.R(682592851, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInResetPasswordInstructionsSentScreenKt.lambda$682592851.<anonymous> (WelcomeSignInResetPasswordInstructionsSentScreen.kt:177)");
        }
        // Full-size box on the welcome background that hosts the screen content
        Modifier modifier = BackgroundKt.b(SizeKt.f(Modifier.Companion, 0.0f, 1, null), WelcomeFlowNavGraph.getBackgroundBrush(), null, 0.0f, 6, null);
        MeasurePolicy measurePolicy = BoxKt.g(Alignment.a.o(), false);
        int compositeKeyHash = ComposablesKt.a(composer, 0);
        CompositionLocalMap localMap = composer.q();
        Modifier materializedModifier = ComposedModifierKt.e(composer, modifier);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.i;
        Function0 nodeFactory = nodeCompanion.a();
        // composer.i() is tested against null, and ComposablesKt.c() may run, before composer.H()
        // starts the node sequence.
        if(composer.i() == null) {
            ComposablesKt.c();
        }
        composer.H();
        // The node factory reaches composer.w() only when composer.e() is true; otherwise
        // composer.r() runs in its place.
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
        composer.U(1849434622);
        // The handler is read with composer.C() under key 1849434622 and replaced only when it
        // equals composer.a.a(). The new lambda is stored with composer.s() before composer.O()
        // runs.
        Object clickHandler = composer.C();
        if(clickHandler == composer.a.a()) {
            // The lambda is typed as st.a_2 rather than Function0 because the content call casts
            // the handler to that type.
            clickHandler = (st.a_2)(() -> drawSupportEmailLabel$emptyClickHandler());
            composer.s(clickHandler);
        }
        composer.O();
        // The content receives false, the sample email and the handler, followed by the composer
        // and the fixed integers 432 and 1.
        WelcomeSignInResetPasswordSentKt.WelcomeSignInResetPasswordInstructionsSentContent(false, "user@mail.example", ((st.a_2)clickHandler), composer, 432, 1);
        composer.u();
        if(ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        this.drawSupportEmailLabel(((Composer)composer), ((Number)changed).intValue());
        return Unit.INSTANCE;
    }
}
