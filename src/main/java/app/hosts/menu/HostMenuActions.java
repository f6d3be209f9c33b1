/*
 * Turns the visible entries of an Android options menu into a flat list of compose menu rows: a
 * main group, then vault actions, edit, then duplicate and remove. Each entry is looked up by menu
 * id with its localized title and icon, and left out when the lookup returns null. A divider goes
 * before the vault group and before the duplicate/remove group only when that group has at least
 * one entry.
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

public abstract class HostMenuActions {
    public static final List buildHostMenuItems(Context context, Menu menu) {
        t_2.f(context, "context");
        t_2.f(menu, "menu");
        // Holds the final rows in display order; entries are OptionsItemData or Divider.INSTANCE,
        // so the list is untyped.
        ArrayList mainActions = new ArrayList();
        String selectAllTitle = context.getString(R.string.select_all);
        t_2.e(selectAllTitle, "getString(...)");
        MenuItem2.OptionsItemData selectAllItem = MenuItemsKt.findVisibleMenuItem(menu, R.id.select_all, selectAllTitle, Integer.valueOf(R.drawable.ic_select_all));
        if (selectAllItem != null) {
            mainActions.add(selectAllItem);
        }
        String connectTitle = context.getString(R.string.connect);
        t_2.e(connectTitle, "getString(...)");
        MenuItem2.OptionsItemData connectItem = MenuItemsKt.findVisibleMenuItem(menu, R.id.connect, connectTitle, Integer.valueOf(R.drawable.ic_connect));
        if (connectItem != null) {
            mainActions.add(connectItem);
        }
        String disconnectTitle = context.getString(R.string.disconnect);
        t_2.e(disconnectTitle, "getString(...)");
        // The disconnect row comes from the close_host menu id.
        MenuItem2.OptionsItemData disconnectItem = MenuItemsKt.findVisibleMenuItem(menu, R.id.close_host, disconnectTitle, Integer.valueOf(R.drawable.ic_disconnect));
        if (disconnectItem != null) {
            mainActions.add(disconnectItem);
        }
        // Move to group is gathered with the vault actions and shares their divider.
        ArrayList vaultActions = new ArrayList();
        String moveToVaultTitle = context.getString(R.string.move_to_vault_option);
        t_2.e(moveToVaultTitle, "getString(...)");
        MenuItem2.OptionsItemData moveToVaultItem = MenuItemsKt.findVisibleMenuItem(menu, R.id.move_to_vault, moveToVaultTitle, Integer.valueOf(R.drawable.ic_move_to_vault));
        if (moveToVaultItem != null) {
            vaultActions.add(moveToVaultItem);
        }
        String copyToVaultTitle = context.getString(R.string.copy_to_vault_option);
        t_2.e(copyToVaultTitle, "getString(...)");
        Integer copyToVaultIcon = Integer.valueOf(R.drawable.copy_vault_action_icon);
        MenuItem2.OptionsItemData copyToVaultItem = MenuItemsKt.findVisibleMenuItem(menu, R.id.copy_to_vault, copyToVaultTitle, copyToVaultIcon);
        if (copyToVaultItem != null) {
            vaultActions.add(copyToVaultItem);
        }
        String moveToGroupTitle = context.getString(R.string.move_to);
        t_2.e(moveToGroupTitle, "getString(...)");
        MenuItem2.OptionsItemData moveToGroupItem = MenuItemsKt.findVisibleMenuItem(menu, R.id.change_group, moveToGroupTitle, Integer.valueOf(R.drawable.ic_move_to_group));
        if (moveToGroupItem != null) {
            vaultActions.add(moveToGroupItem);
        }
        // If select all, connect and disconnect are all absent, this divider becomes the first
        // row; e.g. only move to vault visible gives [Divider, move to vault].
        if (!vaultActions.isEmpty()) {
            mainActions.add(MenuItem2.Divider.INSTANCE);
            mainActions.addAll(vaultActions);
        }
        String editTitle = context.getString(R.string.edit);
        t_2.e(editTitle, "getString(...)");
        // Edit is looked up through the defaulted variant with a null icon argument and sits after
        // the vault group, outside both divided groups.
        MenuItem2.OptionsItemData editItem = MenuItemsKt.findVisibleMenuItem$default(menu, R.id.edit, editTitle, null, 4, null);
        if (editItem != null) {
            mainActions.add(editItem);
        }
        ArrayList editActions = new ArrayList();
        String duplicateTitle = context.getString(R.string.duplicate);
        t_2.e(duplicateTitle, "getString(...)");
        MenuItem2.OptionsItemData duplicateItem = MenuItemsKt.findVisibleMenuItem(menu, R.id.duplicate, duplicateTitle, Integer.valueOf(R.drawable.ic_duplicate));
        if (duplicateItem != null) {
            editActions.add(duplicateItem);
        }
        String removeTitle = context.getString(R.string.remove);
        t_2.e(removeTitle, "getString(...)");
        MenuItem2.OptionsItemData removeItem = MenuItemsKt.findVisibleMenuItem(menu, R.id.delete, removeTitle, Integer.valueOf(R.drawable.ic_remove));
        if (removeItem != null) {
            editActions.add(removeItem);
        }
        // Example: with connect, edit and delete visible the result is [connect, edit, Divider,
        // remove].
        if (!editActions.isEmpty()) {
            mainActions.add(MenuItem2.Divider.INSTANCE);
            mainActions.addAll(editActions);
        }
        return mainActions;
    }
}
