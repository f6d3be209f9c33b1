/*
 * Draws one tab whose width and container color depend on its selected and highlighted state, with
 * a ripple configuration built from the highlight color. SftpTab combines its changed and defaults
 * bits into a dirty mask, resolves defaulted arguments, and computes the container color and
 * width. It then provides the ripple through x_2.a to an anonymous content block. That block wraps
 * onClick in a stored lambda and passes it, the container color and a SftpTabLabel instance to
 * y2_2.c. A restart lambda re-enters SftpTab through sftpTabWithFlags.
 */
package ui.compose.components;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.g2_2;
import androidx.compose.runtime.j2_2;
import androidx.compose.runtime.x_2;

import colors.AppColorsKt;

import d0.f_2;
import d0.g_2;

import d1.ComposableLambdaKt;

import dt.Unit;

import i1.Modifier;

import n0.d_2;

import o0.m2_2;
import o0.y2_2;

import p1.u1_2;

import st.Function0;
import kotlin.jvm.functions.Function2;

import tt.Intrinsics;

public abstract class SftpTabKt {

    public static final void SftpTab(
            Modifier modifier,
            long selectedColor,
            long backgroundColor,
            long highlightColor,
            boolean selected,
            boolean highlighted,
            Function0 onClick,
            Composer composer,
            int changed,
            int defaults
    ) {
        // Slot layout: modifier bits 1-3 (never filled here), selectedColor 4-6, backgroundColor
        // 7-9, highlightColor 10-12, selected 13-15, highlighted 16-18 and onClick 19-21. A
        // defaulted slot is filled completely, for example 48 or 1572864.
        int dirty = changed;
        Intrinsics.f(onClick, "onClick");
        Composer group = composer.g(-1712870137);
        if ((defaults & 2) != 0) {
            dirty = changed | 48;
        } else if ((changed & 48) == 0) {
            dirty = (group.d(selectedColor) ? 32 : 16) | changed;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= group.d(backgroundColor) ? 256 : 128;
        }
        int highlightColorDefault = defaults & 8;
        if (highlightColorDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= group.d(highlightColor) ? 2048 : 1024;
        }
        int selectedDefault = defaults & 16;
        if (selectedDefault != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= group.a(selected) ? 16384 : 8192;
        }
        int highlightedDefault = defaults & 32;
        if (highlightedDefault != 0) {
            dirty |= 196608;
        } else if ((196608 & changed) == 0) {
            dirty |= group.a(highlighted) ? 131072 : 65536;
        }
        if ((defaults & 64) != 0) {
            dirty |= 1572864;
        } else if ((1572864 & changed) == 0) {
            dirty |= group.E(onClick) ? 1048576 : 524288;
        }
        // 599185 covers bit 0 plus the lowest bit of slots 1 to 6, and 599184 =
        // 16+128+1024+8192+65536+524288. The modifier slot lies outside the mask, so it has no
        // effect on whether group.K() replaces the body.
        if ((599185 & dirty) == 599184 && group.h()) {
            group.K();
        } else {
            Modifier resolvedModifier;
            if ((defaults & 1) != 0) {
                resolvedModifier = Modifier.a_5;
            } else {
                resolvedModifier = modifier;
            }
            // Defaults: modifier becomes Modifier.a_5, highlightColor becomes
            // AppColorsKt.getDefaultColor(), and selected and highlighted both become false.
            long resolvedHighlightColor = highlightColorDefault != 0 ? AppColorsKt.getDefaultColor() : highlightColor;
            boolean resolvedHighlighted = false;
            if (selectedDefault != 0) {
                selected = false;
            }
            if (highlightedDefault == 0) {
                resolvedHighlighted = highlighted;
            }
            if (ComposerKt.J()) {
                ComposerKt.R(-1712870137, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.SftpTab (SftpTab.kt:47)");
            }
            // A highlighted tab gets the highlight color passed through p1.s1_2.m with 0.1f; with
            // neither flag set the default color is used.
            long containerColor = resolvedHighlighted ? p1.s1_2.m(resolvedHighlightColor, 0.1f, 0.0f, 0.0f, 0.0f, 14, null) : AppColorsKt.getDefaultColor();
            modifier = resolvedModifier;
            // Selection overrides highlight, so a tab that is both selected and highlighted uses
            // this blend.
            if (selected) {
                // Selected tab: translucent selected color laid over the background color
                containerColor = u1_2.g(p1.s1_2.m(selectedColor, 0.2f, 0.0f, 0.0f, 0.0f, 14, null), backgroundColor);
            }
            // A selected tab gets 140 and any other tab gets 80, both before c3.h_2.k. This value
            // sets the label row width in SftpTabLabel.
            float width = selected ? c3.h_2.k(140) : c3.h_2.k(80);
            // The ripple uses the resolved highlight color, so when highlightColor is defaulted
            // the ripple also takes AppColorsKt.getDefaultColor().
            m2_2 rippleConfiguration = new m2_2(resolvedHighlightColor, new d_2(0.3f, 0.1f, 0.1f, 0.2f), null);
            g2_2 providedRipple = androidx.compose.material3.a_2.a().d(rippleConfiguration);
            // selected and containerColor are reassigned in this method, so the anonymous classes
            // read these effectively final copies instead.
            boolean finalSelected = selected;
            boolean finalHighlighted = resolvedHighlighted;
            long finalHighlightColor = resolvedHighlightColor;
            final long finalContainerColor = containerColor;
            x_2.a(providedRipple, ComposableLambdaKt.d(-137879481, true, new Function2() {
                private static final Unit invokeClick(Function0 click) {
                    click.a();
                    return Unit.a;
                }

                public final void content(Composer innerComposer, int innerChanged) {
                    if ((innerChanged & 3) == 2 && innerComposer.h()) {
                        innerComposer.K();
                        return;
                    }
                    if (ComposerKt.J()) {
                        ComposerKt.R(-137879481, innerChanged, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.SftpTab.<anonymous> (SftpTab.kt:77)");
                    }
                    Modifier tabModifier = SizeKt.i(SizeKt.B(Modifier.a_5, null, false, 3, null), c3.h_2.k(30));
                    f_2 shape = g_2.c(c3.h_2.k(10));
                    innerComposer.U(5004770);
                    boolean clickChanged = innerComposer.T(onClick);
                    Function0 click = onClick;
                    Object remembered = innerComposer.C();
                    // The click wrapper is rebuilt only when innerComposer.T(onClick) is true or
                    // nothing is stored yet; otherwise the stored wrapper is reused.
                    if (clickChanged || remembered == Composer.a.a()) {
                        remembered = (Function0) () -> invokeClick(click);
                        innerComposer.s(remembered);
                    }
                    Function0 rememberedClick = (Function0) remembered;
                    innerComposer.O();
                    y2_2.c(rememberedClick, tabModifier, false, shape, finalContainerColor, 0L, 0.0f, 0.0f, null, null,
                            ComposableLambdaKt.d(-2035187748, true, new SftpTabLabel(width, finalSelected, finalHighlighted, selectedColor, finalHighlightColor), innerComposer, 54), innerComposer, 48, 6, 996);
                    if (ComposerKt.J()) {
                        ComposerKt.Q();
                    }
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    content((Composer) o, ((Number) o1).intValue());
                    return Unit.a;
                }
            }, group, 54), group, g2_2.i | 48);
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
            // Copies the resolved values back so the restart lambda captures them. On the bypassed
            // path the parameters keep the values the caller passed.
            selected = finalSelected;
            highlighted = finalHighlighted;
            highlightColor = finalHighlightColor;
        }
        Modifier restartModifier = modifier;
        ScopeUpdateScope scope = group.j();
        if (scope != null) {
            long restartHighlightColor = highlightColor;
            boolean restartSelected = selected;
            boolean restartHighlighted = highlighted;
            // changed goes back with bit 0 set through j2_2.a and defaults is unchanged, so
            // defaulted arguments are resolved again on the rerun.
            scope.a((given0, given1) -> sftpTabWithFlags(restartModifier, selectedColor, backgroundColor, restartHighlightColor, restartSelected, restartHighlighted, onClick, changed, defaults, (Composer) given0, (Integer) given1));
        }
    }

    /**
     * Adapts the restart callback's (Composer, Integer) pair back to the full parameter list;
     * recomposeFlags is not read.
     */
    private static final Unit sftpTabWithFlags(Modifier modifier, long selectedColor, long backgroundColor, long highlightColor, boolean selected, boolean highlighted, Function0 onClick, int changed, int defaults, Composer composer, int recomposeFlags) {
        SftpTab(modifier, selectedColor, backgroundColor, highlightColor, selected, highlighted, onClick, composer, j2_2.a(changed | 1), defaults);
        return Unit.a;
    }
}
