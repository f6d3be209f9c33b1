/*
 * Renders the body of the purchase confirmation screen inside the content padding it is given. The
 * column's children are, in order: a spacer, a box holding the
 * R.drawable.ic_clouds_with_gradient_checkmark_solid image and the R.raw.confetti Lottie
 * animation, a spacer, the R.string.your_pro_plan_has_been_activated title, a second spacer, the
 * accent button wired to onContinue, and a closing spacer. ScreenPurchaseContent creates this
 * class under key 709352682 and passes in its onContinue callback. invoke unpacks the three
 * untyped arguments and forwards them to render.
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

import app.theme.ExtendedThemeAccessor;

import app.ui.screens.ComposeButtonKt;

import chooseplan.presentation.ThanksForPurchaseSubscriptionSingletons;

import com.airbnb.lottie.LottieComposition;
import com.server.auditor.ssh.client.R;

import e2.l0_2;

import i1.e_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import o0.f3_2;

import q2.v0_2;

import t8.k_2;

import x.a0_2;
import x.b_2;
import x.g_2;
import x.j_2;
import x.k0_2;

final class ScreenContentColumn implements Function3 {
    /**
     * Callback handed unchanged to ComposeButtonKt.accentButton; this class never calls it
     * directly.
     */
    final Function0 $onContinue;

    ScreenContentColumn(Function0 onContinue) {
        this.$onContinue = onContinue;
    }

    /**
     * Casts the current value of the confetti composition result to LottieComposition; render
     * reads it once, where the animation is emitted.
     */
    private static final LottieComposition invoke$lambda$6(k_2 compositionResult) {
        return (LottieComposition) compositionResult.getValue();
    }

    /**
     * Rebuilds the whole column on each call that is not skipped. contentPaddings must be
     * non-null; when the caller leaves the padding's change bits unset, they are filled in here.
     */
    public final void render(a0_2 contentPaddings, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(contentPaddings, "contentPaddings");
        // When both bits of mask 6 are clear, the caller has not said whether contentPaddings
        // changed, so composer.T decides: true adds 4 and false adds 2. For example, changed 0
        // becomes 4 or 2.
        if ((changed & 6) == 0) {
            changed |= composer.T(contentPaddings) ? 4 : 2;
        }
        // Mask 19 keeps bit 16 and the padding bits, and only the value 18 combined with
        // composer.h() returns early. For example, changed 16 with an unchanged padding becomes 18
        // and nothing below runs; changed 20 gives 20 & 19 = 16, so the column is rebuilt.
        if ((changed & 19) == 18 && composer.h()) {
            composer.K();
            return;
        }
        // The trace key 709352682 equals the key ScreenPurchaseContent uses when wrapping this
        // class. The traceEventStart here is paired with ComposerKt.Q() at the end, and both run
        // only when ComposerKt.J() is true.
        if (ComposerKt.J()) {
            ComposerKt.traceEventStart(709352682, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ThanksForPurchaseSubscriptionScreen.ThanksForPurchaseSubscriptionScreenContent.<anonymous>.<anonymous> (ThanksForPurchaseSubscriptionScreen.kt:117)");
        }
        // contentPaddings is applied on top of the SizeKt.f modifier, so the caller's padding
        // insets every child of the column.
        Modifier paddedModifier = PaddingKt.h(SizeKt.f(Modifier.Companion, 0.0f, 1, null), contentPaddings);
        b_2.m_2 verticalArrangement = b_2.a.f();
        e_2.a_2 alignments = e_2.a;
        Modifier modifier = paddedModifier;
        // The measure policy, key hash, locals and materialized modifier are gathered before the
        // node is opened, because the writes just after composer.H() store them into it.
        l0_2 columnMeasurePolicy = g_2.a(verticalArrangement, alignments.k(), composer, 0);
        int columnKeyHash = h_2.a(composer, 0);
        y_2 columnLocals = composer.q();
        Modifier columnMaterialized = i1.k_2.e(composer, modifier);
        androidx.compose.ui.node.c_2.a_2 nodeFactory = androidx.compose.ui.node.c_2.i;
        Function0 columnConstructor = nodeFactory.a();
        if (composer.i() == null) {
            h_2.c();
        }
        // Everything emitted from here until the composer.u() after the last spacer belongs to
        // this column. The box below repeats the same open-and-write sequence and is closed by its
        // own composer.u(), so moving a child across either call changes its parent.
        composer.H();
        if (composer.e()) {
            composer.w(columnConstructor);
        } else {
            composer.r();
        }
        Composer columnUpdater = e4_2.a(composer);
        e4_2.c(columnUpdater, columnMeasurePolicy, nodeFactory.c());
        e4_2.c(columnUpdater, columnLocals, nodeFactory.e());
        Function2 setColumnKeyHash = nodeFactory.b();
        // The key-hash setter runs only when composer.e() is true or the stored value differs from
        // columnKeyHash, so an unchanged hash is not written again.
        if (columnUpdater.e() || !Intrinsics.areEqual(columnUpdater.C(), Integer.valueOf(columnKeyHash))) {
            columnUpdater.s(Integer.valueOf(columnKeyHash));
            columnUpdater.x(Integer.valueOf(columnKeyHash), setColumnKeyHash);
        }
        e4_2.c(columnUpdater, columnMaterialized, nodeFactory.d());
        j_2 columnScope = j_2.a;
        Modifier.Companion companion = Modifier.Companion;
        // This call and the one before the button pass identical arguments built from columnScope
        // and 1.0f. One sits above the image box and the other between the title and the button.
        k0_2.a(x.i_2.c(columnScope, companion, 1.0f, false, 2, null), composer, 0);
        e_2.a_2 boxAlignments = e_2.a;
        e_2 centerAlignment = boxAlignments.e();
        Modifier fullWidth = SizeKt.h(companion, 0.0f, 1, null);
        // The box modifier starts from the full-width SizeKt.h result and adds the value 140
        // through SizeKt.i; its children use centerAlignment.
        Modifier boxModifier = SizeKt.i(fullWidth, c3.h_2.k(140));
        l0_2 boxMeasurePolicy = d_2.g(centerAlignment, false);
        int boxKeyHash = h_2.a(composer, 0);
        y_2 boxLocals = composer.q();
        Modifier boxMaterialized = i1.k_2.e(composer, boxModifier);
        Function0 boxConstructor = nodeFactory.a();
        if (composer.i() == null) {
            h_2.c();
        }
        composer.H();
        if (composer.e()) {
            composer.w(boxConstructor);
        } else {
            composer.r();
        }
        Composer boxUpdater = e4_2.a(composer);
        e4_2.c(boxUpdater, boxMeasurePolicy, nodeFactory.c());
        e4_2.c(boxUpdater, boxLocals, nodeFactory.e());
        Function2 setBoxKeyHash = nodeFactory.b();
        if (boxUpdater.e() || !Intrinsics.areEqual(boxUpdater.C(), Integer.valueOf(boxKeyHash))) {
            boxUpdater.s(Integer.valueOf(boxKeyHash));
            boxUpdater.x(Integer.valueOf(boxKeyHash), setBoxKeyHash);
        }
        e4_2.c(boxUpdater, boxMaterialized, nodeFactory.d());
        x.c_2 boxScope = f_2.a;
        // The cloud-checkmark drawable is emitted before the confetti animation, and both are
        // inside the box, so swapping these calls changes their stacking order.
        r.y_2.b(l2.j_2.b(u1.d_2.k, R.drawable.ic_clouds_with_gradient_checkmark_solid, composer, 54), null, companion, null, e2.k_2.a.c(), 0.0f, null, composer, 25008, 104);
        // The confetti composition is requested from R.raw.confetti on every render;
        // invoke$lambda$6 reads the result on the next line.
        k_2 compositionResult = t8.o_2.r(t8.m_2.a_2.a(t8.m_2.a_2.b(R.raw.confetti)), null, null, null, null, null, composer, 6, 62);
        // The animation receives a modifier from boxScope rather than the plain companion, so it
        // depends on being inside the box opened above.
        t8.e_2.a(invoke$lambda$6(compositionResult), boxScope.e(companion), false, false, null, 0.0f, 0, false, false, false, false, null, false, false, null, null, null, false, false, null, false, null, composer, 0, 0, 0, 4194300);
        // Closes the box, so the spacers, title and button that follow are children of the column.
        composer.u();
        k0_2.a(SizeKt.i(companion, c3.h_2.k(20)), composer, 6);
        String title = l2.i_2.b(R.string.your_pro_plan_has_been_activated, composer, 6);
        Modifier titleModifier = SizeKt.h(companion, 0.0f, 1, null);
        v0_2 titleStyle = ExtendedThemeAccessor.INSTANCE.getExtendedTypography(composer, 6).getTitle();
        // The title uses the full-width modifier and the extended theme's title style, and its
        // text comes from the string resource read in the current composition.
        f3_2.b(title, titleModifier, 0L, 0L, null, null, null, 0L, null, b3.j_2.h(b3.j_2.b.a()), 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65020);
        k0_2.a(x.i_2.c(columnScope, companion, 1.0f, false, 2, null), composer, 0);
        // The button label comes from ThanksForPurchaseSubscriptionSingletons.getComposable(), and
        // pressing the button runs $onContinue, which the caller supplies.
        ComposeButtonKt.accentButton(this.$onContinue, SizeKt.h(companion, 0.0f, 1, null), false, ThanksForPurchaseSubscriptionSingletons.INSTANCE.getComposable(), composer, 3120, 4);
        k0_2.a(SizeKt.i(companion, c3.h_2.k(40)), composer, 6);
        // Closes the column that was opened before the box.
        composer.u();
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    /**
     * Untyped entry point: casts the arguments to padding values, a Composer and an int flag word,
     * then always returns Unit.
     */
    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        render((a0_2) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
