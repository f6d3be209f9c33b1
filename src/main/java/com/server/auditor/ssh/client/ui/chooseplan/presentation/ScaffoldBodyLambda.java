/*
 * Builds the screen body inside the scaffold slot. It emits a layout node with a column measure
 * policy and the slot's paddings. That node holds a box with a checkmark image and the
 * R.raw.confetti animation drawn over it, a plural headline with the day count, a two-line text
 * whose second line is the styled date, and a Done ActionButton wired to onDoneClick. Each node is
 * emitted by hand: start, create or reuse, set the policy, locals, key hash and modifier, add the
 * children, then endNode. Children must therefore sit between a node's start and its matching
 * endNode.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import button.ActionButtonKt;

import com.airbnb.lottie.LottieComposition;
import com.server.auditor.ssh.client.R;

import dt.m0_2;

import e2.l0_2;
import e2.n_2;

import i1.e_2;

import java.util.Calendar;

import o0.f3_2;

import plan.ButtonTitle;

import q2.v0_2;

import st.a_2;
import st.p_2;
import st.q_2;

import t8.k_2;

import app.theme.ExtendedThemeAccessor;

import tt.t_2;

import x.a0_2;
import x.b_2;
import x.g_2;
import x.j_2;
import x.k0_2;

final class ScaffoldBodyLambda implements q_2 {
    /**
     * Day count from the UI state; it both selects the plural form and fills that form's
     * placeholder.
     */
    final int days;
    final Calendar calendar;
    final a_2 onDoneClick;
    final ProTrialSuccessfullyExtendedScreen screen;

    ScaffoldBodyLambda(int i, a_2 function0, ProTrialSuccessfullyExtendedScreen proTrialSuccessfullyExtendedScreen, Calendar calendar) {
        this.days = i;
        this.onDoneClick = function0;
        this.screen = proTrialSuccessfullyExtendedScreen;
        this.calendar = calendar;
    }

    private static final LottieComposition getComposition(k_2 compositionResult) {
        return (LottieComposition) compositionResult.getValue();
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((a0_2) obj, (Composer) obj2, ((Number) obj3).intValue());
        return m0_2.a;
    }

    public final void invoke(a0_2 contentPaddings, Composer composer, int i) {
        t_2.f(contentPaddings, "contentPaddings");
        // Adds 4 or 2 for the paddings when the caller left those bits zero, depending on whether
        // Composer reports them changed.
        if ((i & 6) == 0) {
            i |= composer.changed(contentPaddings) ? 4 : 2;
        }
        // Mask 19 covers bits 0, 1 and 4. The value 18 needs the paddings reported unchanged (2),
        // bit 16 set by the caller and bit 0 clear; only then can a skipping composer skip the
        // whole body.
        if ((i & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1279959436, i, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ProTrialSuccessfullyExtendedScreen.ProTrialSuccessfullyExtendedScreenContent.<anonymous>.<anonymous> (ProTrialSuccessfullyExtendedScreen.kt:128)");
        }
        i1.l_2.a_2 companion = i1.l_2.a_5;
        // The paddings are applied after SizeKt.f's modifier, so they lie inside the sized area.
        i1.l_2 paddedModifier = PaddingKt.padding(SizeKt.f(companion, 0.0F, 1, null), contentPaddings);
        int i2 = this.days;
        a_2 function0 = this.onDoneClick;
        ProTrialSuccessfullyExtendedScreen proTrialSuccessfullyExtendedScreen = this.screen;
        Calendar calendar = this.calendar;
        b_2.m_2 verticalArrangement = b_2.a.f();
        e_2.a_2 alignment = e_2.a;
        l0_2 columnMeasurePolicy = g_2.a(verticalArrangement, alignment.k(), composer, 0);
        int compositeKeyHash = ComposablesKt.a(composer, 0);
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        i1.l_2 materialize = i1.k_2.e(composer, paddedModifier);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        a_2 constructor = nodeCompanion.getConstructor();
        // A composer with no applier cannot hold layout nodes, so invalidApplier is called before
        // any node is started.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // On first composition the node is created from the constructor; on later passes the
        // existing node is reused and only updated.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        // The measure policy, composition locals, key hash and modifier are written to the node in
        // this order before any child is emitted.
        Composer updater = Updater.a(composer);
        Updater.c(updater, columnMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
        Updater.c(updater, currentCompositionLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
        p_2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
        // The key hash is written only on insertion, or when t_2.b reports that the remembered
        // value does not match it, so an unchanged hash is not applied again.
        if (updater.getInserting() || !t_2.b(updater.rememberedValue(), compositeKeyHash)) {
            updater.updateRememberedValue(compositeKeyHash);
            updater.apply(compositeKeyHash, setCompositeKeyHash);
        }
        Updater.c(updater, materialize, nodeCompanion.getSetModifier());
        j_2 columnScope = j_2.a;
        k0_2.a(x.i_2.c(columnScope, companion, 1.0F, false, 2, null), composer, 0);
        e_2 center = alignment.e();
        i1.l_2 boxModifier = SizeKt.i(SizeKt.h(companion, 0.0F, 1, null), c3.h_2.k(140));
        l0_2 boxMeasurePolicy = BoxKt.g(center, false);
        int compositeKeyHash2 = ComposablesKt.a(composer, 0);
        CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
        i1.l_2 materialize2 = i1.k_2.e(composer, boxModifier);
        a_2 constructor2 = nodeCompanion.getConstructor();
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(constructor2);
        } else {
            composer.useNode();
        }
        Composer updater2 = Updater.a(composer);
        Updater.c(updater2, boxMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
        Updater.c(updater2, currentCompositionLocalMap2, nodeCompanion.getSetResolvedCompositionLocals());
        p_2 setCompositeKeyHash2 = nodeCompanion.getSetCompositeKeyHash();
        if (updater2.getInserting() || !t_2.b(updater2.rememberedValue(), compositeKeyHash2)) {
            updater2.updateRememberedValue(compositeKeyHash2);
            updater2.apply(compositeKeyHash2, setCompositeKeyHash2);
        }
        Updater.c(updater2, materialize2, nodeCompanion.getSetModifier());
        x.c_2 boxScope = BoxScopeInstance.INSTANCE;
        // The image and the confetti animation are both children of the box and are drawn in
        // emission order, so the animation is drawn over the image.
        u1.d_2 painter = l2.j_2.b(u1.d_2.k, R.drawable.ic_clouds_with_gradient_checkmark_solid, composer, 54);
        n_2 contentScale = e2.k_2.a.c();
        // formatArgs is created here but filled only after the box closes, just before the plural
        // lookup.
        Object[] formatArgs = new Object[1];
        r.y_2.b(painter, null, companion, null, contentScale, 0.0F, null, composer, 25008, 104);
        // boxScope.e is called on BoxScopeInstance and must stay inside the box node, ahead of
        // that node's endNode.
        t8.e_2.a(getComposition(t8.o_2.r(t8.m_2.a_2.a(t8.m_2.a_2.b(R.raw.confetti)), null, null, null, null, null, composer, 6, 62)),
                boxScope.e(companion), false, false, null, 0.0F, 0, false, false, false, false, null, false, false, null, null,
                null, false, false, null, false, null, composer, 0, 0, 0, 4194300);
        // Closes the box; the calls that follow emit into the outer column again.
        composer.endNode();
        k0_2.a(SizeKt.i(companion, c3.h_2.k(20)), composer, 6);
        formatArgs[0] = i2;
        // Android picks the plural form by quantity under the device locale. In English, 1 selects
        // the one form and 7 selects the other form, and formatArgs puts the same number into the
        // text.
        String pluralStringResource = l2.i_2.a(R.plurals.you_have_got_n_days_of_full_termius_access, i2, formatArgs, composer, 6);
        ExtendedThemeAccessor themeAccessor = ExtendedThemeAccessor.INSTANCE;
        v0_2 description = themeAccessor.getExtendedTypography(composer, 6).getDescription();
        b3.j_2.a_2 textAlign = b3.j_2.b;
        int center2 = textAlign.a();
        f3_2.b(pluralStringResource, SizeKt.h(companion, 0.0F, 1, null), 0L, 0L, null, null, null, 0L, null, b3.j_2.h(center2), 0L, 0, false, 0, 0,
                null, description, composer, 48, 0, 65020);
        k0_2.a(SizeKt.i(companion, c3.h_2.k(10)), composer, 6);
        composer.U(611924461);
        // The second text is an annotated string: the fixed sentence, a newline, then the date
        // text from extendedUntilInfoOf under the q2.f0_2 style.
        q2.d_2.b_2 builder = new q2.d_2.b_2(0, 1, null);
        builder.f(l2.i_2.b(R.string.you_have_regained_full_termius_access_until, composer, 6));
        builder.append('\n');
        composer.U(611930542);
        int pushStyle = builder.n(new q2.f0_2(0L, 0L, u2.a0_2.b.b(), null, null, null, null, 0L, null, null, null, 0L, null,
                null, null, null, 65531, null));
        // The try/finally hands the pushStyle index back to builder.l even when
        // extendedUntilInfoOf throws.
        try {
            builder.f(ProTrialSuccessfullyExtendedScreen.extendedUntilInfoOf(proTrialSuccessfullyExtendedScreen, calendar, composer, 0));
            m0_2 unit = m0_2.a;
        } finally {
            builder.l(pushStyle);
        }
        composer.O();
        q2.d_2 annotatedString = builder.o();
        composer.O();
        v0_2 bodyStyle = themeAccessor.getExtendedTypography(composer, 6).getBody();
        int center3 = textAlign.a();
        // Only this second text is given an explicit color, the extended theme's secondary text
        // color.
        long textColor = themeAccessor.getExtendedColors(composer, 6).getSecondaryText();
        f3_2.c(annotatedString, SizeKt.h(companion, 0.0F, 1, null), textColor, 0L, null, null, null, 0L, null, b3.j_2.h(center3), 0L, 0, false, 0, 0,
                null, null, bodyStyle, composer, 48, 0, 130552);
        k0_2.a(x.i_2.c(columnScope, companion, 1.0F, false, 2, null), composer, 0);
        // function0 is the remembered lambda from ScreenStateLambda that calls the view model's
        // onDoneButtonClicked.
        ActionButtonKt.ActionButton(function0, SizeKt.h(companion, 0.0F, 1, null), false, ButtonTitle.Companion.done(), composer, 3120, 4);
        k0_2.a(SizeKt.i(companion, c3.h_2.k(40)), composer, 6);
        // Closes the column node opened at the start of this body.
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
