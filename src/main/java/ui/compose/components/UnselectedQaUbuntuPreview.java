/*
 * Renders a sample connection tab in its plain state, with a fixed title, a drawable resource, the
 * theme accent, the connection tab color and a background from p1.s1_2.m with 0.1f. It matches the
 * checked sample except that both flags are false. The no-op callbacks are cached through
 * composer.C() and composer.s(), so the same objects are passed on each run.
 * ComposableSingletonsTabletConnectionsBar wraps the shared instance under key -1930900626.
 */
package ui.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import palette.AppColors;

import theme.AppTheme;

final class UnselectedQaUbuntuPreview implements st.p_2 {
    public static final UnselectedQaUbuntuPreview instance = new UnselectedQaUbuntuPreview();

    /**
     * Both handlers ignore their arguments and return unit, so selecting this sample has no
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
                ComposerKt.R(-1930900626, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ComposableSingletons$TabletConnectionsBarKt.lambda$-1930900626.<anonymous> (TabletConnectionsBar.kt:348)");
            }
            long accent = AppTheme.INSTANCE.colors(composer, 6).accent();
            long tabColor = AppColors.connectionTabColor();
            long background = p1.s1_2.m(p1.s1_2.b.b(), 0.1f, 0.0f, 0.0f, 0.0f, 14, (Object) null);
            composer.U(1849434622);
            Object cached = composer.C();
            Composer.Companion companion = Composer.a;
            // An empty slot, signalled by companion.a(), causes the lambda to be created and
            // stored once; later runs cast the stored object back.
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
            // The flags false, false give the unselected look. The trailing ints 907766838 and 128
            // are the same as in the checked sample, which differs only in passing true first.
            TabletConnectionsBarKt.ConnectionTab("QA Ubuntu production", R.drawable.ic_ubuntu, accent, background, tabColor, 0L, false, false, selectionHandler, offsetHandler, composer, 907766838, 128);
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
