/*
 * Builds the ordered entries of the snippets context menu. MenuItemsKt makes each entry from a
 * menu id, and an entry is kept only when that call returns non-null. The groups are the two
 * select actions, then move and copy to vault, then duplicate and remove. A Divider goes before a
 * later group only when at least one of its entries survives.
 */
package app.snippets2;

import android.content.Context;
import android.view.Menu;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.MenuItem2;
import com.server.auditor.ssh.client.navigation.ui.compose.MenuItemsKt;

import java.util.ArrayList;
import java.util.List;

public abstract class SnippetsContextMenu {

  public static final List<MenuItem2> buildContextMenuItems(Context context,
      Menu menu) {
    ArrayList<MenuItem2> items = new ArrayList<>();

    String selectAllTitle = context.getString(R.string.snippets_context_select_all);

    MenuItem2.OptionsItemData selectAllItem = MenuItemsKt.createItem(menu, R.id.select_all,
        selectAllTitle, R.drawable.ic_select_all);
    // A null result drops the entry, so the list holds only the items the menu yields.
    if (selectAllItem != null) {
      items.add(selectAllItem);
    }
    String selectSshKeysAllTitle =
        context.getString(R.string.identities_context_menu_item_select_ssh_keys);
    MenuItem2.OptionsItemData selectSshKeysItem = MenuItemsKt.createItem(menu, R.id.select_ssh_keys,
        selectSshKeysAllTitle, R.drawable.ic_select_all);
    if (selectSshKeysItem != null) {
      items.add(selectSshKeysItem);
    }

    // The vault entries are gathered apart so that their divider is added only when one of them
    // exists.
    ArrayList<MenuItem2.OptionsItemData> additionalMenuItems = new ArrayList<>();
    String moveToVault = context.getString(R.string.move_to_vault_option);
    MenuItem2.OptionsItemData moveToVaultItem = MenuItemsKt.createItem(menu, R.id.move_to_vault,
        moveToVault, R.drawable.ic_move_to_vault);
    if (moveToVaultItem != null) {
      additionalMenuItems.add(moveToVaultItem);
    }
    String copyToVault = context.getString(R.string.copy_to_vault_option);
    MenuItem2.OptionsItemData copyToVaultItem = MenuItemsKt.createItem(menu, R.id.copy_to_vault,
        copyToVault, R.drawable.copy_vault_action_icon);
    if (copyToVaultItem != null) {
      additionalMenuItems.add(copyToVaultItem);
    }

    if (!additionalMenuItems.isEmpty()) {
      items.add(MenuItem2.Divider.INSTANCE);
      items.addAll(additionalMenuItems);
    }

    ArrayList<MenuItem2.OptionsItemData> divider2MenuItems = new ArrayList<>();
    String duplicateTitle = context.getString(R.string.duplicate);
    MenuItem2.OptionsItemData duplicateItem = MenuItemsKt.createItem(menu, R.id.duplicate,
        duplicateTitle, R.drawable.ic_duplicate);
    if (duplicateItem != null) {
      divider2MenuItems.add(duplicateItem);
    }

    String editTitle = context.getString(R.string.edit);
    // Edit uses createItemWithDefaults and goes straight into items. It therefore lands after the
    // vault group and before the second divider.
    MenuItem2.OptionsItemData editItem = MenuItemsKt.createItemWithDefaults(menu, R.id.edit, editTitle, null,
        4, null);
    if (editItem != null) {
      items.add(editItem);
    }

    String removeTitle = context.getString(R.string.remove);
    MenuItem2.OptionsItemData removeItem = MenuItemsKt.createItem(menu, R.id.delete, removeTitle,
        R.drawable.ic_remove);
    if (removeItem != null) {
      divider2MenuItems.add(removeItem);
    }

    // If both duplicate and remove come back null, no trailing divider is added.
    if (!divider2MenuItems.isEmpty()) {
      items.add(MenuItem2.Divider.INSTANCE);
      items.addAll(divider2MenuItems);
    }
    return items;
  }
}
