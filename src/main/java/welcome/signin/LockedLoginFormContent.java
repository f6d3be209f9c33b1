/*
 * Renders WelcomeSignInEnterPasswordContent with fixed sample inputs inside a full-size box, in
 * its locked state with a two-line failed-attempts message. invoke emits the box node first, then
 * prepares four do-nothing callbacks, then calls the content. The callbacks are stored through
 * composer.s and read back through composer.C(), so a run that finds them passes the same objects
 * again.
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
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeFlowNavGraph;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

final class LockedLoginFormContent implements Function2 {
    public static final LockedLoginFormContent INSTANCE = new LockedLoginFormContent();

    LockedLoginFormContent() {
    }

    /**
     * Byte-array callback: it rejects null through checkNotNullParameter and otherwise does
     * nothing.
     */
    private static final Unit invoke$lambda$0(byte[] it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    /**
     * This and the next two return Unit with no side effects and fill the three Function0 slots of
     * the content call.
     */
    private static final Unit invoke$lambda$1() {
        return Unit.INSTANCE;
    }

    private static final Unit invoke$lambda$2() {
        return Unit.INSTANCE;
    }

    private static final Unit invoke$lambda$3() {
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Drawing is skipped only when changed masked with 3 equals 2 and composer.h() is true.
        // For example, changed = 2 may skip, while changed = 0 always draws.
        if ((changed & 3) != 2 || !composer.h()) {
            if (ComposerKt.J()) {
                // Key 356012175 matches the registration in WelcomeSignInSingletons, and
                // ComposerKt.Q() below sits behind the same ComposerKt.J() check.
                ComposerKt.R(356012175, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInEnterPasswordScreenKt.lambda$356012175.<anonymous> (WelcomeSignInEnterPasswordScreen.kt:510)");
            }
            // Full-size box with a brush background around the form
            Modifier modifier = BackgroundKt.b(SizeKt.f(Modifier.Companion, 0.0F, 1, null), WelcomeFlowNavGraph.getBackgroundBrush(), null, 0.0F, 6, null);
            // Measure policy, key hash, local map and modifier are all computed before
            // composer.H(), so they are ready for the Updater writes below.
            MeasurePolicy measurePolicy = BoxKt.g(Alignment.Companion.o(), false);
            int compositeKeyHash = ComposablesKt.a(composer, 0);
            CompositionLocalMap localMap = composer.q();
            Modifier materializedModifier = ComposedModifierKt.e(composer, modifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 nodeConstructor = nodeCompanion.a();
            if (composer.i() == null) {
                ComposablesKt.c();
            }
            composer.H();
            // nodeConstructor is passed to composer.w only when composer.e() is true; otherwise
            // composer.r() is called instead.
            if (composer.e()) {
                composer.w(nodeConstructor);
            } else {
                composer.r();
            }
            Composer updater = Updater.a(composer);
            // Writes the measure policy, the local map and, last, the materialized modifier
            // through the node companion's setters. The key hash is written only when updater.e()
            // is true or updater.C() differs from compositeKeyHash.
            Updater.c(updater, measurePolicy, nodeCompanion.c());
            Updater.c(updater, localMap, nodeCompanion.e());
            Function2 setCompositeKeyHash = nodeCompanion.b();
            if (updater.e() || !Intrinsics.areEqual(updater.C(), compositeKeyHash)) {
                updater.s(compositeKeyHash);
                updater.x(compositeKeyHash, setCompositeKeyHash);
            }
            Updater.c(updater, materializedModifier, nodeCompanion.d());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Empty byte array used as the form's password input.
            byte[] password = new byte[0];
            // Remembered no-op callbacks
            composer.U(1849434622);
            Object remembered = composer.C();
            Composer.Companion composerCompanion = Composer.Companion;
            if (remembered == composerCompanion.a()) {
                remembered = (Function1) bytes -> invoke$lambda$0((byte[]) bytes);
                composer.s(remembered);
            }
            Function1 function1 = (Function1) remembered;
            composer.O();
            composer.U(1849434622);
            Object remembered1 = composer.C();
            if (remembered1 == composerCompanion.a()) {
                remembered1 = (Function0) () -> invoke$lambda$1();
                composer.s(remembered1);
            }
            Function0 function0 = (Function0) remembered1;
            composer.O();
            composer.U(1849434622);
            Object remembered2 = composer.C();
            if (remembered2 == composerCompanion.a()) {
                remembered2 = (Function0) () -> invoke$lambda$2();
                composer.s(remembered2);
            }
            Function0 function02 = (Function0) remembered2;
            composer.O();
            composer.U(1849434622);
            Object remembered3 = composer.C();
            if (remembered3 == composerCompanion.a()) {
                remembered3 = (Function0) () -> invoke$lambda$3();
                composer.s(remembered3);
            }
            Function0 function03 = (Function0) remembered3;
            composer.O();
            // Passes the sample address, the empty password, the lockout message as the sixth
            // argument, an empty string and the four callbacks. The trailing ints 920347008, 6 and
            // 3 differ from those in LoginFormContent's call, which passes null as the message.
            WelcomeSignInEnterPasswordContentKt.WelcomeSignInEnterPasswordContent(false, false, "user@mail.example", password, false, "Too many failed login attempts.\nPlease try again in 45 minutes.", function1, "", function0, function02, function03, composer, 920347008, 6, 3);
            composer.u();
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        } else {
            composer.K();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
