/*
 * Resolves the parameters of a vault-filter tab button, applying defaults where bits in defaults
 * are set, and turns them into colors, a width, a title and two visibility flags. Each derived
 * value is wrapped in a State, and the states go to an inner button lambda that hands them to
 * TabVaultsButtonContent to draw the inner row. The get helpers below unwrap those states and are
 * also read by TabVaultsButtonContent, so both classes must agree on what each state holds. A
 * registered callback lets the button run again with the resolved arguments and the original
 * defaults mask.
 */
package ui.compose.components;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.j2_2;

import d1.ComposableLambdaKt;

import vaults.VaultsSelectorItems;
import vaults.VaultsSelectorState;

import color.ColorPalette;

import com.server.auditor.ssh.client.R;

import d0.f_2;
import d0.g_2;

import i1.Modifier;

import o0.m2_2;
import o0.y2_2;
import n0.RippleAlpha;

import c3.Dp;

import p1.Color;

import et.CollectionsKt;

import dt.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import tt.Intrinsics;

public abstract class TabVaultsButtonComponents {
    public static final void TabVaultsButton(boolean isExpanded, boolean isSelected, Color accentColor, final VaultsSelectorState vaultsSelectorState, Function0 onClick, Composer composer, final int changed, final int defaults) {
        int flags = changed;
        Intrinsics.f(vaultsSelectorState, "vaultsSelectorState");
        Composer restartComposer = composer.g(-280546733);
        // Each parameter has one bit in defaults (1 isExpanded, 2 isSelected, 4 accentColor, 8
        // vaultsSelectorState, 16 onClick) and a three-bit slot in flags (6, 48, 384, 3072,
        // 24576). A set defaults bit fills its whole slot. For example, defaults 5 ORs 6 and 384
        // into flags and leaves the other slots to the composer checks.
        int expandedDefault = defaults & 1;
        if (expandedDefault != 0) {
            flags = changed | 6;
        } else if ((changed & 6) == 0) {
            flags = (restartComposer.a(isExpanded) ? 4 : 2) | changed;
        }
        int selectedDefault = defaults & 2;
        if (selectedDefault != 0) {
            flags |= 48;
        } else if ((changed & 48) == 0) {
            flags |= restartComposer.a(isSelected) ? 32 : 16;
        }
        int colorDefault = defaults & 4;
        Color color = accentColor;
        if (colorDefault != 0) {
            flags |= 384;
        } else if ((changed & 384) == 0) {
            flags |= restartComposer.T(accentColor) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            flags |= 3072;
        } else if ((changed & 3072) == 0) {
            flags |= restartComposer.E(vaultsSelectorState) ? 2048 : 1024;
        }
        int onClickDefault = defaults & 16;
        Function0 clickAction = onClick;
        if (onClickDefault != 0) {
            flags |= 24576;
        } else if ((changed & 24576) == 0) {
            flags |= restartComposer.E(onClick) ? 16384 : 8192;
        }
        // 9363 is bits 1, 2, 16, 128 and 1024 plus 8192, and 9362 is the same without bit 1.
        // Drawing is skipped only when every slot shows that pattern and restartComposer.h() is
        // true; otherwise defaults are applied and the button is rebuilt.
        if ((flags & 9363) != 9362 || !restartComposer.h()) {
            if (expandedDefault != 0) {
                isExpanded = false;
            }
            if (selectedDefault != 0) {
                isSelected = false;
            }
            String selectedTitle = null;
            if (colorDefault != 0) {
                color = null;
            }
            // The default click action is a no-op lambda stored on first composition and read back
            // afterwards, so later passes get the same instance rather than a new one.
            if (onClickDefault != 0) {
                restartComposer.U(1849434622);
                Object rememberedAction = restartComposer.C();
                if (rememberedAction == Composer.a.a()) {
                    rememberedAction = (Function0) () -> TabVaultsButton$lambda$0$0();
                    restartComposer.s(rememberedAction);
                }
                clickAction = (Function0) rememberedAction;
                restartComposer.O();
            }
            if (ComposerKt.J()) {
                ComposerKt.R(-280546733, flags, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.TabVaultsButton (TabVaultsButton.kt:59)");
            }
            // The accent check is kept as a State of color != null; the three checks below read it
            // to hide the cloud icon, the divider and the per-vault title whenever an accent color
            // is given.
            State hasAccentState = SnapshotStateKt.p(Boolean.valueOf(color != null), restartComposer, 0);
            // The cloud icon shows only with no accent, not selected and sync disabled. The
            // divider shows only with no accent, not selected and at least one vault, so a
            // selected tab shows neither.
            final boolean showCloudIcon = !TabVaultsButton$lambda$2(hasAccentState) && !isSelected && !vaultsSelectorState.isSyncEnabled();
            final boolean showDivider = !TabVaultsButton$lambda$2(hasAccentState) && !isSelected && !vaultsSelectorState.getVaults().isEmpty();
            // With an accent, the container color is built from the accent through Color.m with
            // 0.1f. Without one, it is the selected or plain tab background from ColorPalette,
            // depending on isSelected.
            final State containerColorState = SnapshotStateKt.p(Color.i(color != null
                    ? Color.m(color.w(), 0.1f, 0.0f, 0.0f, 0.0f, 14, null) : isSelected ? ColorPalette.getSelectedTabBackgroundColor() : ColorPalette.getTabBackgroundColor()), restartComposer, 0);
            final State contentColorState = SnapshotStateKt.p(Color.i(color != null ? color.w() : ColorPalette.getTabContentColor()), restartComposer, 0);
            // The width is 140 dp when expanded and 80 dp otherwise. TabVaultsButtonContent reads
            // it back through getPaddingDp.
            final State widthState = SnapshotStateKt.p(Dp.g(Dp.k(isExpanded ? 140 : 80)), restartComposer, 0);
            // The ripple configuration takes the current content color from its state, so with an
            // accent the ripple uses the accent's value.
            m2_2 rippleConfiguration = new m2_2(getContentColor(contentColorState), new RippleAlpha(0.3f, 0.1f, 0.1f, 0.2f), null);
            String title;
            // With no vaults, the title is the no-account string. With vaults, the name of the
            // vault returned by CollectionsKt.m0 from getSelectedVaults is used only when the tab
            // is not selected, has no accent and not all vaults are selected. In every other case,
            // and when that lookup or its title is null, the title falls back to the generic
            // filter title.
            if (vaultsSelectorState.getVaults().isEmpty()) {
                restartComposer.U(239941121);
                title = l2.i_2.b(R.string.filter_vault_no_account_title, restartComposer, 6);
                restartComposer.O();
            } else {
                restartComposer.U(240032943);
                if (!isSelected && !TabVaultsButton$lambda$2(hasAccentState) && !vaultsSelectorState.isAllSelected()) {
                    restartComposer.U(240205613);
                    VaultsSelectorItems.VaultItem firstVault = (VaultsSelectorItems.VaultItem) CollectionsKt.m0(vaultsSelectorState.getSelectedVaults());
                    if (firstVault != null) {
                        selectedTitle = firstVault.getTitle();
                    }
                    title = selectedTitle == null ? l2.i_2.b(R.string.filter_vault_title, restartComposer, 6) : selectedTitle;
                    restartComposer.O();
                } else {
                    restartComposer.U(240122564);
                    title = l2.i_2.b(R.string.filter_vault_title, restartComposer, 6);
                    restartComposer.O();
                }
                restartComposer.O();
            }
            final State titleState = SnapshotStateKt.p(title, restartComposer, 0);
            final Function0 buttonAction = clickAction;
            // rippleConfiguration goes through androidx.compose.material3.a_2.a().d and wraps the
            // inner lambda, so the button and its content are composed inside that call.
            CompositionLocalKt.a(androidx.compose.material3.a_2.a().d(rippleConfiguration), ComposableLambdaKt.d(9033491, true, new Function2() {
                @Override
                public final Object invoke(Object composer3, Object changed3) {
                    invoke((Composer) composer3, ((Number) changed3).intValue());
                    return Unit.a;
                }

                public final void invoke(Composer composer3, int changed3) {
                    // The same skip test as the outer function applies: drawing happens unless
                    // changed3 & 3 equals 2 and composer3.h() is true. The container color is read
                    // from its state here, inside the lambda, not captured as a plain long.
                    if ((changed3 & 3) != 2 || !composer3.h()) {
                        if (ComposerKt.J()) {
                            ComposerKt.R(9033491, changed3, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.TabVaultsButton.<anonymous> (TabVaultsButton.kt:101)");
                        }
                        long containerColor = getContainerColor(containerColorState);
                        f_2 shape = g_2.c(Dp.k(10));
                        Modifier buttonModifier = SizeKt.i(SizeKt.B(Modifier.a_5, null, false, 3, null), Dp.k(30));
                        // The button receives the resolved click action, a shape from g_2.c with
                        // 10 dp, the container color and a 30 dp size modifier. Its content lambda
                        // is a TabVaultsButtonContent holding the width, content-color and title
                        // states plus both visibility flags.
                        y2_2.c(buttonAction, buttonModifier, false, shape, containerColor, 0L, 0.0f, 0.0f, null, null,
                                ComposableLambdaKt.d(230472414, true, new TabVaultsButtonContent(widthState, showDivider, contentColorState, showCloudIcon, titleState), composer3, 54),
                                composer3, 48, 6, 996);
                        if (ComposerKt.J()) {
                            ComposerKt.Q();
                            return;
                        }
                        return;
                    }
                    composer3.K();
                }
            }, restartComposer, 54), restartComposer, ProvidedValue.i | 48);
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        } else {
            restartComposer.K();
        }
        // The callback captures values after defaults were applied but passes the original changed
        // and defaults. On re-entry any defaulted parameter is therefore reset again, for example
        // the no-op click replacing the captured one.
        ScopeUpdateScope scope = restartComposer.j();
        if (scope != null) {
            final boolean expandedArg = isExpanded;
            final boolean selectedArg = isSelected;
            final Color colorArg = color;
            final Function0 clickArg = clickAction;
            scope.a(new Function2() {
                public final Object invoke(Object nextComposer, Object nextChanged) {
                    return TabVaultsButtonComponents.TabVaultsButton$lambda$9(expandedArg, selectedArg, colorArg, vaultsSelectorState, clickArg, changed, defaults, (Composer) nextComposer, ((Integer) nextChanged).intValue());
                }
            });
        }
    }

    /**
     * Despite the name, this unwraps whatever Dp the state holds; here that is the tab width
     * state, 140 or 80 dp.
     */
    public static final float getPaddingDp(State state) {
        return ((Dp) state.getValue()).p();
    }

    /**
     * Unwraps the accent-present flag stored by SnapshotStateKt.p in TabVaultsButton.
     */
    private static final boolean TabVaultsButton$lambda$2(State state) {
        return (Boolean) state.getValue();
    }

    /**
     * Both color getters unwrap a Color state into its w() long value. The container and content
     * states differ only in which value was stored.
     */
    public static final long getContainerColor(State state) {
        return ((Color) state.getValue()).w();
    }

    public static final long getContentColor(State state) {
        return ((Color) state.getValue()).w();
    }

    public static final String getTitleText(State state) {
        return (String) state.getValue();
    }

    private static final Unit TabVaultsButton$lambda$0$0() {
        return Unit.a;
    }

    /**
     * Re-entry helper: ORs 1 into the original changed value before passing it through j2_2.a, and
     * forwards defaults unchanged.
     */
    private static final Unit TabVaultsButton$lambda$9(boolean isExpanded, boolean isSelected, Color color, VaultsSelectorState vaultsSelectorState, Function0 onClick, int changed, int defaults, Composer composer, int nextChanged) {
        TabVaultsButton(isExpanded, isSelected, color, vaultsSelectorState, onClick, composer, j2_2.a(changed | 1), defaults);
        return Unit.a;
    }
}
