/*
 * Function2 singleton wrapped as textFieldPreview. It lays out the same background box and
 * WelcomeSignIn2FAContent call as PreviewScreenLambda, but with false as the first argument and
 * trailing ints 115043712 and 3. The box node is started with H(), given its measure policy,
 * locals, hash and modifier through e4_2.c on the composer returned by e4_2.a, and ended with u().
 * Its four callbacks do nothing beyond returning Unit.
 */
package welcome.signin;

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

import dt.Unit;

import e2.l0_2;

import i1.Modifier;
import i1.e_2;
import i1.k_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import tt.Intrinsics;

import v2.r0_2;

final class TextFieldLambda implements Function2 {
    public static final TextFieldLambda INSTANCE = new TextFieldLambda();

    /**
     * The value is passed to Intrinsics.f with the label "it" and is not otherwise read.
     */
    private static final Unit onValueChange$lambda$0(r0_2 it) {
        Intrinsics.f(it, "it");
        return Unit.a;
    }

    /**
     * These empty callbacks are passed in order after onValueChange.
     */
    private static final Unit onCancel$lambda$1() {
        return Unit.a;
    }

    private static final Unit onDone$lambda$2() {
        return Unit.a;
    }

    private static final Unit onNext$lambda$3() {
        return Unit.a;
    }

    public final void drawContent(Composer $composer, int $changed) {
        // $changed 6 gives 6 & 3 = 2, so the body is skipped if h() also returns true; 7 gives 3
        // and runs the body.
        if (($changed & 3) == 2 && $composer.h()) {
            $composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(399629267, $changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignIn2FAScreenKt.lambda$399629267.<anonymous> (WelcomeSignIn2FAScreen.kt:330)");
        }
        // SizeKt.f is applied to the base Modifier first, and b_2.b then adds the
        // WelcomeFlowNavGraph background brush.
        Modifier backgroundModifier = b_2.b(SizeKt.f(Modifier.a_5, 0.0F, 1, null), WelcomeFlowNavGraph.getBackgroundBrush(), null, 0.0F, 6, null);
        l0_2 maybeCachedBoxMeasurePolicy = d_2.g(e_2.a.o(), false);
        int compositeKeyHash = h_2.a($composer, 0);
        y_2 localMap = $composer.q();
        Modifier materialized = k_2.e($composer, backgroundModifier);
        c_2.a_2 companion = c_2.i;
        Function0 factory = companion.a();
        if ($composer.i() == null) {
            h_2.c();
        }
        $composer.H();
        // The branch depends on e(): true sends the factory from c_2.i to w(), and false calls
        // r().
        if ($composer.e()) {
            $composer.w(factory);
        } else {
            $composer.r();
        }
        Composer boxComposer = e4_2.a($composer);
        e4_2.c(boxComposer, maybeCachedBoxMeasurePolicy, companion.c());
        e4_2.c(boxComposer, localMap, companion.e());
        Function2 setCompositeKeyHash = companion.b();
        // s() and x() are called with the new hash only on the e() branch or when the stored hash
        // has changed.
        if (boxComposer.e() || !Intrinsics.b(boxComposer.C(), compositeKeyHash)) {
            boxComposer.s(compositeKeyHash);
            boxComposer.x(compositeKeyHash, setCompositeKeyHash);
        }
        e4_2.c(boxComposer, materialized, companion.d());
        f_2 boxScope = f_2.a;
        // Each callback block opens group 1849434622 with U, builds its lambda only when C()
        // returns Composer.a.a(), stores it with s(), and closes with O().
        $composer.U(1849434622);
        Object rememberedOnValueChange = $composer.C();
        Composer.a_2 composerCompanion = Composer.a;
        if (rememberedOnValueChange == composerCompanion.a()) {
            rememberedOnValueChange = (Function1) given -> onValueChange$lambda$0((r0_2) given);
            $composer.s(rememberedOnValueChange);
        }
        $composer.O();
        Function1 onValueChange = (Function1) rememberedOnValueChange;
        $composer.U(1849434622);
        Object rememberedOnCancel = $composer.C();
        if (rememberedOnCancel == composerCompanion.a()) {
            rememberedOnCancel = (Function0) () -> onCancel$lambda$1();
            $composer.s(rememberedOnCancel);
        }
        $composer.O();
        Function0 onCancel = (Function0) rememberedOnCancel;
        $composer.U(1849434622);
        Object rememberedOnDone = $composer.C();
        if (rememberedOnDone == composerCompanion.a()) {
            rememberedOnDone = (Function0) () -> onDone$lambda$2();
            $composer.s(rememberedOnDone);
        }
        $composer.O();
        Function0 onDone = (Function0) rememberedOnDone;
        $composer.U(1849434622);
        Object rememberedOnNext = $composer.C();
        if (rememberedOnNext == composerCompanion.a()) {
            rememberedOnNext = (Function0) () -> onNext$lambda$3();
            $composer.s(rememberedOnNext);
        }
        $composer.O();
        // The r0_2 passed here is a new object on every pass, while the callbacks are read from
        // the composer.
        WelcomeSignIn2FAScreenKt.WelcomeSignIn2FAContent(false, false, new r0_2("", 0L, null, 6, null), "", false, onValueChange, onCancel, onDone, (Function0) rememberedOnNext, $composer, 115043712, 3);
        // Closes the span opened by H(); the content call has to come before this line.
        $composer.u();
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        drawContent((Composer) p1, ((Number) p2).intValue());
        return Unit.a;
    }
}
