/*
 * Renders a sample connection tab in its highlighted state, with a fixed title, a drawable
 * resource, the theme accent and the connection tab color. Unlike the other two samples, its
 * background is p1.s1_2.b.f() directly, with no p1.s1_2.m step. The two no-op callbacks are cached
 * through composer.C() and composer.s() so they keep the same identity.
 * ComposableSingletonsTabletConnectionsBar wraps the shared instance under key 803057555.
 */
package ui.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import palette.AppColors;

import theme.AppTheme;

final class HighlightedQaUbuntuPreview implements st.p_2 {
    public static final HighlightedQaUbuntuPreview instance = new HighlightedQaUbuntuPreview();

    /**
     * The handlers ignore their arguments and return unit, so interacting with the sample has no
     * effect.
     */
    private static final dt.m0_2 onSelectionChange(long value) {
        return dt.m0_2.a;
    }

    private static final dt.m0_2 onSelectionChangeWithOffset(long value, c3.n_2 offset) {
        return dt.m0_2.a;
    }

    public final void render(Composer composer, int changed) {
        // Skipped via composer.K() only when the low two bits of changed are exactly 2 and
        // composer.h() is true.
        if ((changed & 3) != 2 || !composer.h()) {
            if (ComposerKt.J()) {
                ComposerKt.R(803057555, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ComposableSingletons$TabletConnectionsBarKt.lambda$803057555.<anonymous> (TabletConnectionsBar.kt:384)");
            }
            long accent = AppTheme.INSTANCE.colors(composer, 6).accent();
            long tabColor = AppColors.connectionTabColor();
            long background = p1.s1_2.b.f();
            composer.U(1849434622);
            Object cached = composer.C();
            Composer.Companion companion = Composer.a;
            // Nothing cached yet is signalled by companion.a(); the lambda is then made and stored
            // once, and later runs reuse it.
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
            // The flags false, true select the highlighted look, versus true, false for checked.
            // The trailing ints are 918776886 and 64 here, against 907766838 and 128 in the other
            // samples, which also pass a different background.
            TabletConnectionsBarKt.ConnectionTab("QA Ubuntu production", R.drawable.ic_ubuntu, accent, background, tabColor, 0L, false, true, selectionHandler, offsetHandler, composer, 918776886, 64);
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
