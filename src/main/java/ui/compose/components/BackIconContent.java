/*
 * Draws the back arrow shown inside the tab back button. It opens one layout node with the d_2.g
 * measure policy and a modifier built from two SizeKt calls, then places an icon labelled "Back"
 * with a 25-unit size modifier, tinted with the color given at construction. TabBackButtonKt
 * creates a new instance each time its inner content runs and passes in the content color it
 * computed; invoke adapts the generic two-argument callable to render.
 */
package ui.compose.components;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.d_2;
import androidx.compose.foundation.layout.f_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.e4_2;
import androidx.compose.runtime.y_2;
import androidx.compose.ui.node.c_2;

import i1.e_2;
import i1.k_2;

import l0.b_2;

import o0.y0_2;

import tt.t_2;

/** Centered back arrow icon shown inside the tab back button. */
final class BackIconContent implements st.p_2 {
    /**
     * Packed color used for the arrow. TabBackButton sets it to its contentColor, so it follows
     * the caller's tint or the AppColors default.
     */
    final long iconTint;

    BackIconContent(long iconTint) {
        this.iconTint = iconTint;
    }

    public final void render(Composer composer, int changed) {
        // When the low two bits of changed are exactly 2 (bit 0 clear, bit 1 set) and composer.h()
        // is true, the body is bypassed with composer.K() and no node is touched.
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(-1818830655, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.TabBackButton.<anonymous>.<anonymous> (TabBackButton.kt:57)");
        }
        i1.l_2.a_2 modifierCompanion = i1.l_2.a_5;
        i1.l_2 wrappedModifier = SizeKt.x(SizeKt.B(modifierCompanion, null, false, 3, null), null, false, 3, null);
        long tint = iconTint;
        e2.l0_2 measurePolicy = d_2.g(e_2.a.o(), false);
        int compositeKeyHash = androidx.compose.runtime.h_2.a(composer, 0);
        y_2 localMap = composer.q();
        i1.l_2 materializedModifier = k_2.e(composer, wrappedModifier);
        c_2.a_2 nodeCompanion = c_2.i;
        st.a_2 nodeFactory = nodeCompanion.a();
        if (composer.i() == null) {
            androidx.compose.runtime.h_2.c();
        }
        // The node steps run in a fixed order: H, then w with the factory if composer.e() is true
        // or r otherwise, then the updater writes, and composer.u() at the end closes what H
        // opened.
        composer.H();
        if (composer.e()) {
            composer.w(nodeFactory);
        } else {
            composer.r();
        }
        Composer updater = e4_2.a(composer);
        e4_2.c(updater, measurePolicy, nodeCompanion.c());
        e4_2.c(updater, localMap, nodeCompanion.e());
        st.p_2 setCompositeKeyHash = nodeCompanion.b();
        // The key hash is written only when updater.e() is true or the stored value differs, so an
        // unchanged hash does not rerun setCompositeKeyHash.
        if (updater.e() || !t_2.b(updater.C(), Integer.valueOf(compositeKeyHash))) {
            updater.s(Integer.valueOf(compositeKeyHash));
            updater.x(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
        }
        e4_2.c(updater, materializedModifier, nodeCompanion.d());
        f_2 boxScope = f_2.a;
        i1.l_2 iconModifier = SizeKt.p(modifierCompanion, c3.h_2.k(25));
        y0_2.b(b_2.a(k0.a_2.a_3.a_4.a), "Back", iconModifier, tint, composer, 432, 0);
        composer.u();
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The second argument is unboxed as Number, so any numeric box works; a first argument
        // that is not a Composer fails with ClassCastException.
        render((Composer) obj, ((Number) obj2).intValue());
        return dt.m0_2.a;
    }
}
