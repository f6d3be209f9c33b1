/*
 * Draws the screen body inside the paddings handed in by the scaffold. drawContent applies
 * contentPaddings to the column modifier, opens a column node and then a nested box node, each
 * built with the same node steps. It places the checkmark drawable and the confetti Lottie
 * composition in the box. Below the box it adds the Starter plan message and the accent button,
 * with k0_2.a calls between them. The done callback reaches only the button.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.d_2;
import androidx.compose.foundation.layout.f_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.e4_2;
import androidx.compose.runtime.h_2;
import androidx.compose.runtime.y_2;
import androidx.compose.ui.Modifier;

import app.ui.screens.ComposeButtonKt;

import buttonstyles.ButtonStyle;

import com.airbnb.lottie.LottieComposition;
import com.server.auditor.ssh.client.R;

import e2.l0_2;

import i1.e_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import tt.Intrinsics;

import o0.f3_2;

import q2.v0_2;

import t8.k_2;

import app.theme.ExtendedThemeAccessor;

import x.a0_2;
import x.b_2;
import x.g_2;
import x.j_2;
import x.k0_2;

final class ScreenContentPaddingLambda implements Function3 {

    /**
     * The done callback from ActionHandlerLambda; drawContent passes it only to accentButton.
     */
    final Function0 $onClick;

    ScreenContentPaddingLambda(Function0 function0) {
        this.$onClick = function0;
    }

    private static final LottieComposition getLottieComposition(k_2 compositionResult) {
        return (LottieComposition) compositionResult.getValue();
    }

    public final void drawContent(a0_2 contentPaddings, Composer $composer, int $changed) {
        Intrinsics.f(contentPaddings, "contentPaddings");
        // contentPaddings gets flag bits only when bits 1 and 2 of $changed are unset. For
        // example, $changed 16 with the check false gives 18, and 18 & 19 is 18, so the early
        // return is possible. With the check true the value is 20, 20 & 19 is 16, and everything
        // is drawn.
        if (($changed & 6) == 0) {
            $changed |= $composer.T(contentPaddings) ? 4 : 2;
        }
        if (($changed & 19) == 18 && $composer.h()) {
            $composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(-208923202, $changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ProSuccessfullyDeactivatedScreen.ProSuccessfullyDeactivatedScreenContent.<anonymous>.<anonymous> (ProSuccessfullyDeactivatedScreen.kt:107)");
        }
        Modifier.Companion modifier = Modifier.Companion;
        // The scaffold's contentPaddings enter here through PaddingKt.h and reach no other node.
        Modifier columnModifier = PaddingKt.h(SizeKt.f(modifier, 0.0f, 1, null), contentPaddings);
        Function0 function0 = this.$onClick;
        b_2.m_2 verticalArrangement = b_2.a.f();
        e_2.a_2 alignment = e_2.a;
        l0_2 columnMeasurePolicy = g_2.a(verticalArrangement, alignment.k(), $composer, 0);
        int columnKeyHash = h_2.a($composer, 0);
        y_2 columnLocalMap = $composer.q();
        Modifier materializedColumnModifier = i1.k_2.e($composer, columnModifier);
        androidx.compose.ui.node.c_2.a_2 uiNode = androidx.compose.ui.node.c_2.i;
        Function0 columnFactory = uiNode.a();
        // The node steps run in a fixed order: the check on i(), then H(), then w with the factory
        // when e() is true or r() otherwise, and only after that the updater writes. The box
        // section repeats the same order.
        if ($composer.i() == null) {
            h_2.c();
        }
        $composer.H();
        if ($composer.e()) {
            $composer.w(columnFactory);
        } else {
            $composer.r();
        }
        Composer columnUpdater = e4_2.a($composer);
        e4_2.c(columnUpdater, columnMeasurePolicy, uiNode.c());
        e4_2.c(columnUpdater, columnLocalMap, uiNode.e());
        Function2 setColumnKeyHash = uiNode.b();
        // The key hash is written again only when e() is true or the value from C() differs.
        // Intrinsics.b compares the stored object with the boxed int.
        if (columnUpdater.e() || !Intrinsics.b(columnUpdater.C(), columnKeyHash)) {
            columnUpdater.s(columnKeyHash);
            columnUpdater.x(columnKeyHash, setColumnKeyHash);
        }
        e4_2.c(columnUpdater, materializedColumnModifier, uiNode.d());
        j_2 columnScope = j_2.a;
        // The same x.i_2.c call with factor 1.0f is made here and again before the button, so both
        // k0_2.a calls get identical arguments.
        k0_2.a(x.i_2.c(columnScope, modifier, 1.0f, false, 2, null), $composer, 0);
        e_2 boxAlignment = alignment.e();
        Modifier boxModifier = SizeKt.i(SizeKt.h(modifier, 0.0f, 1, null), c3.h_2.k(140));
        l0_2 boxMeasurePolicy = d_2.g(boxAlignment, false);
        int boxKeyHash = h_2.a($composer, 0);
        y_2 boxLocalMap = $composer.q();
        Modifier materializedBoxModifier = i1.k_2.e($composer, boxModifier);
        Function0 boxFactory = uiNode.a();
        if ($composer.i() == null) {
            h_2.c();
        }
        $composer.H();
        if ($composer.e()) {
            $composer.w(boxFactory);
        } else {
            $composer.r();
        }
        Composer boxUpdater = e4_2.a($composer);
        e4_2.c(boxUpdater, boxMeasurePolicy, uiNode.c());
        e4_2.c(boxUpdater, boxLocalMap, uiNode.e());
        Function2 setBoxKeyHash = uiNode.b();
        if (boxUpdater.e() || !Intrinsics.b(boxUpdater.C(), boxKeyHash)) {
            boxUpdater.s(boxKeyHash);
            boxUpdater.x(boxKeyHash, setBoxKeyHash);
        }
        e4_2.c(boxUpdater, materializedBoxModifier, uiNode.d());
        x.c_2 boxScope = f_2.a;
        r.y_2.b(l2.j_2.b(u1.d_2.k, R.drawable.ic_clouds_with_gradient_checkmark_solid, $composer, 54), null, modifier, null, e2.k_2.a.c(), 0.0f, null, $composer, 25008, 104);
        // The confetti composition is loaded from its raw resource and read through
        // getLottieComposition. The animation is placed with boxScope.e(modifier), while the
        // drawable above uses the plain modifier.
        t8.e_2.a(getLottieComposition(t8.o_2.r(t8.m_2.a_2.a(t8.m_2.a_2.b(R.raw.confetti)), null, null, null, null, null, $composer, 6, 62)), boxScope.e(modifier), false, false, null, 0.0f, 0, false, false, false, false, null, false, false, null, null, null, false, false, null, false, null, $composer, 0, 0, 0, 4194300);
        // This u() ends the box section started by the second H(). The message, the button and the
        // remaining k0_2.a calls come after it and before the final u(), which ends the column
        // section.
        $composer.u();
        k0_2.a(SizeKt.i(modifier, c3.h_2.k(20)), $composer, 6);
        String message = l2.i_2.b(R.string.you_have_switched_to_starter_plan, $composer, 6);
        v0_2 messageStyle = ExtendedThemeAccessor.INSTANCE.getExtendedTypography($composer, 6).getTitle();
        int textAlign = b3.j_2.b.a();
        f3_2.b(message, SizeKt.h(modifier, 0.0f, 1, null), 0L, 0L, null, null, null, 0L, null, b3.j_2.h(textAlign), 0L, 0, false, 0, 0, null, messageStyle, $composer, 48, 0, 65020);
        k0_2.a(x.i_2.c(columnScope, modifier, 1.0f, false, 2, null), $composer, 0);
        // function0 is the $onClick captured above, so the done callback from ActionHandlerLambda
        // ends up here.
        ComposeButtonKt.accentButton(function0, SizeKt.h(modifier, 0.0f, 1, null), false, ButtonStyle.Companion.getDefault(), $composer, 3120, 4);
        k0_2.a(SizeKt.i(modifier, c3.h_2.k(40)), $composer, 6);
        $composer.u();
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        drawContent((a0_2) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
