/*
 * Renders a sample connection tab in its checked state, with a fixed title, a drawable resource,
 * the theme accent, the connection tab color and a background made from p1.s1_2.m with 0.1f. Both
 * callbacks are no-ops, cached through composer.C() and composer.s() so later runs reuse the same
 * lambda objects. ComposableSingletonsTabletConnectionsBar wraps the shared instance under key
 * 1535668562.
 */
package ui.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import palette.AppColors;

import theme.AppTheme;

final class CheckedQaUbuntuPreview implements st.p_2 {
    /**
     * Holds no state, so every use renders the same tab.
     */
    public static final CheckedQaUbuntuPreview instance = new CheckedQaUbuntuPreview();

    /**
     * Both handlers ignore their arguments and return unit, so selecting the sample tab changes
     * nothing.
     */
    private static final dt.m0_2 onSelectionChange(long value) {
        return dt.m0_2.a;
    }

    private static final dt.m0_2 onSelectionChangeWithOffset(long value, c3.n_2 offset) {
        return dt.m0_2.a;
    }

    public final void render(Composer composer, int changed) {
        // The body runs unless the low two bits of changed are exactly 2 and composer.h() is true;
        // in that case only composer.K() is called.
        if ((changed & 3) != 2 || !composer.h()) {
            if (ComposerKt.J()) {
                ComposerKt.R(1535668562, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ComposableSingletons$TabletConnectionsBarKt.lambda$1535668562.<anonymous> (TabletConnectionsBar.kt:366)");
            }
            long accent = AppTheme.INSTANCE.colors(composer, 6).accent();
            long tabColor = AppColors.connectionTabColor();
            long background = p1.s1_2.m(p1.s1_2.b.b(), 0.1f, 0.0f, 0.0f, 0.0f, 14, (Object) null);
            composer.U(1849434622);
            // A stored value equal to companion.a() means nothing is cached yet; the lambda is
            // then created once and stored, and each later run casts and reuses it.
            Object cached = composer.C();
            Composer.Companion companion = Composer.a;
            if (cached == companion.a()) {
                cached = (st.l_2) value -> onSelectionChange((Long) value);
                composer.s(cached);
            }
            st.l_2 selectionHandler = (st.l_2) cached;
            composer.O();
            composer.U(1849434622);
            Object cachedWithOffset = composer.C();
            if (cachedWithOffset == companion.a()) {
                cachedWithOffset = (st.p_2) (value, offset) -> onSelectionChangeWithOffset((Long) value, (c3.n_2) offset);
                composer.s(cachedWithOffset);
            }
            st.p_2 offsetHandler = (st.p_2) cachedWithOffset;
            composer.O();
            // The boolean pair true, false is what sets this sample apart: the unselected sample
            // passes false, false and the highlighted one false, true. 907766838 and 128 are
            // passed as the trailing int arguments.
            TabletConnectionsBarKt.ConnectionTab("QA Ubuntu production", R.drawable.ic_ubuntu, accent, background, tabColor, 0L, true, false, selectionHandler, offsetHandler, composer, 907766838, 128);
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        } else {
            composer.K();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        render((Composer) obj, ((Number) obj2).intValue());
        return dt.m0_2.a;
    }
}
