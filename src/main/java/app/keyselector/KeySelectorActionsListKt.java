/*
 * Builds the column of create-credential actions in the key selector. It shows a new SSH key row
 * and a new certificate row, adds a biometric key row when biometricAvailable is true and a FIDO2
 * key row when certificateId is null, and separates the rows with 2 dp spacers. The rows do not
 * act on their own: clicks go out through the three Function1 callbacks, either by passing
 * Boolean.TRUE to a popup-visibility callback or by sending a CredentialsSelectorViewModel action
 * through onActionHandle. Each popup menu is drawn right after its row while its show flag is
 * true. The corner factors give the SSH key row 15 dp top corners, and give 15 dp bottom corners
 * to whichever of the FIDO2 or certificate rows ends the list.
 */
package app.keyselector;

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

import c3.Dp;
import c3.IntOffset;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ui.keyselector.domain.CredentialsSelectorViewModel;

import dt.Unit;

import e2.MeasurePolicy;

import i1.Alignment;
import i1.ComposedModifierKt;
import i1.Modifier;

import l2.StringResources_androidKt;
import l2.VectorResources_androidKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import tt.Intrinsics;

import u1.ImageVector;

import x.Arrangement;
import x.ColumnKt;
import x.ColumnScopeInstance;
import x.SpacerKt;

public abstract class KeySelectorActionsListKt {

    /**
     * Entry point for the restart lambda at the end of KeySelectorActionsList; it forwards every
     * argument to restartKeySelectorActionsList.
     */
    public static Unit KeySelectorActionsListWithComposer(Modifier modifier, boolean actionSelected, boolean biometricAvailable, Function1 onUpdateNewSshKeyPopupVisibility, Function1 onUpdateNewCertificatePopupVisibility, Long certificateId, Function1 onActionHandle, boolean showNewSshKeyPopup, boolean showCertificatePopup, boolean isPro, int changed0, int changed1, Composer composer, int changed) {
        return restartKeySelectorActionsList(modifier, actionSelected, biometricAvailable, onUpdateNewSshKeyPopupVisibility, onUpdateNewCertificatePopupVisibility, certificateId, onActionHandle, showNewSshKeyPopup, showCertificatePopup, isPro, changed0, changed1, composer, changed);
    }

    /**
     * $default holds one bit per parameter in declaration order, from 1 for modifier up to 0x200
     * for isPro. Only the modifier gets a default value (Modifier.a_5); for the rest, a default
     * bit just fills its slot. The ten 3-bit slots run from bit 1 up to 0x30000000 and are filled
     * by the same rules as in KeySelectorActionsListItem.
     */
    public static final void KeySelectorActionsList(Modifier modifier, boolean actionSelected, boolean biometricAvailable, Function1 onUpdateNewSshKeyPopupVisibility, Function1 onUpdateNewCertificatePopupVisibility, Long certificateId, Function1 onActionHandle, boolean showNewSshKeyPopup, boolean showCertificatePopup, boolean isPro, Composer composer, int changed, int $default) {
        int dirty = changed;
        Intrinsics.f(onUpdateNewSshKeyPopupVisibility, "onUpdateNewSshKeyPopupVisibility");
        Intrinsics.f(onUpdateNewCertificatePopupVisibility, "onUpdateNewCertificatePopupVisibility");
        Intrinsics.f(onActionHandle, "onActionHandle");
        Composer composer2 = composer.g(-715344499);
        int modifierDefault = $default & 1;
        if(modifierDefault != 0) {
            dirty = changed | 6;
        }
        else if((changed & 6) == 0) {
            dirty = changed | (composer2.T(modifier) ? 4 : 2);
        }

        int dirtyFlags;
        if(($default & 2) != 0) {
            dirtyFlags = dirty | 0x30;
        }
        else {
            dirtyFlags = (changed & 0x30) == 0 ? dirty | (composer2.a(actionSelected) ? 0x20 : 16) : dirty;
        }

        if(($default & 4) != 0) {
            dirtyFlags |= 0x180;
        }
        else if((changed & 0x180) == 0) {
            dirtyFlags |= (composer2.a(biometricAvailable) ? 0x100 : 0x80);
        }

        if(($default & 8) != 0) {
            dirtyFlags |= 0xC00;
        }
        else if((changed & 0xC00) == 0) {
            dirtyFlags |= (composer2.E(onUpdateNewSshKeyPopupVisibility) ? 0x800 : 0x400);
        }

        if(($default & 16) != 0) {
            dirtyFlags |= 0x6000;
        }
        else if((changed & 0x6000) == 0) {
            dirtyFlags |= (composer2.E(onUpdateNewCertificatePopupVisibility) ? 0x4000 : 0x2000);
        }

        if(($default & 0x20) != 0) {
            dirtyFlags |= 0x30000;
        }
        else if((changed & 0x30000) == 0) {
            dirtyFlags |= (composer2.T(certificateId) ? 0x20000 : 0x10000);
        }

        if(($default & 64) != 0) {
            dirtyFlags |= 0x180000;
        }
        else if((changed & 0x180000) == 0) {
            dirtyFlags |= (composer2.E(onActionHandle) ? 0x100000 : 0x80000);
        }

        if(($default & 0x80) != 0) {
            dirtyFlags |= 0xC00000;
        }
        else if((changed & 0xC00000) == 0) {
            dirtyFlags |= (composer2.a(showNewSshKeyPopup) ? 0x800000 : 0x400000);
        }

        if(($default & 0x100) != 0) {
            dirtyFlags |= 0x6000000;
        }
        else if((changed & 0x6000000) == 0) {
            dirtyFlags |= (composer2.a(showCertificatePopup) ? 0x4000000 : 0x2000000);
        }

        if(($default & 0x200) != 0) {
            dirtyFlags |= 0x30000000;
        }
        else if((changed & 0x30000000) == 0) {
            dirtyFlags |= (composer2.a(isPro) ? 0x20000000 : 0x10000000);
        }

        Modifier listModifier;
        // 0x12492493 tests bit 0 and each slot's lower bit. Any slot holding only its upper bit
        // therefore forces a rebuild; for example, certificateId recorded as 0x20000 does.
        if((dirtyFlags & 0x12492493) == 0x12492492 && composer2.h()) {
            composer2.K();
            // On the skip path listModifier keeps the argument as passed, and the restart lambda
            // receives that value.
            listModifier = modifier;
        }
        else {
            if(modifierDefault != 0) {
                listModifier = Modifier.a_5;
            }
            else {
                listModifier = modifier;
            }

            if(ComposerKt.J()) {
                ComposerKt.R(-715344499, dirtyFlags, -1, "com.server.auditor.ssh.client.ui.keyselector.components.KeySelectorActionsList (KeySelectorActionsList.kt:38)");
            }

            // The column's 15 dp padding is applied to the caller's modifier, while every row
            // below gets a null modifier plus the modifier default bit, so each row starts from
            // Modifier.a_5.
            Modifier paddedModifier = PaddingKt.k(listModifier, 0f, Dp.k(15), 1, null);
            MeasurePolicy measurePolicy = ColumnKt.a(Arrangement.a.f(), Alignment.a.k(), composer2, 0);
            // The column node is emitted in the same order as the row node in
            // KeySelectorActionsListItem; every row, spacer and popup below becomes its child, up
            // to composer2.u().
            int compositeKeyHash = ComposablesKt.a(composer2, 0);
            CompositionLocalMap localMap = composer2.q();
            Modifier materializedModifier = ComposedModifierKt.e(composer2, paddedModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.i;
            Function0 nodeConstructor = nodeCompanion.a();
            if(composer2.i() == null) {
                ComposablesKt.c();
            }

            composer2.H();
            if(composer2.e()) {
                composer2.w(nodeConstructor);
            }
            else {
                composer2.r();
            }

            Composer updater = Updater.a(composer2);
            Updater.c(updater, measurePolicy, nodeCompanion.c());
            Updater.c(updater, localMap, nodeCompanion.e());
            Function2 setCompositeKeyHash = nodeCompanion.b();
            if(updater.e() || !Intrinsics.b(updater.C(), compositeKeyHash)) {
                updater.s(compositeKeyHash);
                updater.x(compositeKeyHash, setCompositeKeyHash);
            }

            Updater.c(updater, materializedModifier, nodeCompanion.d());
            ColumnScopeInstance columnScope = ColumnScopeInstance.a;
            ImageVector.Companion imageVectorCompanion = ImageVector.k;
            ImageVector sshKeyIcon = VectorResources_androidKt.b(imageVectorCompanion, R.drawable.ic_key, composer2, 54);
            String sshKeyTitle = StringResources_androidKt.b(R.string.new_ssh_key, composer2, 6);
            composer2.U(5004770);
            // This click lambda captures only onUpdateNewSshKeyPopupVisibility. It is rebuilt when
            // that slot, under mask 0x1C00, equals 0x800, or when the stored value is the
            // Composer.a.a() marker.
            int sshKeyClickChanged = (dirtyFlags & 0x1C00) == 0x800 ? 1 : 0;
            Object rememberedSshKeyClick = composer2.C();
            if(sshKeyClickChanged != 0 || rememberedSshKeyClick == Composer.a.a()) {
                rememberedSshKeyClick = (Function0) () -> showNewSshKeyPopup(onUpdateNewSshKeyPopupVisibility);
                composer2.s(rememberedSshKeyClick);
            }

            Function0 onSshKeyClick = (Function0) rememberedSshKeyClick;
            composer2.O();
            // actionSelected sits in the second slot both here and in KeySelectorActionsListItem,
            // so its bits can be passed at the same position.
            int actionSelectedFlags = dirtyFlags & 0x70;
            // Default flags 97 (1 | 0x20 | 0x40) make the item use its own defaults for modifier,
            // verticalPadding and crownVisible, so the 0 passed here is ignored. The row is drawn
            // with factors 3 and 1, giving 15 dp top corners and 5 dp bottom corners. 0x6000 fills
            // the horizontalPadding slot.
            KeySelectorActionsListItemKt.KeySelectorActionsListItem(null, actionSelected, sshKeyIcon, sshKeyTitle, 3, 0, false, onSshKeyClick::invoke, composer2, actionSelectedFlags | 0x6000, 97);
            composer2.U(1697180240);
            if(showNewSshKeyPopup) {
                // IntOffset.d gets 0 in the upper 32 bits and 80 in the lower 32 bits. dirtyFlags
                // >> 6 & 0x70 moves onUpdateNewSshKeyPopupVisibility (0x1C00) into the popup's
                // second slot, dirtyFlags >> 12 & 0x380 moves onActionHandle (0x380000) into its
                // third slot, and 6 fills the first slot, which holds the offset.
                NewSshKeyPopupMenuKt.NewSshKeyPopupMenu(IntOffset.d(80 & 0xffffffffL | (long) 0 << 32), onUpdateNewSshKeyPopupVisibility, onActionHandle, null, composer2, dirtyFlags >> 12 & 0x380 | (dirtyFlags >> 6 & 0x70 | 6), 8);
            }

            composer2.O();
            Modifier.Companion modifierCompanion = Modifier.a_5;
            float spacing = 2;
            SpacerKt.a(SizeKt.i(modifierCompanion, Dp.k(spacing)), composer2, 6);
            ImageVector certificateIcon = VectorResources_androidKt.b(imageVectorCompanion, R.drawable.ic_add_certificate, composer2, 54);
            String certificateTitle = StringResources_androidKt.b(R.string.new_ssh_certificate, composer2, 6);
            // The factor is 3 only when the certificate row ends the list: a non-null
            // certificateId hides the FIDO2 row, and no biometric row follows. For example,
            // certificateId 42L with biometricAvailable false gives 3 (15 dp bottom corners);
            // biometricAvailable true, or a null certificateId, gives 1 (5 dp).
            int certificateBottomFactor = certificateId != null && !biometricAvailable ? 3 : 1;
            // The crown appears for non-Pro users, the same case in which onCertificateClick sends
            // the upgrade action instead of opening the popup.
            boolean crownVisible = !isPro;
            composer2.U(-1746271574);
            int onActionHandleFlags = dirtyFlags & 0x380000;
            // The lambda captures isPro and two callbacks, so it is rebuilt when any of their
            // slots shows its upper-bit value: 0x4000 under 0xE000, 0x20000000 under 0x70000000,
            // or 0x100000 under 0x380000. onActionHandleFlags is reused by the two rows below.
            int certificateClickChanged = ((dirtyFlags & 0xE000) == 0x4000 ? 1 : 0) | ((dirtyFlags & 0x70000000) == 0x20000000 ? 1 : 0)
                    | (onActionHandleFlags == 0x100000 ? 1 : 0);
            Object rememberedCertificateClick = composer2.C();
            if(certificateClickChanged != 0 || rememberedCertificateClick == Composer.a.a()) {
                rememberedCertificateClick = (Function0) () -> onCertificateClick(isPro, onUpdateNewCertificatePopupVisibility, onActionHandle);
                composer2.s(rememberedCertificateClick);
            }

            Function0 onCertificateItemClick = (Function0) rememberedCertificateClick;
            composer2.O();
            // Default flags 17 (1 | 16) keep horizontalPadding at the item's default of 1, so the
            // 0 passed here is ignored and the top corners come out at 5 dp.
            KeySelectorActionsListItemKt.KeySelectorActionsListItem(null, actionSelected, certificateIcon, certificateTitle, 0, certificateBottomFactor, crownVisible, onCertificateItemClick::invoke, composer2, actionSelectedFlags, 17);
            composer2.U(1697216640);
            if(showCertificatePopup) {
                // The packed offset holds 0 in the upper half and 250 in the lower half.
                // dirtyFlags >> 9 & 0x70 moves onUpdateNewCertificatePopupVisibility (0xE000) into
                // the second slot, while onActionHandle is remapped the same way as for the SSH
                // key popup.
                NewCertificatePopupMenu.popupMenu(IntOffset.d(250 & 0xffffffffL | (long) 0 << 32), onUpdateNewCertificatePopupVisibility::invoke, onActionHandle::invoke, null, composer2, dirtyFlags >> 12 & 0x380 | (dirtyFlags >> 9 & 0x70 | 6), 8);
            }

            composer2.O();
            composer2.U(1697227660);
            if(biometricAvailable) {
                SpacerKt.a(SizeKt.i(modifierCompanion, Dp.k(spacing)), composer2, 6);
                ImageVector biometricKeyIcon = VectorResources_androidKt.b(imageVectorCompanion, R.drawable.ic_new_ssh_biometric_key, composer2, 54);
                String biometricKeyTitle = StringResources_androidKt.b(R.string.generate_new_ssh_biometric_key, composer2, 6);
                composer2.U(5004770);
                // Rebuilt only when the onActionHandle slot changes, since onActionHandle is the
                // only value this lambda captures.
                int biometricClickChanged = onActionHandleFlags == 0x100000 ? 1 : 0;
                Object rememberedBiometricClick = composer2.C();
                if(biometricClickChanged != 0 || rememberedBiometricClick == Composer.a.a()) {
                    rememberedBiometricClick = (Function0) () -> onNewBiometricKeyClick(onActionHandle);
                    composer2.s(rememberedBiometricClick);
                }

                Function0 onBiometricKeyClick = (Function0) rememberedBiometricClick;
                composer2.O();
                // Default flags 113 (1 | 16 | 0x20 | 0x40) leave all corner factors at 1, so this
                // row has 5 dp corners and no crown.
                KeySelectorActionsListItemKt.KeySelectorActionsListItem(null, actionSelected, biometricKeyIcon, biometricKeyTitle, 0, 0, false, onBiometricKeyClick::invoke, composer2, actionSelectedFlags, 113);
            }

            composer2.O();
            composer2.U(1697246246);
            // The FIDO2 row appears only while certificateId is null; with a certificate set, the
            // list ends at the certificate or biometric row.
            if(certificateId == null) {
                SpacerKt.a(SizeKt.i(modifierCompanion, Dp.k(spacing)), composer2, 6);
                ImageVector fidoKeyIcon = VectorResources_androidKt.b(imageVectorCompanion, R.drawable.ic_gradient_fido2_key, composer2, 54);
                String fidoKeyTitle = StringResources_androidKt.b(R.string.keychain_generate_fido2_key_option, composer2, 6);
                composer2.U(5004770);
                int fidoClickChanged = onActionHandleFlags == 0x100000 ? 1 : 0;
                Object rememberedFidoClick = composer2.C();
                if(fidoClickChanged != 0 || rememberedFidoClick == Composer.a.a()) {
                    rememberedFidoClick = (Function0) () -> onNewFidoKeyClick(onActionHandle);
                    composer2.s(rememberedFidoClick);
                }

                Function0 onFidoKeyClick = (Function0) rememberedFidoClick;
                composer2.O();
                // Default flags 81 (1 | 16 | 0x40) keep the top factor at 1 but use the 3 passed
                // here for the bottom, so this final row gets 15 dp bottom corners. 0x30000 fills
                // the verticalPadding slot.
                KeySelectorActionsListItemKt.KeySelectorActionsListItem(null, actionSelected, fidoKeyIcon, fidoKeyTitle, 0, 3, false, onFidoKeyClick::invoke, composer2, actionSelectedFlags | 0x30000, 81);
            }

            composer2.O();
            composer2.u();
            if(ComposerKt.J()) {
                ComposerKt.Q();
            }
        }

        ScopeUpdateScope scopeUpdateScope = composer2.j();
        if(scopeUpdateScope != null) {
            Modifier capturedModifier = listModifier;
            // The lambda passes the original changed and $default, so Modifier.a_5 is substituted
            // again on restart whenever the modifier default bit is set.
            scopeUpdateScope.a((composerArg, force) -> KeySelectorActionsListWithComposer(capturedModifier, actionSelected, biometricAvailable, onUpdateNewSshKeyPopupVisibility, onUpdateNewCertificatePopupVisibility, certificateId, onActionHandle, showNewSshKeyPopup, showCertificatePopup, isPro, changed, $default, (Composer) composerArg, (Integer) force));
        }
    }

    /**
     * Passes Boolean.TRUE to the visibility callback. No code in this file passes Boolean.FALSE,
     * and the same callback is also handed to NewSshKeyPopupMenu.
     */
    private static final Unit showNewSshKeyPopup(Function1 onUpdateNewSshKeyPopupVisibility) {
        onUpdateNewSshKeyPopupVisibility.invoke(Boolean.TRUE);
        return Unit.a;
    }

    /**
     * Pro users get the certificate popup through Boolean.TRUE; everyone else sends
     * OnUpgradeToProForCertificateRequested through onActionHandle, so the row responds to a click
     * in both cases.
     */
    private static final Unit onCertificateClick(boolean isPro, Function1 onUpdateNewCertificatePopupVisibility, Function1 onActionHandle) {
        if(isPro) {
            onUpdateNewCertificatePopupVisibility.invoke(Boolean.TRUE);
        }
        else {
            onActionHandle.invoke(CredentialsSelectorViewModel.UIClicksActions.OnUpgradeToProForCertificateRequested.INSTANCE);
        }
        return Unit.a;
    }

    /**
     * Unlike the first two rows, the biometric and FIDO2 rows open no popup; they only send their
     * action object.
     */
    private static final Unit onNewBiometricKeyClick(Function1 onActionHandle) {
        onActionHandle.invoke(CredentialsSelectorViewModel.UIClicksActions.OnNewBiometricKeyClicked.INSTANCE);
        return Unit.a;
    }

    /**
     * Sends the FIDO2 action object through onActionHandle.
     */
    private static final Unit onNewFidoKeyClick(Function1 onActionHandle) {
        onActionHandle.invoke(CredentialsSelectorViewModel.UIClicksActions.OnNewFidoKeyClicked.INSTANCE);
        return Unit.a;
    }

    /**
     * Re-enters KeySelectorActionsList, passing changed0 with bit 0 set through
     * RecomposeScopeImplKt.a, and passing the default bits in changed1 unchanged.
     */
    private static final Unit restartKeySelectorActionsList(Modifier modifier, boolean actionSelected, boolean biometricAvailable, Function1 onUpdateNewSshKeyPopupVisibility, Function1 onUpdateNewCertificatePopupVisibility, Long certificateId, Function1 onActionHandle, boolean showNewSshKeyPopup, boolean showCertificatePopup, boolean isPro, int changed0, int changed1, Composer composer, int changed) {
        KeySelectorActionsList(modifier, actionSelected, biometricAvailable, onUpdateNewSshKeyPopupVisibility, onUpdateNewCertificatePopupVisibility, certificateId, onActionHandle, showNewSshKeyPopup, showCertificatePopup, isPro, composer, RecomposeScopeImplKt.a(changed0 | 1), changed1);
        return Unit.a;
    }
}
