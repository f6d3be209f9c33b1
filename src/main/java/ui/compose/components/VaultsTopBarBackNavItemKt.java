/*
 * Shows the vaults top-bar back control in one of two forms chosen by z, which defaults to true.
 * One form is a text button whose row holds an icon described by back_label, a 5 dp spacer and a
 * label for the current vault selection. The other is an icon button with shared back-icon
 * content. Both forms receive onNavigateBack as their first argument. The label is built from
 * vaultsSelectorState, and the function re-registers itself with its original arguments and
 * default mask.
 */
package ui.compose.components;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import app.theme.ExtendedThemeAccessor;

import vaults.VaultsSelectorState;
import vaults.VaultsSelectorItems;

import com.server.auditor.ssh.client.R;

import dt.Unit;

import et.CollectionsKt;

import i1.Modifier;

import l2.StringResources_androidKt;

import o0.ButtonDefaults;
import o0.MaterialTheme;
import o0.TextKt;
import o0.IconKt;
import o0.IconButtonKt;
import o0.ButtonKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import tt.Intrinsics;

import x.RowScope;
import x.SpacerKt;

public abstract class VaultsTopBarBackNavItemKt {
    /**
     * i2 is a default mask: bit 0 means z was omitted, and values 2 and 4 mark the other two
     * parameters. i carries 3-bit change slots with masks 6, 48 and 384.
     */
    public static final void VaultsTopBarBackNavItem(boolean z, final VaultsSelectorState vaultsSelectorState, final Function0<Unit> onNavigateBack, Composer composer, final int i, final int i2) {
        int iA;
        Intrinsics.f(vaultsSelectorState, "vaultsSelectorState");
        Intrinsics.f(onNavigateBack, "onNavigateBack");
        Composer composerG = composer.g(784484640);
        int i3 = i2 & 1;
        if (i3 != 0) {
            // An omitted z sets both bits of its slot (6) without consulting composerG.
            iA = i | 6;
        } else if ((i & 6) == 0) {
            // Otherwise the slot is 4 when a(z) reports true and 2 when it reports false; e.g. i =
            // 0 with a(z) false gives iA = 2.
            iA = (composerG.a(z) ? 4 : 2) | i;
        } else {
            iA = i;
        }
        if ((i2 & 2) != 0) {
            iA |= 48;
        } else if ((i & 48) == 0) {
            // Here E decides the slot, giving 32 or 16; the callback's slot follows the same rule
            // with 256 and 128.
            iA |= composerG.E(vaultsSelectorState) ? 32 : 16;
        }
        if ((i2 & 4) != 0) {
            iA |= 384;
        } else if ((i & 384) == 0) {
            iA |= composerG.E(onNavigateBack) ? 256 : 128;
        }
        // Skip only when no parameter changed and the composer allows skipping
        if ((iA & 147) != 146 || !composerG.h()) {
            // Default value of the first parameter
            if (i3 != 0) {
                // The default is applied only on the path that renders, but since lambda$2 passes
                // i2 back, a re-run applies it again.
                z = true;
            }
            if (ComposerKt.J()) {
                ComposerKt.R(784484640, iA, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.VaultsTopBarBackNavItem (VaultsTopBarBackNavItem.kt:34)");
            }
            if (z) {
                composerG.U(1665082571);
                // In the text-button form, colors come from ButtonDefaults.a.m with the theme's
                // B() color and the row content comes from lambda$1. The expression ((iA >> 6) &
                // 14) moves the callback's slot down into the callee's first slot; e.g. 256
                // becomes 4.
                ButtonKt.b(onNavigateBack, null, false, null, ButtonDefaults.a.m(0L, MaterialTheme.a.a(composerG, MaterialTheme.b).B(), 0L, 0L, composerG, ButtonDefaults.o << 12, 13), null, null, null, null, d1.ComposableLambdaKt.d(1048338040, true, new Function3() {
                    @Override
                    public final Object invoke(Object given0, Object given1, Object given2) {
                        return VaultsTopBarBackNavItemKt.VaultsTopBarBackNavItem$lambda$1(vaultsSelectorState, (RowScope) given0, (Composer) given1, ((Number) given2).intValue());
                    }
                }, composerG, 54), composerG, ((iA >> 6) & 14) | 805306368, 494);
                composerG.O();
            } else {
                composerG.U(1666532534);
                // The icon-button form uses the same callback and the same slot shift, but takes
                // its content from ComposableSingletons$VaultsTopBarBackNavItemKt instead of a
                // label.
                IconButtonKt.a(onNavigateBack, null, false, null, null, ComposableSingletons$VaultsTopBarBackNavItemKt.INSTANCE.getBackIconContent(), composerG, ((iA >> 6) & 14) | 196608, 30);
                composerG.O();
            }
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        } else {
            composerG.K();
        }
        ScopeUpdateScope scopeUpdateScopeJ = composerG.j();
        if (scopeUpdateScopeJ != null) {
            // z is copied into a final local because it may have been reassigned to its default
            // above.
            final boolean z2 = z;
            // Re-runs this composable when its scope is recomposed
            scopeUpdateScopeJ.a(new st.Function2() {
                @Override
                public final Object invoke(Object given0, Object given1) {
                    return VaultsTopBarBackNavItemKt.VaultsTopBarBackNavItem$lambda$2(z2, vaultsSelectorState, onNavigateBack, i, i2, (Composer) given0, ((Integer) given1).intValue());
                }
            });
        }
    }

    private static final Unit VaultsTopBarBackNavItem$lambda$1(VaultsSelectorState vaultsSelectorState, RowScope TextButton, Composer composer, int i) {
        String strB;
        Intrinsics.f(TextButton, "$this$TextButton");
        // Mask 17 checks bit 0 and the value 16 of the receiver's slot; rendering is skipped only
        // when the result is 16 and h() allows it.
        if ((i & 17) != 16 || !composer.h()) {
            if (ComposerKt.J()) {
                ComposerKt.R(1048338040, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.VaultsTopBarBackNavItem.<anonymous> (VaultsTopBarBackNavItem.kt:42)");
            }
            IconKt.b(l0.a_2.a(k0.a_2.a_3.a_4.a), StringResources_androidKt.b(R.string.back_label, composer, 6), null, 0L, composer, 0, 12);
            boolean zC = vaultsSelectorState.isAllVaultsSelected();
            // Having no account and no vaults outranks the selection: the no-account title is used
            // even when isAllVaultsSelected() is true.
            if (!vaultsSelectorState.hasAccount() && vaultsSelectorState.getVaults().isEmpty()) {
                composer.U(-1963186484);
                strB = StringResources_androidKt.b(R.string.filter_vault_no_account_title, composer, 6);
                composer.O();
            } else {
                composer.U(-1963079658);
                if (zC) {
                    composer.U(-1963041001);
                    strB = StringResources_androidKt.b(R.string.all_vaults, composer, 6);
                    composer.O();
                } else {
                    composer.U(-1962949520);
                    // The label uses the item m0 returns for the selected vaults, cast to
                    // VaultItem; a null item falls through to the generic title below.
                    VaultsSelectorItems.VaultItem option = (VaultsSelectorItems.VaultItem) CollectionsKt.m0(vaultsSelectorState.getSelectedVaults());
                    if (option != null) {
                        strB = option.getTitle();
                    } else {
                        strB = null;
                    }
                    // Falls back to the generic title when the selected vault has none
                    if (strB == null) {
                        strB = StringResources_androidKt.b(R.string.filter_vault_title, composer, 6);
                    }
                    composer.O();
                }
                composer.O();
            }
            Modifier.Companion modifierCompanion = Modifier.a_5;
            // A 5 dp horizontal gap separates the icon from the label.
            SpacerKt.a(SizeKt.t(modifierCompanion, c3.Dp.k(5)), composer, 6);
            int iB = b3.TextOverflow.a.b();
            // The label's width is bounded by the 100 dp argument to SizeKt.v, and it uses
            // overflow mode iB and the extended label style.
            TextKt.b(strB, SizeKt.v(modifierCompanion, 0.0f, c3.Dp.k(100), 1, null), 0L, 0L, null, null, null, 0L, null, null, 0L, iB, false, 1, 0, null, ExtendedThemeAccessor.INSTANCE.getExtendedTypography(composer, 6).getLabelStyle(), composer, 48, 3120, 55292);
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        } else {
            composer.K();
        }
        return Unit.a;
    }

    private static final Unit VaultsTopBarBackNavItem$lambda$2(boolean z, VaultsSelectorState vaultsSelectorState, Function0 function0, int i, int i2, Composer composer, int i3) {
        // The re-run forwards the resolved z and the unchanged default mask i2, with bit 0 added
        // to i through RecomposeScopeImplKt.a.
        VaultsTopBarBackNavItem(z, vaultsSelectorState, function0, composer, RecomposeScopeImplKt.a(i | 1), i2);
        return Unit.a;
    }
}
