/*
 * Builds the compose menu rows for the identities screen from the visible entries of an options
 * menu: two select actions, then move and copy to vault, edit, and remove. Entries whose lookup
 * returns null are left out, and a divider precedes the vault pair or the remove entry only when
 * that part is non-empty.
 */
package app.hosts.menu;

import android.content.Context;
import android.view.Menu;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.MenuItem2;
import com.server.auditor.ssh.client.navigation.ui.compose.MenuItemsKt;

import java.util.ArrayList;
import java.util.List;

import tt.t_2;

public abstract class IdentityMenuActions {
    public static final List buildIdentityMenuItems(Context context, Menu menu) {
        t_2.f(context, "context");
        t_2.f(menu, "menu");
        ArrayList mainActions = new ArrayList();
        String selectIdentitiesTitle = context.getString(R.string.identities_context_menu_item_select_identities);
        t_2.e(selectIdentitiesTitle, "getString(...)");
        // Both select actions reuse the select-all icon.
        Integer selectAllIcon = Integer.valueOf(R.drawable.ic_select_all);
        MenuItem2.OptionsItemData selectIdentitiesItem = MenuItemsKt.findVisibleMenuItem(menu, R.id.select_identities, selectIdentitiesTitle, selectAllIcon);
        if (selectIdentitiesItem != null) {
            mainActions.add(selectIdentitiesItem);
        }
        String selectSshKeysTitle = context.getString(R.string.identities_context_menu_item_select_ssh_keys);
        t_2.e(selectSshKeysTitle, "getString(...)");
        MenuItem2.OptionsItemData selectSshKeysItem = MenuItemsKt.findVisibleMenuItem(menu, R.id.select_ssh_keys, selectSshKeysTitle, selectAllIcon);
        if (selectSshKeysItem != null) {
            mainActions.add(selectSshKeysItem);
        }
        ArrayList vaultActions = new ArrayList();
        String moveToVaultTitle = context.getString(R.string.move_to_vault_option);
        t_2.e(moveToVaultTitle, "getString(...)");
        MenuItem2.OptionsItemData moveToVaultItem = MenuItemsKt.findVisibleMenuItem(menu, R.id.move_to_vault, moveToVaultTitle, Integer.valueOf(R.drawable.ic_move_to_vault));
        if (moveToVaultItem != null) {
            vaultActions.add(moveToVaultItem);
        }
        String copyToVaultTitle = context.getString(R.string.copy_to_vault_option);
        t_2.e(copyToVaultTitle, "getString(...)");
        MenuItem2.OptionsItemData copyToVaultItem = MenuItemsKt.findVisibleMenuItem(menu, R.id.copy_to_vault, copyToVaultTitle, Integer.valueOf(R.drawable.copy_vault_action_icon));
        if (copyToVaultItem != null) {
            vaultActions.add(copyToVaultItem);
        }
        // With neither select action visible, this divider becomes the first row.
        if (!vaultActions.isEmpty()) {
            mainActions.add(MenuItem2.Divider.INSTANCE);
            mainActions.addAll(vaultActions);
        }
        String editTitle = context.getString(R.string.edit);
        t_2.e(editTitle, "getString(...)");
        // Edit passes a null icon through the defaulted lookup and sits between the vault pair and
        // remove, with no divider of its own.
        MenuItem2.OptionsItemData editItem = MenuItemsKt.findVisibleMenuItem$default(menu, R.id.edit, editTitle, null, 4, null);
        if (editItem != null) {
            mainActions.add(editItem);
        }
        // Unlike the hosts menu, this trailing group holds only remove, with no duplicate entry.
        ArrayList removeActions = new ArrayList();
        String removeTitle = context.getString(R.string.remove);
        t_2.e(removeTitle, "getString(...)");
        MenuItem2.OptionsItemData removeItem = MenuItemsKt.findVisibleMenuItem(menu, R.id.delete, removeTitle, Integer.valueOf(R.drawable.ic_remove));
        if (removeItem != null) {
            removeActions.add(removeItem);
        }
        // Example: with select identities, edit and delete visible the result is [select
        // identities, edit, Divider, remove].
        if (!removeActions.isEmpty()) {
            mainActions.add(MenuItem2.Divider.INSTANCE);
            mainActions.addAll(removeActions);
        }
        return mainActions;
    }
}
