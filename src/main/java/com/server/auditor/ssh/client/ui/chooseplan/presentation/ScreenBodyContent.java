/*
 * Lays out the trial-started body inside the paddings it receives. The column holds, from top to
 * bottom: an x.i_2.c element, a box with a checkmark image and a confetti animation, a gap, a
 * pluralized title with the day count, a second x.i_2.c element, the accent button and a bottom
 * gap. SurfaceContent builds this class with the days and callback it captured. The column node
 * and the box node are each set up by the same sequence: measure policy, composition locals,
 * compound hash, then modifier.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.e4_2;
import androidx.compose.runtime.h_2;
import androidx.compose.runtime.y_2;

import app.ui.screens.ComposeButtonKt;

import com.airbnb.lottie.LottieComposition;
import com.server.auditor.ssh.client.R;

import dt.Unit;

import e2.l0_2;
import e2.n_2;

import endoftrial.ButtonContent;

import i1.Modifier;
import i1.e_2;

import o0.f3_2;

import q2.v0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import t8.k_2;

import app.theme.ExtendedThemeAccessor;

import tt.Intrinsics;

import x.PaddingValues;
import x.b_2;
import x.g_2;
import x.j_2;
import x.k0_2;

final class ScreenBodyContent implements Function3 {
    /**
     * Captured from SurfaceContent: days picks the title's plural form and onButtonClick becomes
     * the button's action.
     */
    final int $days;
    final Function0 $onButtonClick;

    ScreenBodyContent(int days, Function0 onButtonClick) {
        this.$days = days;
        this.$onButtonClick = onButtonClick;
    }

    /**
     * Reads the current value of the animation load result as a LottieComposition.
     */
    private static final LottieComposition composition(k_2 compositionResult) {
        return (LottieComposition) compositionResult.getValue();
    }

    @Override // st.Function3
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((PaddingValues) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.a;
    }

    public final void invoke(PaddingValues contentPaddings, Composer $composer, int $changed) {
        Intrinsics.f(contentPaddings, "contentPaddings");
        int $dirty = $changed;
        // contentPaddings is compared only when the caller left its change bits unset; 4 marks it
        // changed and 2 unchanged.
        if (($changed & 6) == 0) {
            $dirty |= $composer.T(contentPaddings) ? 4 : 2;
        }
        if (($dirty & 19) == 18 && $composer.h()) {
            $composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(-672884495, $dirty, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.EndOfTrialTeamTrialStartedScreen.EndOfTrialTeamTrialStartedScreenContent.<anonymous>.<anonymous> (EndOfTrialTeamTrialStartedScreen.kt:119)");
        }
        Modifier.Companion companion = Modifier.Companion;
        // The column fills the available space and then applies the scaffold's paddings, so its
        // content stays inside them.
        Modifier columnModifier = PaddingKt.h(SizeKt.f(companion, 0.0f, 1, null), contentPaddings);
        int days = this.$days;
        Function0 onButtonClick = this.$onButtonClick;
        b_2.m_2 verticalArrangement = b_2.a.f();
        e_2.a_2 alignments = e_2.a;
        // Column filling the scaffold content area
        l0_2 columnMeasurePolicy = g_2.a(verticalArrangement, alignments.k(), $composer, 0);
        int columnHash = h_2.a($composer, 0);
        y_2 columnLocals = $composer.q();
        Modifier columnMaterialized = i1.k_2.e($composer, columnModifier);
        androidx.compose.ui.node.c_2.a_2 uiNode = androidx.compose.ui.node.c_2.i;
        Function0 columnFactory = uiNode.a();
        // h_2.c() runs whenever $composer.i() is null, before the node is started.
        if ($composer.i() == null) {
            h_2.c();
        }
        $composer.H();
        // The node is built from columnFactory only when $composer.e() is true; otherwise r() is
        // called instead.
        if ($composer.e()) {
            $composer.w(columnFactory);
        } else {
            $composer.r();
        }
        Composer $composer5 = e4_2.a($composer);
        e4_2.c($composer5, columnMeasurePolicy, uiNode.c());
        e4_2.c($composer5, columnLocals, uiNode.e());
        Function2 setColumnHash = uiNode.b();
        // The compound hash is stored and applied only when e() is true or the value read back by
        // C() differs from columnHash, so an unchanged hash is not written again.
        if ($composer5.e() || !Intrinsics.b($composer5.C(), Integer.valueOf(columnHash))) {
            $composer5.s(Integer.valueOf(columnHash));
            $composer5.x(Integer.valueOf(columnHash), setColumnHash);
        }
        e4_2.c($composer5, columnMaterialized, uiNode.d());
        j_2 columnScope = j_2.a;
        // First of two identical x.i_2.c entries with 1.0f in the column scope; the second comes
        // after the title, so the image and title block sit between them.
        k0_2.a(x.i_2.c(columnScope, companion, 1.0f, false, 2, null), $composer, 0);
        e_2 center = alignments.e();
        // Box holding the checkmark image with the confetti animation on top
        Modifier boxModifier = SizeKt.i(SizeKt.h(companion, 0.0f, 1, null), c3.h_2.k(140));
        l0_2 boxMeasurePolicy = androidx.compose.foundation.layout.d_2.g(center, false);
        int boxHash = h_2.a($composer, 0);
        y_2 boxLocals = $composer.q();
        Modifier boxMaterialized = i1.k_2.e($composer, boxModifier);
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
        Composer $composer6 = e4_2.a($composer);
        e4_2.c($composer6, boxMeasurePolicy, uiNode.c());
        e4_2.c($composer6, boxLocals, uiNode.e());
        Function2 setBoxHash = uiNode.b();
        // Same creation and hash steps as the column, now for the box node.
        if ($composer6.e() || !Intrinsics.b($composer6.C(), Integer.valueOf(boxHash))) {
            $composer6.s(Integer.valueOf(boxHash));
            $composer6.x(Integer.valueOf(boxHash), setBoxHash);
        }
        e4_2.c($composer6, boxMaterialized, uiNode.d());
        x.c_2 boxScope = androidx.compose.foundation.layout.f_2.a;
        u1.d_2 checkmarkImage = l2.j_2.b(u1.d_2.k, R.drawable.ic_clouds_with_gradient_checkmark_solid, $composer, 54);
        n_2 contentScale = e2.k_2.a.c();
        Object[] formatArgs = new Object[1];
        r.y_2.b(checkmarkImage, null, companion, null, contentScale, 0.0f, null, $composer, 25008, 104);
        // Loads R.raw.confetti and draws it, aligned through boxScope, after the image in the same
        // box.
        t8.e_2.a(composition(t8.o_2.r(t8.m_2.a_2.a(t8.m_2.a_2.b(R.raw.confetti)), null, null, null, null, null, $composer, 6, 62)),
                boxScope.e(companion), false, false, null, 0.0f, 0, false, false, false, false, null, false, false, null, null,
                null, false, false, null, false, null, $composer, 0, 0, 0, 4194300);
        // Pairs with the box's H() above, so the gap, title and button that follow belong to the
        // column again.
        $composer.u();
        k0_2.a(SizeKt.i(companion, c3.h_2.k(20)), $composer, 6);
        // days fills the only format slot and also selects the plural form: with days = 14, the
        // resource's form for 14 is chosen and 14 is put into it.
        formatArgs[0] = days;
        String title = l2.i_2.a(R.plurals.you_have_got_n_days_of_full_termius_access, days, formatArgs, $composer, 6);
        v0_2 titleStyle = ExtendedThemeAccessor.INSTANCE.getExtendedTypography($composer, 6).getTitleStyle();
        int textAlign = b3.j_2.b.a();
        // The title spans the width and uses centered text with the extended theme's title style.
        f3_2.b(title, SizeKt.h(companion, 0.0f, 1, null), 0L, 0L, null, null, null, 0L, null, b3.j_2.h(textAlign), 0L, 0, false, 0, 0, null,
                titleStyle, $composer, 48, 0, 65020);
        k0_2.a(x.i_2.c(columnScope, companion, 1.0f, false, 2, null), $composer, 0);
        // The full-width accent button runs onButtonClick, which ScreenInnerContent ties to the
        // view model's done handler.
        ComposeButtonKt.accentButton(onButtonClick, SizeKt.h(companion, 0.0f, 1, null), false, ButtonContent.Companion.getDefault(), $composer, 3120, 4);
        k0_2.a(SizeKt.i(companion, c3.h_2.k(40)), $composer, 6);
        // Pairs with the column's H(), closing the column opened at the top.
        $composer.u();
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }
}
