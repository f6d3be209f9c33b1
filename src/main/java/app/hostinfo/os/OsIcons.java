/*
 * Draws operating-system icons with Compose and holds a lookup table from
 * ChainHostsCopier.TunnelingStatus to drawable resource. layerListIcon is the innermost step: it
 * loads a resource, turns it into a bitmap and draws it through a tint filter. themedOsIcon wraps
 * that step in a rounded background inside a bordered box. themedOsIconNoBorder wraps it in a
 * rounded background inside a surface made by y2_2.a. Each composable folds its parameters into
 * change-flag bits and skips its body when those bits match a fixed pattern and its composer's h()
 * holds. It then registers a restart lambda that calls it again through a private update method.
 * defaultIconRes and iconsByOs are filled once in the static initializer.
 */
package app.hostinfo.os;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.core.graphics.drawable.DrawableKt;

import c3.h_2;

import com.server.auditor.ssh.client.R;

import dt.b0_2;
import dt.m0_2;

import e2.k_2;
import e2.l0_2;

import et.s0_2;

import i1.e_2;

import java.util.HashMap;

import o0.y2_2;

import p1.d3_2;
import p1.o0_2;
import p1.s1_2;
import p1.t1_2;

import r.y_2;

import tt.t_2;

public abstract class OsIcons {
    /**
     * Replaces the icon or res argument when a themed composable is called with bit 1 of defaults
     * set. It is the same ic_os_none resource that iconsByOs gives for none.
     */
    private static final int defaultIconRes;
    /**
     * HashMap from TunnelingStatus to resource id, built once at class load. getIconsByOs returns
     * this very instance, so a change made through it is seen by every caller.
     */
    private static final HashMap iconsByOs;

    /**
     * changed holds the caller's flags: res in the bits of 6 and tint in the bits of 0x30.
     * themedOsIcon relies on this layout when it passes dirty & 0x7e.
     */
    public static final void layerListIcon(int res, long tint, Composer parentComposer, int changed) {
        // Recomposition flags: each parameter gets bits telling whether it changed.
        int dirty = changed;
        Composer composer = parentComposer.g(841393347);
        // When the caller left res's two bits at zero, composer.c(res) decides them: 4 if it
        // returns true, 2 otherwise. The tint check below does the same with 32 and 16.
        if ((changed & 6) == 0) {
            dirty = (composer.c(res) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.d(tint) ? 32 : 16;
        }
        // The mask 0x13 is 16 + 2 + 1. The test equals 18 only when res got 2, tint got 16 and bit
        // 0 is clear; the body is then skipped if composer.h() also holds.
        if ((dirty & 0x13) == 18 && composer.h()) {
            composer.K();
        } else {
            if (ComposerKt.J()) {
                ComposerKt.R(841393347, dirty, -1, "com.server.auditor.ssh.client.hostinfo.LayerListIcon (OsIcons.kt:123)");
            }
            // The drawable may be a layer list, so it is drawn as a tinted bitmap.
            Drawable drawable = ((Context) composer.n(AndroidCompositionLocals_androidKt.g())).getDrawable(res);
            t_2.c(drawable);
            // The bitmap is sized from the drawable's own intrinsic width and height, not from the
            // modifier used to draw it.
            d3_2 bitmap = o0_2.c(DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null));
            // The tint reaches the drawing only through this filter; the drawable itself is drawn
            // into the bitmap untinted.
            t1_2 colorFilter = t1_2.a_2.b(t1_2.b, tint, 0, 2, null);
            k_2 contentScale = k_2.a.a();
            // The padding h_2.k(4) is applied before the size h_2.k(20). The same h_2.k(20) sizes
            // the bordered box in themedOsIcon and the surface in themedOsIconNoBorder, so the
            // padding insets the image from their rounded edges.
            y_2.c(bitmap, null, SizeKt.p(PaddingKt.i(i1.l_2.a_5, h_2.k(4)), h_2.k(20)), null, contentScale, 0.0F, colorFilter, 0, composer, 25008, 168);
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        }
        // The restart lambda captures res, tint and the original changed, and reruns the
        // composable through updateLayerListIcon.
        ScopeUpdateScope scope = composer.j();
        if (scope != null) {
            scope.a((nextComposer, nextChanged) -> updateLayerListIcon(res, tint, changed, (Composer) nextComposer, (Integer) nextChanged));
        }
    }

    /**
     * Restart entry point: it reruns layerListIcon with changed | 1 passed through
     * RecomposeScopeImplKt.a, and ignores the flags handed to the lambda.
     */
    private static final m0_2 updateLayerListIcon(int res, long tint, int changed, Composer composer, int ignoredChanged) {
        layerListIcon(res, tint, composer, RecomposeScopeImplKt.a(changed | 1));
        return m0_2.a;
    }

    /**
     * Bits 1, 2, 4 and 8 of defaults mark icon, tint, backgroundColor and borderColor as not
     * supplied; a marked argument is replaced further down. Example: with defaults = 8 and a
     * supplied tint, the border is computed from that tint instead of from borderColor.
     */
    public static final void themedOsIcon(int icon, long tint, long backgroundColor, long borderColor, Composer parentComposer, int changed, int defaults) {
        int dirty = changed;
        Composer composer = parentComposer.g(-672092483);
        int iconDefault = defaults & 1;
        // A defaulted icon, tint or background gets both of its flag bits set (6, 0x30 or 0x180),
        // and composer.c or composer.d is never called for it.
        if (iconDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composer.c(icon) ? 4 : 2) | changed;
        }
        int tintDefault = defaults & 2;
        if (tintDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.d(tint) ? 32 : 16;
        }
        int backgroundDefault = defaults & 4;
        if (backgroundDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.d(backgroundColor) ? 256 : 128;
        }
        // The border has no both-bits case. A defaulted border gets 1024, the same value as a
        // border for which composer.d returns false, and its bits are cleared again once the
        // default is computed.
        if ((changed & 0xc00) == 0) {
            int borderFlag;
            if ((defaults & 8) == 0 && composer.d(borderColor)) {
                borderFlag = 2048;
            } else {
                borderFlag = 1024;
            }
            dirty |= borderFlag;
        }
        // 0x493 is 1024 + 128 + 16 + 2 + 1, and 1170 is the same sum without the 1. Skipping
        // therefore needs the low flag bit of each of the four parameters set and bit 0 clear.
        if ((dirty & 0x493) == 1170 && composer.h()) {
            composer.K();
        } else {
            composer.F();
            // With bit 0 set in changed and composer.M() false, the incoming values are kept. The
            // restart lambda below has already captured the resolved defaults, so only the border
            // bits are cleared again, matching the other branch.
            if ((changed & 1) != 0 && !composer.M()) {
                composer.K();
                if ((defaults & 8) != 0) {
                    dirty &= ~0x1c00;
                }
            } else {
                if (iconDefault != 0) {
                    icon = defaultIconRes;
                }
                if (tintDefault != 0) {
                    tint = s1_2.b.b();
                }
                if (backgroundDefault != 0) {
                    backgroundColor = s1_2.b.e();
                }
                // This must come after the tint default just above, because the border is derived
                // from the resolved tint, not from the tint argument.
                if ((defaults & 8) != 0) {
                    // Border defaults to the tint at half opacity.
                    borderColor = s1_2.m(tint, 0.5F, 0.0F, 0.0F, 0.0F, 14, null);
                    // 0x1c00 covers 1024, 2048 and 4096, so all of the border's flag bits are
                    // dropped once the border is a computed value.
                    dirty &= ~0x1c00;
                }
            }
            composer.v();
            if (ComposerKt.J()) {
                ComposerKt.R(-672092483, dirty, -1, "com.server.auditor.ssh.client.hostinfo.ThemedOsIcon (OsIcons.kt:77)");
            }
            // Two nested boxes follow. The outer box carries the size, a h_2.k(1) border in
            // borderColor and the cornerRadius shape. The inner box fills it, paints
            // backgroundColor in the same shape and holds the icon.
            i1.l_2.a_2 modifierCompanion = i1.l_2.a_5;
            i1.l_2 sizeModifier = SizeKt.p(modifierCompanion, h_2.k(20));
            float borderWidth = h_2.k(1);
            float cornerRadius = 6;
            i1.l_2 borderModifier = r.f_2.f(sizeModifier, borderWidth, borderColor, d0.g_2.c(h_2.k(cornerRadius)));
            e_2.a_2 alignmentCompanion = e_2.a;
            l0_2 outerPolicy = BoxKt.g(alignmentCompanion.e(), false);
            int outerKeyHash = ComposablesKt.a(composer, 0);
            CompositionLocalMap outerLocals = composer.q();
            i1.l_2 outerModifier = i1.k_2.e(composer, borderModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.i;
            st.a_2 outerFactory = nodeCompanion.a();
            if (composer.i() == null) {
                ComposablesKt.c();
            }
            // Node steps for the outer box: H(), then w(factory) or r() depending on composer.e(),
            // then the policy, locals, key hash and modifier updates. The inner box repeats these
            // steps in the same order.
            composer.H();
            if (composer.e()) {
                composer.w(outerFactory);
            } else {
                composer.r();
            }
            Composer outerUpdater = Updater.a(composer);
            Updater.c(outerUpdater, outerPolicy, nodeCompanion.c());
            Updater.c(outerUpdater, outerLocals, nodeCompanion.e());
            st.p_2 outerSetKeyHash = nodeCompanion.b();
            // The key hash is written only when outerUpdater.e() holds or t_2.b finds that the
            // value from C() does not match it.
            if (outerUpdater.e() || !t_2.b(outerUpdater.C(), outerKeyHash)) {
                outerUpdater.s(outerKeyHash);
                outerUpdater.x(outerKeyHash, outerSetKeyHash);
            }
            Updater.c(outerUpdater, outerModifier, nodeCompanion.d());
            BoxScopeInstance outerScope = BoxScopeInstance.a;
            i1.l_2 backgroundModifier = BackgroundKt.c(SizeKt.f(modifierCompanion, 0.0F, 1, null), backgroundColor, d0.g_2.c(h_2.k(cornerRadius)));
            l0_2 innerPolicy = BoxKt.g(alignmentCompanion.e(), false);
            int innerKeyHash = ComposablesKt.a(composer, 0);
            CompositionLocalMap innerLocals = composer.q();
            i1.l_2 innerModifier = i1.k_2.e(composer, backgroundModifier);
            st.a_2 innerFactory = nodeCompanion.a();
            if (composer.i() == null) {
                ComposablesKt.c();
            }
            composer.H();
            if (composer.e()) {
                composer.w(innerFactory);
            } else {
                composer.r();
            }
            Composer innerUpdater = Updater.a(composer);
            Updater.c(innerUpdater, innerPolicy, nodeCompanion.c());
            Updater.c(innerUpdater, innerLocals, nodeCompanion.e());
            st.p_2 innerSetKeyHash = nodeCompanion.b();
            if (innerUpdater.e() || !t_2.b(innerUpdater.C(), innerKeyHash)) {
                innerUpdater.s(innerKeyHash);
                innerUpdater.x(innerKeyHash, innerSetKeyHash);
            }
            Updater.c(innerUpdater, innerModifier, nodeCompanion.d());
            // dirty & 0x7e hands layerListIcon the icon bits (4 or 2) and tint bits (32 or 16) in
            // the positions its own changed uses. Because those bits are nonzero, layerListIcon
            // does not call composer.c or composer.d again.
            layerListIcon(icon, tint, composer, dirty & 0x7e);
            // These two u() calls pair with the two H() calls above, closing the inner box and
            // then the outer one.
            composer.u();
            composer.u();
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        }
        // These finals are read after default resolution, so on the drawing path a restart reuses
        // the icon, tint, background and border that were actually drawn.
        int finalIcon = icon;
        long finalTint = tint;
        long finalBackground = backgroundColor;
        long finalBorder = borderColor;
        ScopeUpdateScope scope = composer.j();
        if (scope != null) {
            scope.a((nextComposer, nextChanged) -> updateThemedOsIcon(finalIcon, finalTint, finalBackground, finalBorder, changed, defaults, (Composer) nextComposer, (Integer) nextChanged));
        }
    }

    /**
     * Draws the icon without a border. The rounded background sits inside a surface from y2_2.a,
     * colored s1_2.b.f() and using the same h_2.k(6) shape. Bits 1, 2 and 4 of defaults cover res,
     * tint and backgroundColor. Bit 0 of changed is never read here, so defaults are resolved
     * again each time the body runs.
     */
    public static final void themedOsIconNoBorder(int res, long tint, long backgroundColor, Composer parentComposer, int changed, int defaults) {
        int dirty = changed;
        Composer composer = parentComposer.g(-1015565869);
        int resDefault = defaults & 1;
        if (resDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composer.c(res) ? 4 : 2) | changed;
        }
        int tintDefault = defaults & 2;
        if (tintDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.d(tint) ? 32 : 16;
        }
        int backgroundDefault = defaults & 4;
        if (backgroundDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.d(backgroundColor) ? 256 : 128;
        }
        // 0x93 is 128 + 16 + 2 + 1, so the result equals 146 only when res got 2, tint 16,
        // background 128 and bit 0 is clear.
        if ((dirty & 0x93) == 146 && composer.h()) {
            composer.K();
        } else {
            if (resDefault != 0) {
                res = OsIcons.defaultIconRes;
            }
            if (tintDefault != 0) {
                tint = s1_2.b.b();
            }
            long background = backgroundDefault != 0 ? s1_2.b.e() : backgroundColor;
            if (ComposerKt.J()) {
                ComposerKt.R(-1015565869, dirty, -1,
                        "com.server.auditor.ssh.client.hostinfo.ThemedOsIconNoBorder (OsIcons.kt:104)");
            }
            i1.l_2 sizeModifier = SizeKt.p(i1.l_2.a_5, h_2.k(20));
            long surfaceColor = s1_2.b.f();
            d0.f_2 shape = d0.g_2.c(h_2.k(6));
            // These locals are copied because res and tint are reassigned above, and Java lets the
            // anonymous class below capture only effectively final locals.
            long iconTint = tint;
            long iconBackground = background;
            int iconRes = res;
            st.p_2 content = new st.p_2() {
                public final void drawContent(Composer innerComposer, int innerChanged) {
                    // As in the outer tests, the content skips drawing when (innerChanged & 3) ==
                    // 2 and innerComposer.h() holds.
                    if ((innerChanged & 3) == 2 && innerComposer.h()) {
                        innerComposer.K();
                        return;
                    }
                    if (ComposerKt.J()) {
                        ComposerKt.R(-384356520, innerChanged, -1,
                                "com.server.auditor.ssh.client.hostinfo.ThemedOsIconNoBorder.<anonymous> (OsIcons.kt:111)");
                    }
                    i1.l_2 backgroundModifier = BackgroundKt.c(SizeKt.f(i1.l_2.a_5, 0.0F, 1, null), iconBackground,
                            d0.g_2.c(h_2.k(6)));
                    e_2 alignment = e_2.a.e();
                    int boxRes = iconRes;
                    long boxTint = iconTint;
                    l0_2 policy = BoxKt.g(alignment, false);
                    int keyHash = ComposablesKt.a(innerComposer, 0);
                    CompositionLocalMap locals = innerComposer.q();
                    i1.l_2 materializedModifier = i1.k_2.e(innerComposer, backgroundModifier);
                    ComposeUiNode.Companion nodeCompanion = ComposeUiNode.i;
                    st.a_2 factory = nodeCompanion.a();
                    if (innerComposer.i() == null) {
                        ComposablesKt.c();
                    }
                    innerComposer.H();
                    if (innerComposer.e()) {
                        innerComposer.w(factory);
                    } else {
                        innerComposer.r();
                    }
                    Composer updater = Updater.a(innerComposer);
                    Updater.c(updater, policy, nodeCompanion.c());
                    Updater.c(updater, locals, nodeCompanion.e());
                    st.p_2 setKeyHash = nodeCompanion.b();
                    if (updater.e() || !t_2.b(updater.C(), keyHash)) {
                        updater.s(keyHash);
                        updater.x(keyHash, setKeyHash);
                    }
                    Updater.c(updater, materializedModifier, nodeCompanion.d());
                    BoxScopeInstance boxScope = BoxScopeInstance.a;
                    // Passing 0 as changed makes layerListIcon set the res and tint flags itself
                    // through composer.c and composer.d.
                    OsIcons.layerListIcon(boxRes, boxTint, innerComposer, 0);
                    innerComposer.u();
                    if (ComposerKt.J()) {
                        ComposerKt.Q();
                    }
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    drawContent((Composer) composerArg, ((Number) changedArg).intValue());
                    return m0_2.a;
                }
            };
            // The resolved values are written back so the restart lambda below captures the
            // defaults that were actually drawn.
            backgroundColor = iconBackground;
            tint = iconTint;
            y2_2.a(sizeModifier, shape, surfaceColor, 0L, 0.0F, 0.0F, null, d1.d_2.d(-384356520, true, content, composer, 54), composer, 12583302, 120);
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        }
        ScopeUpdateScope scope = composer.j();
        if (scope != null) {
            int finalRes = res;
            long finalTint = tint;
            long finalBackground = backgroundColor;
            scope.a((nextComposer, nextChanged) -> updateThemedOsIconNoBorder(finalRes, finalTint, finalBackground, changed, defaults, (Composer) nextComposer, (Integer) nextChanged));
        }
    }

    private static final m0_2 updateThemedOsIconNoBorder(int res, long tint, long backgroundColor, int changed, int defaults, Composer composer, int ignoredChanged) {
        themedOsIconNoBorder(res, tint, backgroundColor, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return m0_2.a;
    }

    /**
     * Like updateThemedOsIcon's counterpart for the borderless icon, but defaults is passed
     * through unchanged. Together with bit 0 of changed, the bit-0 branch in themedOsIcon then
     * decides whether defaults are resolved again.
     */
    private static final m0_2 updateThemedOsIcon(int icon, long tint, long backgroundColor, long borderColor, int changed, int defaults, Composer composer, int ignoredChanged) {
        themedOsIcon(icon, tint, backgroundColor, borderColor, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return m0_2.a;
    }

    public static final int getDefaultIcon() {
        return defaultIconRes;
    }

    public static final HashMap getIconsByOs() {
        return iconsByOs;
    }

    static {
        defaultIconRes = R.drawable.ic_os_none;
        // Holds 18 pairs, each with the same resource that OsIconProvider's switch returns for
        // that status. raspbian and group are not keys here, so HashMap.get returns null for them,
        // while the provider returns ic_pi and ic_group.
        iconsByOs = s0_2.j(b0_2.a(ChainHostsCopier.TunnelingStatus.none, R.drawable.ic_os_none), b0_2.a(ChainHostsCopier.TunnelingStatus.freebsd, R.drawable.ic_freebsd),
                b0_2.a(ChainHostsCopier.TunnelingStatus.netbsd, R.drawable.ic_netbsd), b0_2.a(ChainHostsCopier.TunnelingStatus.openbsd, R.drawable.ic_openbsd),
                b0_2.a(ChainHostsCopier.TunnelingStatus.linux, R.drawable.ic_linux), b0_2.a(ChainHostsCopier.TunnelingStatus.osx, R.drawable.ic_macosx),
                b0_2.a(ChainHostsCopier.TunnelingStatus.arch, R.drawable.ic_arch), b0_2.a(ChainHostsCopier.TunnelingStatus.ubuntu, R.drawable.ic_ubuntu),
                b0_2.a(ChainHostsCopier.TunnelingStatus.centos, R.drawable.ic_centos), b0_2.a(ChainHostsCopier.TunnelingStatus.fedora, R.drawable.os_fedora),
                b0_2.a(ChainHostsCopier.TunnelingStatus.debian, R.drawable.ic_debian), b0_2.a(ChainHostsCopier.TunnelingStatus.gentoo, R.drawable.ic_gentoo),
                b0_2.a(ChainHostsCopier.TunnelingStatus.mageia, R.drawable.ic_mageia), b0_2.a(ChainHostsCopier.TunnelingStatus.redhat, R.drawable.ic_redhat),
                b0_2.a(ChainHostsCopier.TunnelingStatus.suse, R.drawable.ic_suse), b0_2.a(ChainHostsCopier.TunnelingStatus.android, R.drawable.ic_hosts_new_local),
                b0_2.a(ChainHostsCopier.TunnelingStatus.routeros, R.drawable.ic_routeros), b0_2.a(ChainHostsCopier.TunnelingStatus.kde, R.drawable.ic_kde_neon));
    }
}
