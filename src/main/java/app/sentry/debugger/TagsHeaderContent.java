/*
 * Four-argument composable body, the tagsHeader entry, that draws "Tags section" in the section
 * header style with the same padding value 15 as BreadcrumbsHeaderContent. It differs from that
 * class only in its text and in its key, 608517685.
 */
package app.sentry.debugger;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.ExtendedThemeAccessor;

import c3.h_2;

import dt.m0_2;

import i1.l_2;

import o0.f3_2;

import q2.v0_2;

import st.r_2;

import tt.t_2;

import z.c_2;

final class TagsHeaderContent implements r_2 {
    public static final TagsHeaderContent instance = new TagsHeaderContent();

    public final void render(c_2 scope, int index, Composer composer, int changed) {
        t_2.f(scope, "$this$stickyHeader");
        // With mask 0x81, changed 128 can skip rendering when composer.h() is true, while 129 or 0
        // never does.
        if ((changed & 0x81) == 128 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(608517685, changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$SentryDebuggerActivityKt.lambda$608517685.<anonymous> (SentryDebuggerActivity.kt:154)");
        }
        float start = h_2.k(15);
        v0_2 h7 = ExtendedThemeAccessor.INSTANCE.getExtendedTypography(composer, 6).getSectionHeaderStyle();
        f3_2.b("Tags section", PaddingKt.k(l_2.a_5, start, 0.0F, 2, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, h7, composer, 54, 0, 65532);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    /**
     * Converts index and changed with Number.intValue, so both must be boxed numbers; a completed
     * call always returns m0_2.a.
     */
    @Override
    public Object d(Object scope, Object index, Object composer, Object changed) {
        render((c_2) scope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
        return m0_2.a;
    }
}
