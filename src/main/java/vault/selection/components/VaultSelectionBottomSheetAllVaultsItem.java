/*
 * Emits, in order, the ic_all_vaults_new drawable at size 16, a gap of 10 and the all_vaults
 * string as text. Only while isSelected is true, it adds a check icon of the same size and n()
 * tint. The node's modifier carries onClick and paddings of 20 and 10. addAllVaultsItem encodes
 * whether isSelected, onClick and modifier changed, then either runs that body or calls group.K().
 * Either way it registers a restart lambda that comes back through recomposeAllVaultsItem and
 * addAllVaultsItemRestart.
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

public abstract class VaultSelectionBottomSheetAllVaultsItem {
    /**
     * Public target of the restart lambda; it passes all arguments on to addAllVaultsItemRestart.
     */
    public static m0_2 recomposeAllVaultsItem(boolean isSelected, a_2 onClick, l_2 modifier, int changed, int defaults, Composer composer, int ignored) {
        return addAllVaultsItemRestart(isSelected, onClick, modifier, changed, defaults, composer, ignored);
    }

    public static final void addAllVaultsItem(boolean isSelected, a_2 onClick, l_2 modifier, Composer composer, int changed, int defaults) {
        // Three codes go into dirty: isSelected is 4 or 2 (6 if defaulted), onClick is 32 or 16
        // (48), and modifier is 256 or 128 (384).
        int dirty = changed;
        t_2.f(onClick, "onClick");
        Composer group = composer.g(1225483235);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        }
        else if ((changed & 6) == 0) {
            dirty = (group.a(isSelected) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        }
        else if ((changed & 48) == 0) {
            dirty |= group.E(onClick) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        l_2 itemModifier;
        if (modifierDefault != 0) {
            dirty |= 384;
            itemModifier = modifier;
        }
        else if ((changed & 384) == 0) {
            itemModifier = modifier;
            dirty |= group.T(modifier) ? 256 : 128;
        }
        else {
            itemModifier = modifier;
        }
        // 147 is bit 0 plus 2, 16 and 128, one bit per parameter; 146 needs all three on their
        // lower code with bit 0 clear. Example: 2 + 16 + 128 = 146 passes. If isSelected is coded
        // 4, the total is 148, and 148 & 147 = 144, so the body runs.
        if ((dirty & 147) == 146 && group.h()) {
            group.K();
        } else {
            if (modifierDefault != 0) {
                // The default l_2.a_5 replaces modifier only on the path that runs the body.
                itemModifier = l_2.a_5;
            }
            if (ComposerKt.J()) {
                ComposerKt.R(1225483235, dirty, -1, "com.server.auditor.ssh.client.ui.vaults.presentation.components.VaultSelectionBottomSheetAllVaultsItem (VaultSelectionBottomSheetAllVaultsItem.kt:36)");
            }
            e_2.c_2 centerVertically = e_2.a.i();
            l_2 clickableModifier = ClickableKt.f(SizeKt.h(itemModifier, 0.0f, 1, null), false, null, null, onClick, 7, null);
            float horizontalPadding = c3.h_2.k(20);
            // One value serves the vertical padding and the gap after the leading icon.
            float spacing = 10;
            l_2 paddedModifier = PaddingKt.j(clickableModifier, horizontalPadding, c3.h_2.k(spacing));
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
            // The key hash is written only when updater.e() is true or updater.C() holds a
            // different value.
            if (updater.e() || !t_2.b(updater.C(), compositeKeyHash)) {
                updater.s(compositeKeyHash);
                updater.x(compositeKeyHash, setCompositeKeyHash);
            }
            Updater.c(updater, materializedModifier, node.d());
            j0_2 rowScope = j0_2.a;
            u1.d_2 icon = j_2.b(u1.d_2.k, R.drawable.ic_all_vaults_new, group, 54);
            ExtendedThemeAccessor theme = ExtendedThemeAccessor.INSTANCE;
            long iconTint = theme.getExtendedColors(group, 6).n();
            l_2.a_2 modifierCompanion = l_2.a_5;
            // Shared by the leading icon and the check icon.
            float iconSize = 16;
            y0_2.b(icon, null, SizeKt.p(modifierCompanion, c3.h_2.k(iconSize)), iconTint, group, 432, 0);
            k0_2.a(SizeKt.t(modifierCompanion, c3.h_2.k(spacing)), group, 6);
            String title = i_2.b(R.string.all_vaults, group, 6);
            int overflow = b3.t_2.a.b();
            v0_2 textStyle = theme.getExtendedTypography(group, 6).a();
            long textColor = theme.getExtendedColors(group, 6).m();
            f3_2.b(title, i0_2.b(rowScope, modifierCompanion, 1.0f, false, 2, null), textColor, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 1, 0, null, textStyle, group, 0, 3120, 55288);
            // group.U(387565961) and group.O() both run whatever isSelected is, wrapping the check
            // icon that appears only sometimes; keep them paired.
            group.U(387565961);
            if (isSelected) {
                // The check icon comes after the title, so when shown it stays at the end.
                u1.d_2 checkIcon = m0.c_2.a(k0.a_2.a.a());
                long checkTint = theme.getExtendedColors(group, 6).n();
                y0_2.b(checkIcon, null, SizeKt.p(modifierCompanion, c3.h_2.k(iconSize)), checkTint, group, 432, 0);
            }
            group.O();
            group.u();
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        }
        ScopeUpdateScope scope = group.j();
        if (scope != null) {
            // A local copy because the lambda can capture only an effectively final variable, and
            // itemModifier is assigned on several paths.
            l_2 restartModifier = itemModifier;
            // Re-runs this composable when its scope is invalidated.
            scope.a((nextComposer, ignored) -> recomposeAllVaultsItem(isSelected, onClick, restartModifier, changed, defaults, (Composer)nextComposer, (Integer)ignored));
        }
    }

    private static final m0_2 addAllVaultsItemRestart(boolean isSelected, a_2 onClick, l_2 modifier, int changed, int defaults, Composer composer, int ignored) {
        // Re-enters with bit 0 ORed into changed before j2_2.a and with the original defaults, so
        // a defaulted modifier is again replaced by l_2.a_5 when the body runs.
        addAllVaultsItem(isSelected, onClick, modifier, composer, j2_2.a(changed | 1), defaults);
        return m0_2.a;
    }
}
