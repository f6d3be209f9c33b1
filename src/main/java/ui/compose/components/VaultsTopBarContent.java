/*
 * Builds a clickable top-bar row that shows the current vault selection. drawContent reads three
 * facts from VaultsSelectorState (cloud sync on, vault list empty, all vaults selected) and picks
 * the title string from them. It then emits an outer row whose modifier carries onVaultClick. The
 * row holds a spacer, an icon chosen by the all-selected flag, the weighted title text, and a
 * nested row of trailing icons: a no-cloud-sync icon when sync is off and a selector icon when
 * vaults exist. Conditional pieces sit in replace groups with fixed keys, and recompose lets the
 * runtime re-run drawContent with the same arguments.
 */
package ui.compose.components;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.Dp;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.theme.ExtendedThemeAccessor;

import vaults.VaultsSelectorItems;
import vaults.VaultsSelectorState;

public abstract class VaultsTopBarContent {
    /**
     * Emits the top-bar content. i holds the caller's change flags: bits 1-2 for the state, bits
     * 4-5 for the click callback, and bit 0 to force a run.
     */
    public static final void drawContent(final VaultsSelectorState vaultsSelectorState, final Function0<Unit> onVaultClick, Composer composer, final int i) {
        int i2;
        String stringResource;
        Intrinsics.checkNotNullParameter(vaultsSelectorState, "vaultsSelectorState");
        Intrinsics.checkNotNullParameter(onVaultClick, "onVaultClick");
        Composer composerStartRestartGroup = composer.startRestartGroup(-140707196);
        // changedInstance compares by reference, so a new VaultsSelectorState object counts as
        // changed even if it holds equal data. 4 marks it changed and 2 marks it the same.
        if ((i & 6) == 0) {
            i2 = (composerStartRestartGroup.changedInstance(vaultsSelectorState) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // Same reference check for onVaultClick: 32 means changed, 16 means the same. A new
        // callback object on every caller pass therefore keeps this body from skipping.
        if ((i & 48) == 0) {
            i2 |= composerStartRestartGroup.changedInstance(onVaultClick) ? 32 : 16;
        }
        // The mask 19 keeps the two "same" bits and bit 0. The result equals 18 only when both
        // arguments are unchanged and no forced run was requested, and only then, if the composer
        // allows, is the body skipped.
        if ((i2 & 19) != 18 || !composerStartRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-140707196, i2, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.VaultsTopBarContent (VaultsTopBarContent.kt:41)");
            }
            // These flags are read once and reused by the leading-icon and trailing-icon branches
            // below.
            final boolean cloudSyncEnabled = vaultsSelectorState.isCloudSyncEnabled();
            final boolean vaultsEmpty = vaultsSelectorState.getVaults().isEmpty();
            final boolean allVaultsSelected = vaultsSelectorState.isAllVaultsSelected();
            // Title: "no account" text, "all vaults", or the selected vault's name.
            if (vaultsSelectorState.isCloudSyncEnabled() || !vaultsSelectorState.getVaults().isEmpty()) {
                // Each branch has its own replace group with a fixed key, so switching branches
                // replaces that slice of the composition instead of mixing slots from the other
                // branch.
                composerStartRestartGroup.startReplaceGroup(80556414);
                if (allVaultsSelected) {
                    composerStartRestartGroup.startReplaceGroup(80585027);
                    stringResource = StringResources_androidKt.stringResource(R.string.all_vaults, composerStartRestartGroup, 6);
                    composerStartRestartGroup.endReplaceGroup();
                } else {
                    composerStartRestartGroup.startReplaceGroup(80652328);
                    // The item that et.v_2.m0 returns from the selected vaults is cast to
                    // VaultItem. A null item or a null title falls through to filter_vault_title.
                    VaultsSelectorItems.VaultItem vaultItem = (VaultsSelectorItems.VaultItem) et.v_2.m0(vaultsSelectorState.getSelectedVaults());
                    stringResource = vaultItem != null ? vaultItem.getTitle() : null;
                    if (stringResource == null) {
                        stringResource = StringResources_androidKt.stringResource(R.string.filter_vault_title, composerStartRestartGroup, 6);
                    }
                    composerStartRestartGroup.endReplaceGroup();
                }
                composerStartRestartGroup.endReplaceGroup();
            } else {
                composerStartRestartGroup.startReplaceGroup(80475256);
                stringResource = StringResources_androidKt.stringResource(R.string.filter_vault_no_account_title, composerStartRestartGroup, 6);
                composerStartRestartGroup.endReplaceGroup();
            }
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.f_2 horizontalArrangement = arrangement.b();
            Alignment.Companion companion = Alignment.Companion;
            Alignment.Vertical verticalAlignment = companion.i();
            Modifier.Companion companion2 = Modifier.Companion;
            Shape shapeRoundedCornerShape = RoundedCornerShapeKt.c(Dp.k(10));
            float f = 10;
            // onVaultClick is attached to the outer row's modifier after the clip, so it belongs
            // to the whole row rather than to any single child.
            Modifier modifierClickable = ClickableKt.f(ClipKt.clip(companion2, shapeRoundedCornerShape), false, null, null, onVaultClick, 7, null);
            // The row measure policy is built from the arrangement and vertical alignment chosen
            // above. Node setup follows the usual pattern: create the node on insertion, reuse it
            // otherwise, and reapply the key hash only when it changed.
            MeasurePolicy measurePolicyRowMeasurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composerStartRestartGroup, 54);
            int iCurrentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
            CompositionLocalMap compositionLocalMap = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composerStartRestartGroup, modifierClickable);
            ComposeUiNode.Companion companion3 = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = companion3.getConstructor();
            if (!(composerStartRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer updaterComposer = Updater.a(composerStartRestartGroup);
            Updater.c(updaterComposer, measurePolicyRowMeasurePolicy, companion3.getSetMeasurePolicy());
            Updater.c(updaterComposer, compositionLocalMap, companion3.getSetResolvedCompositionLocals());
            Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = companion3.getSetCompositeKeyHash();
            if (updaterComposer.getInserting() || !Intrinsics.areEqual(updaterComposer.rememberedValue(), Integer.valueOf(iCurrentCompositeKeyHash))) {
                updaterComposer.updateRememberedValue(Integer.valueOf(iCurrentCompositeKeyHash));
                updaterComposer.apply(Integer.valueOf(iCurrentCompositeKeyHash), setCompositeKeyHash);
            }
            Updater.c(updaterComposer, materializedModifier, companion3.getSetModifier());
            RowScope rowScopeInstance = RowScopeInstance.INSTANCE;
            // Leading spacer, icon, spacer. The drawable follows allVaultsSelected:
            // ic_all_vaults_new when true, ic_one_vault_new otherwise.
            SpacerKt.Spacer(SizeKt.t(companion2, Dp.k(f)), composerStartRestartGroup, 6);
            ImageVector.Companion imageVectorCompanion = ImageVector.Companion;
            ImageVector vaultIcon = VectorResources_androidKt.vectorResource(imageVectorCompanion, allVaultsSelected ? R.drawable.ic_all_vaults_new : R.drawable.ic_one_vault_new, composerStartRestartGroup, 6);
            ExtendedThemeAccessor extendedThemeAccessor = ExtendedThemeAccessor.INSTANCE;
            // The icon color is read from the extended theme on each pass, so a theme change shows
            // up on the next recomposition.
            long iconColor = extendedThemeAccessor.getExtendedColors(composerStartRestartGroup, 6).getIconColor();
            float f1 = 20;
            o0.y0_2.b(vaultIcon, null, SizeKt.p(companion2, Dp.k(f1)), iconColor, composerStartRestartGroup, 432, 0);
            SpacerKt.Spacer(SizeKt.t(companion2, Dp.k(f)), composerStartRestartGroup, 6);
            int overflow = TextOverflow.Companion.b();
            TextStyle titleStyle = extendedThemeAccessor.getExtendedTypography(composerStartRestartGroup, 6).getTitle();
            // Weight 1 with fill set to false gives the title at most the space left after its
            // fixed-size siblings, without stretching it to fill that space, so the trailing icons
            // keep their room.
            Modifier weightModifier = rowScopeInstance.weight(companion2, 1.0F, false);
            float f2 = 5;
            float endPadding = Dp.k(f2);
            // The title text receives the chosen string, the padded weighted modifier, the
            // overflow value from TextOverflow.Companion and the theme's title style; the other
            // arguments are fixed.
            o0.f3_2.b(stringResource, PaddingKt.m(weightModifier, 0.0F, Dp.k(f2), endPadding, Dp.k(f2), 1, null), 0L, 0L, null, null, null, 0L, null,
                    null, 0L, overflow, false, 1, 0, null, titleStyle, composerStartRestartGroup, 0, 3120, 55292);
            // Trailing icons: missing cloud sync and the vault selector marker.
            Alignment.Vertical innerVerticalAlignment = companion.i();
            // The trailing icons sit in their own nested row with its own measure policy, so they
            // are laid out together after the title.
            Modifier wrapModifier = SizeKt.x(SizeKt.B(companion2, null, false, 3, null), null, false, 3, null);
            MeasurePolicy innerRowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement.e(), innerVerticalAlignment, composerStartRestartGroup, 48);
            int innerCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
            CompositionLocalMap innerCompositionLocalMap = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier innerMaterializedModifier = ComposedModifierKt.materializeModifier(composerStartRestartGroup, wrapModifier);
            Function0<ComposeUiNode> innerConstructor = companion3.getConstructor();
            if (!(composerStartRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(innerConstructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer innerUpdaterComposer = Updater.a(composerStartRestartGroup);
            Updater.c(innerUpdaterComposer, innerRowMeasurePolicy, companion3.getSetMeasurePolicy());
            Updater.c(innerUpdaterComposer, innerCompositionLocalMap, companion3.getSetResolvedCompositionLocals());
            Function2<ComposeUiNode, Integer, Unit> innerSetCompositeKeyHash = companion3.getSetCompositeKeyHash();
            if (innerUpdaterComposer.getInserting() || !Intrinsics.areEqual(innerUpdaterComposer.rememberedValue(), Integer.valueOf(innerCompositeKeyHash))) {
                innerUpdaterComposer.updateRememberedValue(Integer.valueOf(innerCompositeKeyHash));
                innerUpdaterComposer.apply(Integer.valueOf(innerCompositeKeyHash), innerSetCompositeKeyHash);
            }
            Updater.c(innerUpdaterComposer, innerMaterializedModifier, companion3.getSetModifier());
            // Fixed-key replace group around the no-cloud-sync icon; when sync is on, the group
            // stays empty.
            composerStartRestartGroup.startReplaceGroup(1607064812);
            // With sync off, the icon is drawn in the secondary icon color, with a spacer on each
            // side.
            if (!cloudSyncEnabled) {
                SpacerKt.Spacer(SizeKt.t(companion2, Dp.k(f2)), composerStartRestartGroup, 6);
                ImageVector noCloudSyncIcon = VectorResources_androidKt.vectorResource(imageVectorCompanion, R.drawable.ic_no_cloud_sync, composerStartRestartGroup, 54);
                long iconColorSecondary = extendedThemeAccessor.getExtendedColors(composerStartRestartGroup, 6).getIconColorSecondary();
                o0.y0_2.b(noCloudSyncIcon, null, SizeKt.p(companion2, Dp.k(f1)), iconColorSecondary, composerStartRestartGroup, 432, 0);
                SpacerKt.Spacer(SizeKt.t(companion2, Dp.k(f2)), composerStartRestartGroup, 6);
            }
            composerStartRestartGroup.endReplaceGroup();
            // The selector icon appears only when the vault list is non-empty, and it uses a size
            // argument of 24 instead of the 20 used by the other icons.
            composerStartRestartGroup.startReplaceGroup(1607080482);
            if (!vaultsEmpty) {
                ImageVector selectorIcon = m0.b_2.a(k0.a_2.a.a());
                long selectorIconColor = extendedThemeAccessor.getExtendedColors(composerStartRestartGroup, 6).getIconColor();
                o0.y0_2.b(selectorIcon, null, SizeKt.p(companion2, Dp.k(24)), selectorIconColor, composerStartRestartGroup, 432, 0);
            }
            composerStartRestartGroup.endReplaceGroup();
            // The first endNode closes the nested trailing row and the second closes the outer
            // row, matching the two startReusableNode calls in reverse order.
            composerStartRestartGroup.endNode();
            composerStartRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // The restart callback captures the original arguments and i, so the change flags are
            // recomputed on every restart.
            scopeUpdateScopeEndRestartGroup.updateScope(new Function2() {
                @Override
                public final Object invoke(Object recomposeComposer, Object changedFlags) {
                    return VaultsTopBarContent.recompose(vaultsSelectorState, onVaultClick, i, (Composer) recomposeComposer, ((Integer) changedFlags).intValue());
                }
            });
        }
    }

    /**
     * Restart entry point: i | 1 sets the force bit so drawContent does not skip, and
     * updateChangedFlags adjusts the flags before the call.
     */
    private static final Unit recompose(VaultsSelectorState vaultsSelectorState, Function0 onVaultClick, int i, Composer composer, int i2) {
        drawContent(vaultsSelectorState, onVaultClick, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
