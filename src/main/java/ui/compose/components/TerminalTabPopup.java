/*
 * Shows a per-tab popup menu anchored at a press offset. terminalTabPopup checks its twelve
 * arguments against the composer and resolves the defaults for the offset and hideCloneTab. It
 * then hands c_2.c a surface lambda that picks its color from the selection and hosts a
 * TabMenuContent column. TabMenuContent calls terminalTabPopupItem once per visible row, and each
 * row lays out an icon, a spacer and a label tinted by the selection. Both composables pack one
 * 3-bit slot per argument into int flags and run their body unless every slot passes the skip
 * test. They then give the scope returned by j() a lambda that calls them again with the same
 * arguments.
 */
package ui.compose.components;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.e4_2;
import androidx.compose.runtime.j2_2;
import androidx.compose.runtime.y_2;
import androidx.compose.ui.window.c_2;
import androidx.compose.ui.window.s_2;

import app.theme.ExtendedThemeAccessor;

import d0.f_2;
import d0.g_2;

import d1.ComposableLambdaKt;

import dt.Unit;

import i1.Modifier;
import i1.e_2;
import i1.k_2;

import o0.f3_2;
import o0.y0_2;
import o0.y2_2;

import p1.u1_2;

import q2.v0_2;

import st.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import t1.b_2;

import tt.Intrinsics;

import x.g0_2;

/**
 * Every member is static, and the class is abstract, so it is used without instances.
 */
public abstract class TerminalTabPopup {
    public static final void terminalTabPopup(long pressOffset, boolean selected, long tabId,
                                              boolean hideCloneTab, boolean showChangeTheme,
                                              long iconColor, long accentColor, Function0 onDismissRequest,
                                              Function1 onCloneClick,
                                              Function1 onChangeTitleClick,
                                              Function1 onChangeColorSchemeClick,
                                              Function1 onCloseClick, Composer
                                                      $composer, int $changed, int $changed1, int $default) {
        // $dirty holds the first ten arguments in 3-bit slots starting at bit 1: pressOffset uses
        // 2/4/6, selected 16/32/48, tabId 128/256/384, and so on, up to onChangeTitleClick in bits
        // 28-30. $dirty1 holds the last two arguments in the same layout. In each slot the lower
        // bit is set when the composer check returns false and the higher bit when it returns
        // true. A defaulted argument gets both bits.
        int $dirty = $changed;
        int $dirty1;
        Intrinsics.f(onDismissRequest, "onDismissRequest");
        Intrinsics.f(onCloneClick, "onCloneClick");
        Intrinsics.f(onChangeTitleClick, "onChangeTitleClick");
        Intrinsics.f(onChangeColorSchemeClick, "onChangeColorSchemeClick");
        Intrinsics.f(onCloseClick, "onCloseClick");
        Composer $composer2 = $composer.g(753488455);
        int defaultPressOffset = $default & 1;
        // A slot that is already non-zero in $changed is kept as the caller gave it; only zero
        // slots are filled by querying the composer. Bit 0 of $default forces the value 6 whatever
        // pressOffset holds.
        if (defaultPressOffset != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            $dirty = ($composer2.d(pressOffset) ? 4 : 2) | $changed;
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= $composer2.a(selected) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 384) == 0) {
            $dirty |= $composer2.d(tabId) ? 256 : 128;
        }
        int defaultHideCloneTab = $default & 8;
        if (defaultHideCloneTab != 0) {
            $dirty |= 3072;
        } else if (($changed & 3072) == 0) {
            $dirty |= $composer2.a(hideCloneTab) ? 2048 : 1024;
        }
        if (($default & 16) != 0) {
            $dirty |= 24576;
        } else if (($changed & 24576) == 0) {
            $dirty |= $composer2.a(showChangeTheme) ? 16384 : 8192;
        }
        if (($default & 32) != 0) {
            $dirty |= 196608;
        } else if (($changed & 196608) == 0) {
            $dirty |= $composer2.d(iconColor) ? 131072 : 65536;
        }
        if (($default & 64) != 0) {
            $dirty |= 1572864;
        } else if (($changed & 1572864) == 0) {
            $dirty |= $composer2.d(accentColor) ? 1048576 : 524288;
        }
        if (($default & 128) != 0) {
            $dirty |= 12582912;
        } else if (($changed & 12582912) == 0) {
            $dirty |= $composer2.E(onDismissRequest) ? 8388608 : 4194304;
        }
        if (($default & 256) != 0) {
            $dirty |= 100663296;
        } else if (($changed & 100663296) == 0) {
            $dirty |= $composer2.E(onCloneClick) ? 67108864 : 33554432;
        }
        if (($default & 512) != 0) {
            $dirty |= 805306368;
        } else if (($changed & 805306368) == 0) {
            $dirty |= $composer2.E(onChangeTitleClick) ? 536870912 : 268435456;
        }
        if (($default & 1024) != 0) {
            // $dirty1 starts from $changed1 rather than from zero, so caller bits outside the two
            // slots, including bit 0, pass through.
            $dirty1 = $changed1 | 6;
        } else if (($changed1 & 6) == 0) {
            $dirty1 = $changed1 | ($composer2.E(onChangeColorSchemeClick) ? 4 : 2);
        } else {
            $dirty1 = $changed1;
        }
        if (($default & 2048) != 0) {
            $dirty1 |= 48;
        } else if (($changed1 & 48) == 0) {
            $dirty1 |= $composer2.E(onCloseClick) ? 32 : 16;
        }
        // Skip only when no argument changed and the composer allows skipping
        if ((306783379 & $dirty) != 306783378 || ($dirty1 & 19) != 18 || !$composer2.h()) {
            // In the skip test just above, 306783379 keeps bit 0 plus bits 1, 4, 7, and so on up
            // to 28, which is the lower bit of each slot, and 306783378 is the same value without
            // bit 0. If onCloneClick's check returned true, its slot holds 67108864 (bit 26)
            // without bit 25, so the masked value differs and the body runs. $dirty1 is tested the
            // same way using 19 and 18.
            boolean hideClone = false;
            if (defaultPressOffset != 0) {
                // Default offset is (0, 0)
                long zero = 0;
                // Both 32-bit halves come from zero, so the packed long handed to n_2.d is 0L.
                pressOffset = c3.n_2.d(zero << 32 | zero & 0xffffffffL);
            }
            // A set bit 8 in $default leaves hideClone false, so a defaulted hideCloneTab shows
            // the clone row.
            if (defaultHideCloneTab == 0) {
                hideClone = hideCloneTab;
            }
            if (ComposerKt.J()) {
                ComposerKt.R(753488455, $dirty, $dirty1, "com.example.app.ssh.client.navigation.ui.compose.components.TerminalTabPopup " +
                        "(TerminalTabPopup.kt:49)");
            }
            e_2 popupAlignment = e_2.a.o();
            s_2 popupProperties = new s_2(true, true, true, false, 8, null);
            // hideClone is assigned twice and so is not effectively final. This copy lets the
            // anonymous surface lambda capture it.
            boolean hideCloneItem = hideClone;
            Function2 popupContent = new Function2() {
                public final void popupSurface(Composer composer, int changed) {
                    // Uses the same skip test as TabMenuContent.content: the body is bypassed only
                    // when the low two bits of changed equal 2 and h() returns true.
                    if ((changed & 3) == 2 && composer.h()) {
                        composer.K();
                        return;
                    }
                    if (ComposerKt.J()) {
                        ComposerKt.R(13379626, changed, -1,
                                "com.example.app.ssh.client.navigation.ui.compose.components.TerminalTabPopup.<anonymous> (TerminalTabPopup.kt:60)");
                    }
                    Modifier popupModifier = SizeKt.t(Modifier.a_5, c3.h_2.k(230));
                    f_2 popupShape = g_2.c(c3.h_2.k(20));
                    composer.U(-27076849);
                    // The selection decides the surface color. A selected tab mixes accentColor,
                    // run through s1_2.m with 0.15, with iconColor through u1_2.g. An unselected
                    // tab uses the theme's menu background. The drawing receives iconColor only
                    // through this color.
                    long backgroundColor = selected
                            ? u1_2.g(p1.s1_2.m(accentColor, 0.15F, 0.0F, 0.0F, 0.0F, 14, null), iconColor)
                            : ExtendedThemeAccessor.INSTANCE.getExtendedColors(composer, 6).getMenuBackground();
                    composer.O();
                    // TabMenuContent receives the resolved hideCloneItem rather than hideCloneTab.
                    // Its group key 1838074437 is the same key that TabMenuContent passes to its
                    // own trace call.
                    y2_2.a(popupModifier, popupShape, backgroundColor, 0L, 0.0F, c3.h_2.k(3), null,
                            ComposableLambdaKt.d(1838074437, true, new TabMenuContent(hideCloneItem, accentColor,
                                    selected, onDismissRequest, onCloneClick, tabId, showChangeTheme,
                                    onChangeColorSchemeClick, onChangeTitleClick, onCloseClick), composer, 54),
                            composer, 12779526, 88);
                    if (ComposerKt.J()) {
                        ComposerKt.Q();
                    }
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    popupSurface((Composer) o, ((Number) o1).intValue());
                    return Unit.a;
                }
            };
            // Writing the resolved flag back means the restart lambda below is given it. On the
            // skip branch the parameter keeps the caller's value. Because $default is forwarded in
            // both cases, the defaults are applied again on restart.
            hideCloneTab = hideCloneItem;
            // The flags for c_2.c move pressOffset's slot up three places, from bits 1-2 to bits
            // 4-6, and onDismissRequest's slot down fifteen places, from bits 22-23 to bits 7-9,
            // matching their argument positions. For example, a pressOffset slot of 4 becomes 32,
            // and an onDismissRequest slot of 8388608 becomes 256.
            c_2.c(popupAlignment, pressOffset, onDismissRequest, popupProperties,
                    ComposableLambdaKt.d(13379626, true, popupContent, $composer2, 54), $composer2,
                    (($dirty << 3) & 112) | 27654 | (($dirty >> 15) & 896), 0);
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        } else {
            $composer2.K();
        }
        // j() is called on both branches, so the restart lambda is supplied whether or not the
        // body was skipped. A null scope gets nothing.
        ScopeUpdateScope endRestartGroup = $composer2.j();
        if (endRestartGroup != null) {
            // pressOffset and hideCloneTab are reassigned above, so they are copied into final
            // locals for capture. The other arguments are never reassigned and are captured
            // directly.
            long restartPressOffset = pressOffset;
            boolean restartHideCloneTab = hideCloneTab;
            endRestartGroup.a((composer, changedFlags) -> terminalTabPopup$lambda$0(restartPressOffset, selected,
                    tabId, restartHideCloneTab, showChangeTheme, iconColor, accentColor, onDismissRequest,
                    onCloneClick, onChangeTitleClick, onChangeColorSchemeClick, onCloseClick, $changed, $changed1,
                    $default, (Composer) composer, (Integer) changedFlags));
        }
    }

    private static final Unit terminalTabPopup$lambda$0(long pressOffset, boolean selected, long tabId,
                                                               boolean hideCloneTab,boolean showChangeTheme,
                                                               long iconColor, long accentColor,
                                                               Function0 onDismissRequest,Function1 onCloneClick,
                                                               Function1 onChangeTitleClick,Function1 onChangeColorSchemeClick,
                                                               Function1 onCloseClick, int $changed, int $changed1,
                                                               int $default, Composer composer, int i) {
        // Re-enters with the original $changed, $changed1 and $default rather than the computed
        // dirty values, so every zero slot is queried again. $changed gets bit 0 set before it
        // goes through j2_2.a, while $changed1 goes through as it is.
        terminalTabPopup(pressOffset, selected, tabId, hideCloneTab, showChangeTheme, iconColor, accentColor,
                onDismissRequest,onCloneClick, onChangeTitleClick, onChangeColorSchemeClick,
                onCloseClick, composer, j2_2.a($changed | 1), j2_2.a($changed1), $default);
        return Unit.a;
    }

    /**
     * TabMenuContent calls this once per visible row. With no defaults, $dirty holds five slots in
     * the same layout: icon 2/4, tint 16/32, selected 128/256, text 1024/2048 and onClick
     * 8192/16384.
     */
    public static final void terminalTabPopupItem(final b_2 icon, final long tint,
                                                  final boolean selected, final String text, final Function0 onClick,
                                                  Composer $composer, final int $changed) {
        int $dirty;
        Intrinsics.f(icon, "icon");
        Intrinsics.f(text, "text");
        Intrinsics.f(onClick, "onClick");
        Composer $composer3 = $composer.g(-1457182561);
        if (($changed & 6) == 0) {
            $dirty = ($composer3.E(icon) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer3.d(tint) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer3.a(selected) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= $composer3.T(text) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $dirty |= $composer3.E(onClick) ? 16384 : 8192;
        }
        // 9363 keeps bit 0 and bits 1, 4, 7, 10 and 13, the lower bit of each slot, and 9362 is
        // the same without bit 0. A text whose check returns true puts 2048 in its slot instead of
        // 1024, which clears bit 10, so the body runs.
        if (($dirty & 9363) != 9362 || !$composer3.h()) {
            if (ComposerKt.J()) {
                ComposerKt.R(-1457182561, $dirty, -1, "com.example.app.ssh.client.navigation.ui.compose.components.TerminalTabPopupItem " +
                        "(TerminalTabPopup.kt:135)");
            }
            Modifier.a_2 modifierCompanion = Modifier.a_5;
            Modifier paddedRowWithClickableModifier = PaddingKt.l(SizeKt.h(androidx.compose.foundation.d_2.f(
                    modifierCompanion, false, null, null, onClick, 7, null), 0.0F, 1, null), c3.h_2.k(
                    20), c3.h_2.k(10), c3.h_2.k(20), c3.h_2.k(10));
            e_2.c_2 b4 = e_2.a.i();
            e2.l0_2 rowMeasurePolicy = g0_2.b(x.b_2.a.e(), b4, $composer3, 48);
            int compositeKeyHash$iv = androidx.compose.runtime.h_2.a($composer3, 0);
            y_2 localMap$iv = $composer3.q();
            Modifier rowWithRippleModifier = k_2.e($composer3, paddedRowWithClickableModifier);
            androidx.compose.ui.node.c_2.a_2 companion = androidx.compose.ui.node.c_2.i;
            Function0 factory$iv = companion.a();
            if ($composer3.i() == null) {
                androidx.compose.runtime.h_2.c();
            }
            $composer3.H();
            if ($composer3.e()) {
                $composer3.w(factory$iv);
            } else {
                $composer3.r();
            }
            Composer rowUpdater = e4_2.a($composer3);
            e4_2.c(rowUpdater, rowMeasurePolicy, companion.c());
            e4_2.c(rowUpdater, localMap$iv, companion.e());
            Function2 setCompositeKeyBlock$iv = companion.b();
            if (rowUpdater.e() || !Intrinsics.b((Object) rowUpdater.C(), (Object) Integer.valueOf(compositeKeyHash$iv))) {
                rowUpdater.s(Integer.valueOf(compositeKeyHash$iv));
                rowUpdater.x(Integer.valueOf(compositeKeyHash$iv), setCompositeKeyBlock$iv);
            }
            e4_2.c(rowUpdater, rowWithRippleModifier, companion.d());
            x.j0_2 rowScopeInstance = x.j0_2.a;
            Modifier sizedIconModifier = SizeKt.p(modifierCompanion, c3.h_2.k(16));
            $composer3.U(-967978239);
            // The selection picks the icon color: a selected tab uses tint, which TabMenuContent
            // fills with accentColor, and any other tab uses the theme's menu icon color. The
            // label color below follows the same rule, using the theme's menu text color.
            long tabIconColor = selected ? tint : ExtendedThemeAccessor.INSTANCE.getExtendedColors($composer3, 6).getMenuIcon();
            $composer3.O();
            // The flags keep icon's slot in bits 1-3 and shift text's slot down six places, from
            // bits 10-12 to bits 4-6, its position as the second argument. For example, 2048
            // becomes 32.
            y0_2.a(icon, text, sizedIconModifier, tabIconColor, $composer3, ($dirty & 14) | 384 | (($dirty >> 6) & 112), 0);
            x.k0_2.a(SizeKt.t(modifierCompanion, c3.h_2.k(10)), $composer3, 6);
            ExtendedThemeAccessor extendedThemeAccessor = ExtendedThemeAccessor.INSTANCE;
            v0_2 simpleMenuItemTypography = extendedThemeAccessor.getExtendedTypography($composer3, 6).getMenuItem();
            $composer3.U(-967966916);
            long titleColor = selected ? tint : extendedThemeAccessor.getExtendedColors($composer3, 6).getMenuText();
            $composer3.O();
            // Here text is the first argument, so its slot moves down nine places into bits 1-3.
            // For example, 1024 becomes 2, and 48 is added alongside it.
            f3_2.b(text, SizeKt.h(modifierCompanion, 0.0F, 1, null), titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, simpleMenuItemTypography, $composer3, (($dirty >> 9) & 14) | 48, 0, 65528);
            $composer3.u();
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        } else {
            $composer3.K();
        }
        ScopeUpdateScope endRestartGroup = $composer3.j();
        if (endRestartGroup != null) {
            // The restart lambda reuses the caller's $changed rather than $dirty, so every slot
            // the caller left at zero is checked again on the next call.
            endRestartGroup.a((composer, changedFlags) -> terminalTabPopupItem$lambda$2$lambda$1(icon, tint,
                    selected, text, onClick, $changed, (Composer) composer, (Integer) changedFlags));
        }
    }

     private static final Unit terminalTabPopupItem$lambda$2$lambda$1(b_2 $icon, long $tint,
                                                                     boolean $selected, String str, Function0 onClick,
                                                                     int $changed, Composer $composer, int i) {
        terminalTabPopupItem($icon, $tint, $selected, str, onClick, $composer, j2_2.a($changed | 1));
        return Unit.a;
    }

}
