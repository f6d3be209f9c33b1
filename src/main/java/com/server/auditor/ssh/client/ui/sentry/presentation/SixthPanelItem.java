/*
 * Draws the last list row: a column holding a k0_2.a element built with an h_2.k(10) padded
 * modifier, followed by a ComposeButtonKt.button. The button's content comes from
 * SentryDebuggerComposables.sendTestEventButtonContent. Pressing the button sets the fourth-panel
 * flag true through SentryDebuggerActivity.setFourthPanelOpen. ScreenContentLambda passes that
 * same flag to ChooseSentryTestEventDialog, so the button and that dialog share one MutableState.
 */
package com.server.auditor.ssh.client.ui.sentry.presentation;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.node.ComposeUiNode;

import c3.h_2;

import dt.m0_2;

import e2.l0_2;

import i1.e_2;
import i1.k_2;

import app.ui.screens.ComposeButtonKt;

import st.a_2;
import st.p_2;
import st.q_2;

import tt.t_2;

import app.sentry.debugger.SentryDebuggerComposables;

import x.b_2;
import x.g_2;
import x.j_2;
import x.k0_2;

import z.c_2;

final class SixthPanelItem implements q_2 {
    final MutableState<Boolean> $fourthPanelOpen;

    SixthPanelItem(MutableState<Boolean> mutableState) {
        this.$fourthPanelOpen = mutableState;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        content((c_2) p1, (Composer) p2, ((Number) p3).intValue());
        return m0_2.a;
    }

    /**
     * The method is static, so the click lambda captures only the MutableState local and not this
     * row object.
     */
    private static final m0_2 openFourthPanel(MutableState fourthPanelOpen) {
        SentryDebuggerActivity.setFourthPanelOpen(fourthPanelOpen, true);
        return m0_2.a;
    }

    public final void content(c_2 $this$item, Composer $composer, int $changed) {
        t_2.f($this$item, "$this$item");
        // Bit 16 set, bit 1 clear and h() true take the K() path. For example, 16 skips and 17
        // draws.
        if (($changed & 17) == 16 && $composer.h()) {
            $composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(-685494738, $changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.SentryDebuggerActivity.SentryDebuggerScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SentryDebuggerActivity.kt:222)");
        }
        MutableState mutableState = this.$fourthPanelOpen;
        i1.l_2.a_2 modifierCompanion = i1.l_2.a_5;
        // The value from g_2.a, built from b_2.a.f() and e_2.a.k(), is written to the node as its
        // measure policy further down.
        l0_2 measurePolicy = g_2.a(b_2.a.f(), e_2.a.k(), $composer, 0);
        final int compositeKeyHash = ComposablesKt.a($composer, 0);
        final CompositionLocalMap localMap = $composer.q();
        final i1.l_2 modifier = k_2.e($composer, modifierCompanion);
        final ComposeUiNode.Companion nodeCompanion = ComposeUiNode.i;
        final a_2 nodeFactory = nodeCompanion.a();
        // Emits the column node, creating it when the composer is inserting
        if ($composer.i() == null) {
            ComposablesKt.c();
        }
        $composer.H();
        if ($composer.e()) {
            $composer.w(nodeFactory);
        } else {
            $composer.r();
        }
        // Properties are written in a fixed order: measure policy, the CompositionLocalMap from
        // q(), composite key hash, then modifier. Each uses its own setter taken from
        // ComposeUiNode.Companion.
        Composer updater = Updater.a($composer);
        Updater.c(updater, measurePolicy, nodeCompanion.c());
        Updater.c(updater, localMap, nodeCompanion.e());
        p_2 setCompositeKeyHash = nodeCompanion.b();
        // The key hash setter runs only when updater.e() is true or t_2.b finds the value from C()
        // different from compositeKeyHash. Otherwise that write is skipped.
        if (updater.e() || !t_2.b(updater.C(), compositeKeyHash)) {
            updater.s(compositeKeyHash);
            updater.x(compositeKeyHash, setCompositeKeyHash);
        }
        Updater.c(updater, modifier, nodeCompanion.d());
        j_2 columnScopeInstance = j_2.a;
        // The children start here. The k0_2.a element is emitted before the button, so in the
        // column it comes first.
        k0_2.a(PaddingKt.m(modifierCompanion, 0.0f, h_2.k(10), 0.0f, 0.0f, 13, null), $composer, 6);
        $composer.U(5004770);
        // The click lambda is built only when C() returns the Composer.a.a() marker, and then it
        // is passed to s(). Any other draw reuses the object from C().
        Object remembered = $composer.C();
        if (remembered == Composer.a.a()) {
            a_2 onClick = () -> openFourthPanel(mutableState);
            $composer.s(onClick);
            remembered = onClick;
        }
        $composer.O();
        ComposeButtonKt.button((a_2) remembered, SizeKt.h(modifierCompanion, 0.0f, 1, null), false, null, null, null, null, null, null, SentryDebuggerComposables.instance.sendTestEventButtonContent(), $composer, 3126, 508);
        // u() follows both children, which closes the node that H() began above. Anything emitted
        // after this line is no longer inside the column.
        $composer.u();
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }
}
