/*
 * Draws the tab back button. Its container and content colors come from an optional tint, or from
 * AppColors when the tint is left out. The outer function resolves defaulted parameters from the
 * defaults mask, computes the colors and a ripple configuration, and passes them to x_2.a with an
 * inner lambda. That lambda builds the button with y2_2.c, using a modifier from two SizeKt calls
 * with 30, a g_2.c shape with 10, and BackIconContent as content. A restart lambda calls
 * TabBackButton again with the resolved values.
 */
package ui.compose.components;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.g2_2;
import androidx.compose.runtime.j2_2;
import androidx.compose.runtime.x_2;

import d0.f_2;
import d0.g_2;

import n0.d_2;

import o0.m2_2;
import o0.y2_2;

import palette.AppColors;

public abstract class TabBackButtonKt {
    /**
     * Bit 0 of defaults marks tint as omitted and bit 1 marks onBackClick. An omitted tint becomes
     * null and an omitted handler becomes a cached no-op.
     */
    public static final void TabBackButton(p1.s1_2 tint, st.a_2 onBackClick, Composer composer, int changed, int defaults) {
        Composer restartComposer = composer.g(-352474826);
        int dirty = changed;
        int tintDefault = defaults & 1;
        p1.s1_2 resolvedTint = tint;
        // An omitted parameter sets both bits of its pair (6 or 48). The skip test reads only bits
        // 0, 1 and 4, so a call with both omitted and changed 0 gives 54 & 19 = 18 and can still
        // be skipped.
        if (tintDefault != 0) {
            dirty |= 6;
        } else if ((changed & 6) == 0) {
            dirty |= restartComposer.T(tint) ? 4 : 2;
        }
        int clickDefault = defaults & 2;
        st.a_2 resolvedOnBackClick = onBackClick;
        if (clickDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= restartComposer.E(onBackClick) ? 32 : 16;
        }
        // 19 selects bits 0, 1 and 4, and 18 means bits 1 and 4 set with bit 0 clear. Example:
        // changed 18 skips when restartComposer.h() is true, while a tint flagged 4 gives 20 & 19
        // = 16, so the button is rebuilt.
        if ((dirty & 19) != 18 || !restartComposer.h()) {
            // Defaults are resolved only in the non-skipped branch. On skip, resolvedTint and
            // resolvedOnBackClick keep the passed values, and those are what the restart lambda
            // captures.
            if (tintDefault != 0) {
                resolvedTint = null;
            }
            if (clickDefault != 0) {
                restartComposer.U(1849434622);
                Object cached = restartComposer.C();
                // The no-op handler is created once and then read back from restartComposer.C(),
                // so its identity stays the same across runs.
                if (cached == Composer.a.a()) {
                    cached = (st.a_2) () -> noOpBackClick();
                    restartComposer.s(cached);
                }
                resolvedOnBackClick = (st.a_2) cached;
                restartComposer.O();
            }
            if (ComposerKt.J()) {
                ComposerKt.R(-352474826, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.TabBackButton (TabBackButton.kt:36)");
            }
            // With a tint, the container is the tint's w() value passed through p1.s1_2.m with
            // 0.1f, and the content is the plain w() value. Without a tint, both colors come from
            // AppColors.
            long containerColor = resolvedTint != null ? p1.s1_2.m(resolvedTint.w(), 0.1f, 0.0f, 0.0f, 0.0f, 14, (Object) null) : AppColors.backButtonBackground();
            long contentColor = resolvedTint != null ? resolvedTint.w() : AppColors.backButtonContent();
            // The ripple uses contentColor and a d_2 built from 0.3f, 0.1f, 0.1f and 0.2f, and is
            // handed to x_2.a together with the inner content.
            m2_2 rippleConfiguration = new m2_2(contentColor, new d_2(0.3f, 0.1f, 0.1f, 0.2f), null);
            // Copied into a final local so the anonymous class and the click lambda can capture
            // it.
            final st.a_2 clickHandler = resolvedOnBackClick;
            x_2.a(androidx.compose.material3.a_2.a().d(rippleConfiguration), d1.d_2.d(-2125197834, true, new st.p_2() {
                public final void render(Composer innerComposer, int innerChanged) {
                    if ((innerChanged & 3) == 2 && innerComposer.h()) {
                        innerComposer.K();
                        return;
                    }
                    if (ComposerKt.J()) {
                        ComposerKt.R(-2125197834, innerChanged, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.TabBackButton.<anonymous> (TabBackButton.kt:47)");
                    }
                    i1.l_2.a_2 modifierCompanion = i1.l_2.a_5;
                    float buttonSize = 30;
                    i1.l_2 sizeModifier = SizeKt.i(SizeKt.t(modifierCompanion, c3.h_2.k(buttonSize)), c3.h_2.k(buttonSize));
                    f_2 shape = g_2.c(c3.h_2.k(10));
                    innerComposer.U(5004770);
                    // The click wrapper is rebuilt when innerComposer.T(clickHandler) is true or
                    // nothing is cached yet, so a new handler from the caller replaces the cached
                    // wrapper.
                    boolean handlerChanged = innerComposer.T(clickHandler);
                    Object cachedClick = innerComposer.C();
                    if (handlerChanged || cachedClick == Composer.a.a()) {
                        cachedClick = (st.a_2) () -> invokeBackClick$lambda$0(clickHandler);
                        innerComposer.s(cachedClick);
                    }
                    st.a_2 onClick = (st.a_2) cachedClick;
                    innerComposer.O();
                    // BackIconContent gets contentColor, so the arrow uses the same color that
                    // feeds the ripple.
                    y2_2.c(onClick, sizeModifier, false, shape, containerColor, 0L, 0.0f, 0.0f, null, null,
                            d1.d_2.d(-1818830655, true, new BackIconContent(contentColor), innerComposer, 54), innerComposer, 48, 6, 996);
                    if (ComposerKt.J()) {
                        ComposerKt.Q();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    render((Composer) obj, ((Number) obj2).intValue());
                    return dt.m0_2.a;
                }
            }, restartComposer, 54), restartComposer, g2_2.i | 48);
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        } else {
            restartComposer.K();
        }
        // j() may return null, and then nothing is registered. The lambda captures the resolved
        // tint and handler with the original changed and defaults.
        androidx.compose.runtime.v2_2 scope = restartComposer.j();
        if (scope != null) {
            p1.s1_2 finalTint = resolvedTint;
            st.a_2 finalOnBackClick = resolvedOnBackClick;
            scope.a((obj, obj2) -> updateTabBackButton(finalTint, finalOnBackClick, changed, defaults, (Composer) obj, (Integer) obj2));
        }
    }

    /**
     * Calls the handler captured when the wrapper was built. Because the wrapper is rebuilt when
     * the handler changes, it calls the current one.
     */
    private static final dt.m0_2 invokeBackClick$lambda$0(st.a_2 onBackClick) {
        onBackClick.a();
        return dt.m0_2.a;
    }

    private static final dt.m0_2 noOpBackClick() {
        return dt.m0_2.a;
    }

    /**
     * force is ignored. Since defaults is passed unchanged, an omitted tint is reset to null and
     * an omitted handler is again replaced by the cached no-op.
     */
    private static final dt.m0_2 updateTabBackButton(p1.s1_2 tint, st.a_2 onBackClick, int changed, int defaults, Composer composer, int force) {
        TabBackButton(tint, onBackClick, composer, j2_2.a(changed | 1), defaults);
        return dt.m0_2.a;
    }
}
