/*
 * Decides whether the vault selector view and the move and copy menu entries are shown, based on
 * the mode string from SharingMode. In FullAccess and ReadOnly the selector and both entries are
 * always shown. In Invisible, the selector with a callback still appears when canShowVaultSelector
 * agrees, while the callback-free selector stays hidden and only the move entry is shown. The
 * companion holds the logic, and the static methods at the end forward to it.
 */
package app.vault.selector;

import android.view.Menu;
import android.view.MenuItem;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.AppStorage;
import com.server.auditor.ssh.client.widget.vaultselector.VaultSelectorView;

import app.di.ServiceModule;

import kotlin.jvm.internal.DefaultConstructorMarker;
import tt.Intrinsics;

public abstract class VaultMenuHelper {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Bit 4 of mask means allowed was omitted and sets it to true.
         */
        public static void bindVaultSelector$default(Companion companion, VaultSelectorView vaultSelectorView, Long vaultId, boolean allowed, VaultSelectorView.Callback callback, int mask, Object marker) {
            if ((mask & 4) != 0) {
                allowed = true;
            }
            companion.bindVaultSelector(vaultSelectorView, vaultId, allowed, callback);
        }

        /**
         * Bit 1 of mask means allowed was omitted and sets it to true.
         */
        public static boolean canShowVaultSelector$default(Companion companion, boolean allowed, int mask, Object marker) {
            if ((mask & 1) != 0) {
                allowed = true;
            }
            return companion.canShowVaultSelector(allowed);
        }

        public final void bindVaultSelector(VaultSelectorView vaultSelectorView, Long vaultId, boolean allowed, VaultSelectorView.Callback callback) {
            Intrinsics.f(vaultSelectorView, "vaultSelectorView");
            Intrinsics.f(callback, "callback");
            String mode = SharingMode.Companion.currentMode();
            // The modes are tested first, so canShowVaultSelector (and with it AppStorage and the
            // key value service) is consulted only in Invisible. For example, Invisible with
            // allowed true, no restriction and the service available shows the selector.
            if (Intrinsics.b(mode, "FullAccess") || Intrinsics.b(mode, "ReadOnly") || this.canShowVaultSelector(allowed)) {
                vaultSelectorView.setVisibility(0);
                vaultSelectorView.setUp(VaultRepositories.Companion.listContainers(), callback);
                vaultSelectorView.setSelectedVault(vaultId);
            } else {
                vaultSelectorView.setVisibility(8);
            }
        }

        /**
         * Unlike bindVaultSelector, this ignores canShowVaultSelector, passes a null callback and
         * uses showSelectedVault.
         */
        public final void bindVaultSelectorWithoutCallback(VaultSelectorView vaultSelectorView, Long vaultId) {
            Intrinsics.f(vaultSelectorView, "vaultSelectorView");
            String mode = SharingMode.Companion.currentMode();
            if (!(Intrinsics.b(mode, "FullAccess") || Intrinsics.b(mode, "ReadOnly"))) {
                vaultSelectorView.setVisibility(8);
            } else {
                vaultSelectorView.setVisibility(0);
                vaultSelectorView.setUp(VaultRepositories.Companion.listContainers(), null);
                vaultSelectorView.showSelectedVault(vaultId);
            }
        }

        public final boolean canShowVaultSelector(boolean allowed) {
            // Evaluates left to right and stops early: allowed false returns false without reading
            // AppStorage or the key value service.
            boolean canShow = allowed && !AppStorage.getInstance().isRestricted() && ServiceModule.INSTANCE.getKeyValueService().isAvailable();
            return canShow;
        }

        public final void updateMenuVisibility(Menu menu) {
            Intrinsics.f(menu, "menu");
            String mode = SharingMode.Companion.currentMode();
            // Menu items that are not found are skipped. The move entry is made visible in both
            // branches and only the copy entry depends on the mode; for example, "Invisible" shows
            // move and hides copy.
            if (Intrinsics.b("FullAccess", mode) || Intrinsics.b("ReadOnly", mode)) {
                MenuItem moveItem = menu.findItem(R.id.move_to_vault);
                if (moveItem != null) {
                    moveItem.setVisible(true);
                }
                MenuItem copyItem = menu.findItem(R.id.copy_to_vault);
                if (copyItem != null) {
                    copyItem.setVisible(true);
                }
            } else {
                MenuItem moveItem = menu.findItem(R.id.move_to_vault);
                if (moveItem != null) {
                    moveItem.setVisible(true);
                }
                MenuItem copyItem = menu.findItem(R.id.copy_to_vault);
                if (copyItem != null) {
                    copyItem.setVisible(false);
                }
            }
        }
    }

    // The companion's calls in the form that the Kotlin callers write them (VaultMenuHelper.x(...)).
    public static void bindVaultSelector(VaultSelectorView vaultSelectorView, Long vaultId, boolean allowed, VaultSelectorView.Callback callback) {
        Companion.bindVaultSelector(vaultSelectorView, vaultId, allowed, callback);
    }

    public static void bindVaultSelectorWithoutCallback(VaultSelectorView vaultSelectorView, Long vaultId) {
        Companion.bindVaultSelectorWithoutCallback(vaultSelectorView, vaultId);
    }

    public static void updateVaultMenu(Menu menu) {
        Companion.updateMenuVisibility(menu);
    }
}
