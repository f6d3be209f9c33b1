/*
 * Emits, in order, the ic_add_vault drawable, a gap of 10, the add_vault string as text and the
 * ic_upgrade_vault_new drawable. Both icons are size 16 with the same n() tint, inside a node
 * whose modifier carries onClick and paddings of 20 and 10. addVaultPromoItem encodes whether
 * onClick and modifier changed, then either runs that body or calls group.K(). In both cases it
 * registers a restart lambda that returns through recomposeAddVaultPromoItem and
 * addVaultPromoItemRestart.
 */
package vault.selection.components;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.j2_2;
import androidx.compose.ui.node.ComposeUiNode;

import app.theme.ExtendedThemeAccessor;

import com.server.auditor.ssh.client.R;

import dt.m0_2;

import e2.l0_2;

import i1.e_2;
import i1.k_2;
import i1.l_2;

import l2.i_2;
import l2.j_2;

import o0.f3_2;
import o0.y0_2;

import q2.v0_2;

import st.a_2;

import tt.t_2;

import x.g0_2;
import x.i0_2;
import x.j0_2;
import x.k0_2;

public abstract class VaultSelectionBottomSheetAddVaultPromoItem {
    /**
     * Public target of the restart lambda; it forwards every argument to addVaultPromoItemRestart.
     */
    public static m0_2 recomposeAddVaultPromoItem(a_2 onClick, l_2 modifier, int changed, int defaults, Composer composer, int ignored) {
        return addVaultPromoItemRestart(onClick, modifier, changed, defaults, composer, ignored);
    }

    public static final void addVaultPromoItem(a_2 onClick, l_2 modifier, Composer composer, int changed, int defaults) {
        // Codes in dirty: onClick is 4 or 2, or 6 when defaulted, and modifier is 32 or 16, or 48
        // when defaulted.
        int dirty = changed;
        t_2.f(onClick, "onClick");
        Composer group = composer.g(-1561392825);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        }
        else if ((changed & 6) == 0) {
            dirty = (group.E(onClick) ? 4 : 2) | changed;
        }
        int modifierDefault = defaults & 2;
        l_2 itemModifier;
        if (modifierDefault != 0) {
            dirty |= 48;
            itemModifier = modifier;
        }
        else if ((changed & 48) == 0) {
            itemModifier = modifier;
            dirty |= group.T(modifier) ? 32 : 16;
        }
        else {
            itemModifier = modifier;
        }
        // 19 picks bit 0 and one bit of each parameter; 18 needs both parameters on their lower
        // code with bit 0 clear. Example: onClick 4 with modifier 16 gives 20, and 20 & 19 = 16,
        // not 18, so the body runs.
        if ((dirty & 19) == 18 && group.h()) {
            group.K();
        } else {
            if (modifierDefault != 0) {
                // l_2.a_5 stands in for a defaulted modifier only when the body runs.
                itemModifier = l_2.a_5;
            }
            if (ComposerKt.J()) {
                ComposerKt.R(-1561392825, dirty, -1, "com.server.auditor.ssh.client.ui.vaults.presentation.components.VaultSelectionBottomSheetAddVaultPromoItem (VaultSelectionBottomSheetAddVaultPromoItem.kt:33)");
            }
            l_2 clickableModifier = ClickableKt.f(SizeKt.h(itemModifier, 0.0f, 1, null), false, null, null, onClick, 7, null);
            float horizontalPadding = c3.h_2.k(20);
            // Shared by the vertical padding and the gap after the leading icon.
            float spacing = 10;
            l_2 paddedModifier = PaddingKt.j(clickableModifier, horizontalPadding, c3.h_2.k(spacing));
            e_2.c_2 centerVertically = e_2.a.i();
            l0_2 measurePolicy = g0_2.b(x.b_2.a.e(), centerVertically, group, 48);
            int compositeKeyHash = ComposablesKt.a(group, 0);
            CompositionLocalMap localMap = group.q();
            l_2 materializedModifier = k_2.e(group, paddedModifier);
            ComposeUiNode.Companion node = ComposeUiNode.i;
            a_2 factory = node.a();
            if (group.i() == null) {
                ComposablesKt.c();
            }
            group.H();
            if (group.e()) {
                group.w(factory);
            } else {
                group.r();
            }
            Composer updater = Updater.a(group);
            Updater.c(updater, measurePolicy, node.c());
            Updater.c(updater, localMap, node.e());
            st.p_2 setCompositeKeyHash = node.b();
            // Written only when updater.e() is true or updater.C() differs from compositeKeyHash.
            if (updater.e() || !t_2.b(updater.C(), compositeKeyHash)) {
                updater.s(compositeKeyHash);
                updater.x(compositeKeyHash, setCompositeKeyHash);
            }
            Updater.c(updater, materializedModifier, node.d());
            j0_2 rowScope = j0_2.a;
            // Held once because both drawables, the leading one and the trailing one, are loaded
            // from it.
            u1.d_2.b_2 imageVectors = u1.d_2.k;
            u1.d_2 icon = j_2.b(imageVectors, R.drawable.ic_add_vault, group, 54);
            ExtendedThemeAccessor theme = ExtendedThemeAccessor.INSTANCE;
            long iconTint = theme.getExtendedColors(group, 6).n();
            l_2.a_2 modifierCompanion = l_2.a_5;
            // Sizes both icons; changing it here resizes the leading and the trailing icon
            // together.
            float iconSize = 16;
            y0_2.b(icon, null, SizeKt.p(modifierCompanion, c3.h_2.k(iconSize)), iconTint, group, 432, 0);
            k0_2.a(SizeKt.t(modifierCompanion, c3.h_2.k(spacing)), group, 6);
            String title = i_2.b(R.string.add_vault, group, 6);
            int overflow = b3.t_2.a.b();
            v0_2 textStyle = theme.getExtendedTypography(group, 6).a();
            long textColor = theme.getExtendedColors(group, 6).m();
            f3_2.b(title, i0_2.b(rowScope, modifierCompanion, 1.0f, false, 2, null), textColor, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 1, 0, null, textStyle, group, 0, 3120, 55288);
            // The trailing icon comes after the title, so it stays last. It reuses the leading
            // icon's size and n() tint.
            u1.d_2 upgradeIcon = j_2.b(imageVectors, R.drawable.ic_upgrade_vault_new, group, 54);
            long upgradeTint = theme.getExtendedColors(group, 6).n();
            y0_2.b(upgradeIcon, null, SizeKt.p(modifierCompanion, c3.h_2.k(iconSize)), upgradeTint, group, 432, 0);
            group.u();
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        }
        ScopeUpdateScope scope = group.j();
        if (scope != null) {
            // A local copy is needed because the lambda can capture only an effectively final
            // variable, and itemModifier is reassigned above.
            l_2 restartModifier = itemModifier;
            // Re-runs this composable when its scope is invalidated.
            scope.a((nextComposer, ignored) -> recomposeAddVaultPromoItem(onClick, restartModifier, changed, defaults, (Composer)nextComposer, (Integer)ignored));
        }
    }

    private static final m0_2 addVaultPromoItemRestart(a_2 onClick, l_2 modifier, int changed, int defaults, Composer composer, int ignored) {
        // Calls back with bit 0 ORed into changed before j2_2.a, and with defaults as given.
        addVaultPromoItem(onClick, modifier, composer, j2_2.a(changed | 1), defaults);
        return m0_2.a;
    }
}
