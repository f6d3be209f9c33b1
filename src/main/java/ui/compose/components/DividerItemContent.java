/*
 * Emits a spacer whose modifier is SizeKt.t with the value 1, as the body of a list item. The item
 * scope is checked non-null and is not otherwise used, and invoke unpacks the three generic
 * arguments into renderItem.
 */
package ui.compose.components;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import st.q_2;

import tt.t_2;

import z.c_2;

final class DividerItemContent implements q_2 {
    public static final DividerItemContent instance = new DividerItemContent();

    public final void renderItem(c_2 itemScope, Composer composer, int changed) {
        t_2.f(itemScope, "$this$item");
        // The test uses mask 17 (bits 0 and 4) because the scope takes the first argument slot. A
        // value of 16 there, meaning bit 4 set and bit 0 clear, together with composer.h() true,
        // leads to composer.K() instead of the spacer.
        if ((changed & 17) != 16 || !composer.h()) {
            if (ComposerKt.J()) {
                ComposerKt.R(1146700576, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ComposableSingletons$TabletConnectionsBarKt.lambda$1146700576.<anonymous> (TabletConnectionsBar.kt:160)");
            }
            x.k0_2.a(SizeKt.t(i1.l_2.a_5, c3.h_2.k((float) 1)), composer, 6);
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        } else {
            composer.K();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        renderItem((c_2) obj, (Composer) obj2, ((Number) obj3).intValue());
        return dt.m0_2.a;
    }
}
