/*
 * Builds the licence-screen body that HelpAndFeedbackComposables exposes as getLicenseContent. It
 * is a Box node whose modifier is padded by innerPaddings, holding HelpAndFeedbackFragment created
 * through i4.a_2.a. The node is opened with $composer.H() and closed with $composer.u(). The
 * fragment call sits between $composer.B and $composer.S, so these calls stay paired and nested in
 * that order.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import android.os.Bundle;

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

import c3.h_2;

import com.server.auditor.ssh.client.help.HelpAndFeedbackFragment;

import dt.m0_2;

import e2.l0_2;

import i1.e_2;

import st.a_2;
import st.p_2;
import st.q_2;

import tt.t_2;

import x.a0_2;

final class HelpInnerPaddingContent implements q_2 {
    public static final HelpInnerPaddingContent INSTANCE = new HelpInnerPaddingContent();

    public final void invoke(a0_2 innerPaddings, Composer $composer, int $changed) {
        t_2.f(innerPaddings, "innerPaddings");
        if (($changed & 6) == 0) {
            // Records the state of innerPaddings only when the caller left the two low bits at 0:
            // bit 4 when $composer.T(innerPaddings) is true, bit 2 when it is false.
            $changed |= $composer.T(innerPaddings) ? 4 : 2;
        }
        // The mask 0x13 keeps bits 1, 2 and 16, and the body is skipped only at 18. For example,
        // $changed 16 with T false gives 16|2 = 18 and may skip, while 0 with T false gives 2 and
        // always draws.
        if (($changed & 0x13) == 18 && $composer.h()) {
            $composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(-824794123, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ComposableSingletons$HelpAndFeedbackScreenKt.lambda$-824794123.<anonymous> (HelpAndFeedbackScreen.kt:290)");
        }
        i1.l_2.a_2 modifierCompanion = i1.l_2.a_5;
        i1.l_2 paddedModifier = PaddingKt.h(modifierCompanion, innerPaddings);
        l0_2 measurePolicy = BoxKt.g(e_2.a.o(), false);
        int compositeKeyHash = ComposablesKt.a($composer, 0);
        CompositionLocalMap localMap = $composer.q();
        i1.l_2 materializedModifier = i1.k_2.e($composer, paddedModifier);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.i;
        a_2 nodeFactory = nodeCompanion.a();
        // Emits the Box layout node that hosts the fragment
        if ($composer.i() == null) {
            ComposablesKt.c();
        }
        $composer.H();
        if ($composer.e()) {
            $composer.w(nodeFactory);
        } else {
            $composer.r();
        }
        Composer updater = Updater.a($composer);
        Updater.c(updater, measurePolicy, nodeCompanion.c());
        Updater.c(updater, localMap, nodeCompanion.e());
        p_2 setCompositeKeyHash = nodeCompanion.b();
        // The key hash is stored and applied through setCompositeKeyHash when updater.e() is true
        // or updater.C() differs from compositeKeyHash; otherwise the write is left out.
        if (updater.e() || !t_2.b(updater.C(), compositeKeyHash)) {
            updater.s(compositeKeyHash);
            updater.x(compositeKeyHash, setCompositeKeyHash);
        }
        Updater.c(updater, materializedModifier, nodeCompanion.d());
        BoxScopeInstance boxScope = BoxScopeInstance.a;
        i1.l_2 innerModifier = SizeKt.f(modifierCompanion, 0.0F, 1, null);
        float f = 15;
        // Padding of 15, converted by h_2.k, goes into the first, third and fourth slots; the
        // second is 0.0F.
        i1.l_2 innerModifier2 = PaddingKt.m(innerModifier, h_2.k(f), 0.0F, h_2.k(f), h_2.k(f), 2, null);
        $composer.B(1765406104);
        // Bundle.EMPTY gives the fragment no arguments, and EmptyFragmentConfigurer leaves it as
        // created.
        i4.a_2.a(HelpAndFeedbackFragment.class, innerModifier2, i4.d_2.b($composer, 0), Bundle.EMPTY, EmptyFragmentConfigurer.INSTANCE, $composer, 48, 0);
        $composer.S();
        $composer.u();
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((a0_2) obj, (Composer) obj2, ((Number) obj3).intValue());
        return m0_2.a;
    }
}
