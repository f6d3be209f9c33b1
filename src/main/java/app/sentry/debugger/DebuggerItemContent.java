/*
 * Three-argument composable body, used as the debuggerItem and headerItem entry, that builds a
 * column-style node inline and places two children in it. The first child is the title "Sentry
 * Debugger" in the title style from ExtendedThemeAccessor; the second is k0_2.a, given a modifier
 * whose only non-zero value comes from h_2.k(10). The node is opened after composer.H(), built
 * through the ComposeUiNode constructor or taken via composer.r(), configured through Updater, and
 * followed by composer.u() once both children are emitted.
 */
package app.sentry.debugger;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import c3.h_2;

import dt.m0_2;

import e2.l0_2;

import i1.k_2;
import i1.l_2;

import o0.f3_2;

import st.a_2;
import st.p_2;
import st.q_2;

import tt.t_2;

import x.b_2;
import x.g_2;
import x.j_2;
import x.k0_2;

import z.c_2;

import app.theme.ExtendedThemeAccessor;

final class DebuggerItemContent implements q_2 {
    public static final DebuggerItemContent instance = new DebuggerItemContent();

    public final void render(c_2 scope, Composer composer, int changed) {
        t_2.f(scope, "$this$item");
        // The early exit needs changed & 0x11 to equal 16, as with changed 16, and composer.h() to
        // be true; in that case neither the node nor its children are touched.
        if ((changed & 0x11) == 16 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(-2045389070, changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$SentryDebuggerActivityKt.lambda$-2045389070.<anonymous> (SentryDebuggerActivity.kt:90)");
        }
        l_2.a_2 companion = l_2.a_5;
        float end = 15;
        // Uses the value 15, as the section headers do, and applies it to a modifier that first
        // passes through SizeKt.h(companion, 0.0F, 1, null).
        l_2 paddedModifier = PaddingKt.k(SizeKt.h(companion, 0.0F, 1, null), h_2.k(end), 0.0F, 2, null);
        l0_2 measurePolicy = g_2.a(b_2.a.f(), i1.e_2.a.k(), composer, 0);
        int compositeKeyHash = ComposablesKt.a(composer, 0);
        CompositionLocalMap localMap = composer.q();
        l_2 measuredModifier = k_2.e(composer, paddedModifier);
        ComposeUiNode.a_2 nodeCompanion = ComposeUiNode.i;
        a_2 constructor = nodeCompanion.a();
        // Inlined column layout: create or reuse the node, then set policy, locals, key hash and modifier
        if (composer.i() == null) {
            ComposablesKt.c();
        }
        composer.H();
        if (composer.e()) {
            composer.w(constructor);
        } else {
            composer.r();
        }
        Composer innerComposer = Updater.a(composer);
        Updater.c(innerComposer, measurePolicy, nodeCompanion.c());
        Updater.c(innerComposer, localMap, nodeCompanion.e());
        p_2 updateBlock = nodeCompanion.b();
        // The key hash is written only on the creating pass, when innerComposer.e() is true, or
        // when innerComposer.C() differs from compositeKeyHash. An unchanged hash therefore skips
        // both s and x.
        if (innerComposer.e() || !t_2.b(innerComposer.C(), compositeKeyHash)) {
            innerComposer.s(compositeKeyHash);
            innerComposer.x(compositeKeyHash, updateBlock);
        }
        Updater.c(innerComposer, measuredModifier, nodeCompanion.d());
        j_2 colInstance = j_2.a;
        f3_2.b("Sentry Debugger", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedThemeAccessor.INSTANCE.getExtendedTypography(composer, 6).getTitleStyle(), composer, 6, 0, 65534);
        k0_2.a(PaddingKt.m(companion, 0.0F, 0.0F, 0.0F, h_2.k(10), 7, null), composer, 6);
        // Pairs with composer.H() above; both children are emitted between these two calls, so
        // this line must stay after them.
        composer.u();
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        render((c_2) scope, (Composer) composer, ((Number) changed).intValue());
        return m0_2.a;
    }
}
